// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod and the host use, with vanilla hardness. */
public final class Blocks {
    private Blocks() {}

    /** AIR */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().hostAir()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    /** OBSIDIAN */
    public static final Block f_50080_ = register("obsidian", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(50.0F, 1200.0F)));
    /** REDSTONE_BLOCK: a signal source. */
    public static final Block f_50330_ = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));
    /** WATER */
    public static final LiquidBlock f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_,
            BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(100.0F).hostReplaceable().m_222994_()));

    /**
     * Only these six vanilla blocks are registered here.
     */
    private static <B extends Block> B register(String name, B block) {
        ForgeRegistries.BLOCKS.hostRegister(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
