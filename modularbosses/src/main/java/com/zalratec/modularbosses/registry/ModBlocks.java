package com.zalratec.modularbosses.registry;

import com.zalratec.modularbosses.block.ControlBlock;
import com.zalratec.modularbosses.block.ForceFieldBlueBlock;
import com.zalratec.modularbosses.block.ForceFieldGenBlock;
import com.zalratec.modularbosses.block.ReturnPortalBlock;
import com.zalratec.modularbosses.block.WormGasBlock;
import com.zalratec.modularbosses.block.WormTumorBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The worm dungeon blocks; ModFluids adds the liquid blocks to {@link #BLOCKS} as well. */
public final class ModBlocks {

    /**
     * Uses the same "mb" namespace as the item register, so each block and its item share the id
     * "mb:<name>".
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "mb");

    /**
     * The dungeon machinery is unbreakable (like bedrock), so a room cannot be skipped by digging
     * through it.
     */
    public static final RegistryObject<Block> CONTROL_BLOCK = withItem("control_block",
            () -> new ControlBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /**
     * The generator is built with the same properties as the control block, so it cannot be broken
     * either.
     */
    public static final RegistryObject<Block> FORCE_FIELD_GEN = withItem("force_field_gen",
            () -> new ForceFieldGenBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /** Placed only by the generator, so it has no item. */
    public static final RegistryObject<Block> FORCE_FIELD_BLUE = BLOCKS.register("force_field_blue",
            () -> new ForceFieldBlueBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /** No collision, so a player can step into the portal and be found by its block entity. */
    public static final RegistryObject<Block> PORTAL_RETURN_BLOCK = withItem("portal_return_block",
            () -> new ReturnPortalBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).m_60910_()));

    /**
     * Guts and tumor take a single finite value instead of the -1.0F and 3600000.0F pair, so the
     * machinery's unbreakable rule does not cover them.
     */
    public static final RegistryObject<Block> WORM_GUTS_1 = withItem("worm_guts_1",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    public static final RegistryObject<Block> WORM_GUTS_2 = withItem("worm_guts_2",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    public static final RegistryObject<Block> WORM_TUMOR = withItem("worm_tumor",
            () -> new WormTumorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    /** Not in the creative tab, so it has no item. */
    public static final RegistryObject<Block> WORM_GAS = BLOCKS.register("worm_gas",
            () -> new WormGasBlock(BlockBehaviour.Properties.m_284310_().m_60910_()));

    private ModBlocks() {}

    /**
     * Registers the block and a plain block item of the same id, which the creative tab lists.
     */
    private static RegistryObject<Block> withItem(String name, Supplier<Block> block) {
        // The block is registered first so the item supplier can capture it. registered.get() runs
        // only when the item registry fills, which Forge does after blocks.
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        // The item has the same id as the block. ModItems.ITEMS must be attached to the bus as
        // well, or the block has no item and the creative tab cannot list it.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * This also covers the liquid blocks added by ModFluids, so the fluids have no blocks unless
     * this is called.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
