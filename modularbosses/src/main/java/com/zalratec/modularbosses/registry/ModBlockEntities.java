/*
 * Declares deferred registrations, in the "mb" namespace, of two block entity types, each bound to
 * one block from ModBlocks. register(bus) attaches the register to an event bus, and only then are
 * the entries created when the registry event fires.
 */
package com.zalratec.modularbosses.registry;

import com.zalratec.modularbosses.block.ControlBlockEntity;
import com.zalratec.modularbosses.block.ReturnPortalBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Block entity types for the control block and the portal return block. */
public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "mb");

    /**
     * The lambda calls ModBlocks.CONTROL_BLOCK.get() only when the registry builds this type, so
     * that block has to be registered by then; RETURN_PORTAL relies on the same thing for
     * PORTAL_RETURN_BLOCK.
     */
    public static final RegistryObject<BlockEntityType<ControlBlockEntity>> CONTROL_BLOCK =
            BLOCK_ENTITIES.register("control_block", () ->
                    BlockEntityType.Builder.m_155273_(ControlBlockEntity::new, ModBlocks.CONTROL_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ReturnPortalBlockEntity>> RETURN_PORTAL =
            BLOCK_ENTITIES.register("return_portal", () ->
                    BlockEntityType.Builder.m_155273_(ReturnPortalBlockEntity::new, ModBlocks.PORTAL_RETURN_BLOCK.get()).m_58966_(null));

    private ModBlockEntities() {}

    /**
     * If this call is left out, the RegistryObject fields above are never filled, and calling
     * get() on them fails.
     */
    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
