/*
 * Defines one creative-mode tab with id "main" in the "mb" namespace, held in a DeferredRegister.
 * register attaches that DeferredRegister to the mod event bus. The tab is labelled with the
 * component built from itemGroup.mb.main, and its icon is the PARAGON spawn egg. Its contents
 * callback lists spawn eggs, items and ModBlocks entries. Every entry is fetched with get inside
 * lambdas, so lookups happen when the tab is built or filled, not when this class loads.
 */
package com.zalratec.modularbosses.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    /**
     * Uses the same "mb" namespace as ModEntities.ENTITIES.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "mb");
    // CHECKSTYLE:OFF: DesignForExtension, LineLength, VisibilityModifier
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () ->
        CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.mb.main"))
            .m_257737_(() -> new ItemStack(ModItems.PARAGON_SPAWN_EGG.get()))
            .m_257501_((params, output) -> {
                // Entries appear in the tab in the order of these calls. Each get runs when the
                // callback runs, so every listed ModItems and ModBlocks object must be registered
                // by then.
                output.m_246326_(ModItems.PARAGON_SPAWN_EGG.get());
                output.m_246326_(ModItems.SANDWORM_SPAWN_EGG.get());
                output.m_246326_(ModItems.BAIT.get());
                output.m_246326_(ModItems.NOTE.get());
                output.m_246326_(ModItems.CHORP_CHORP_SPAWN_EGG.get());
                output.m_246326_(ModItems.HEAVY_CHORP_SPAWN_EGG.get());
                output.m_246326_(ModItems.SLIME_BLOB.get());
                output.m_246326_(ModItems.SHADE_HOWLER_SPAWN_EGG.get());
                output.m_246326_(ModItems.TATTERS_SPAWN_EGG.get());
                output.m_246326_(ModItems.SCYTHE.get());
                output.m_246326_(ModItems.LEGENDS_SWORD.get());
                output.m_246326_(ModItems.LEGENDS_BOW.get());
                output.m_246326_(ModItems.GOLEM_SPAWN_EGG.get());
                output.m_246326_(ModItems.HEART_SPAWN_EGG.get());
                output.m_246326_(ModItems.BRAIN_SPAWN_EGG.get());
                output.m_246326_(ModItems.SPARK_SPAWN_EGG.get());
                output.m_246326_(ModItems.EYEBALL_OCTOPUS_SPAWN_EGG.get());
                output.m_246326_(ModItems.TICK_SPAWN_EGG.get());
                output.m_246326_(ModItems.SKULL_SPAWN_EGG.get());
                // Block entries are passed to the same call as items, after all the item entries.
                output.m_246326_(ModBlocks.WORM_GUTS_1.get());
                output.m_246326_(ModBlocks.WORM_GUTS_2.get());
                output.m_246326_(ModBlocks.WORM_TUMOR.get());
                output.m_246326_(ModBlocks.CONTROL_BLOCK.get());
                output.m_246326_(ModBlocks.FORCE_FIELD_GEN.get());
                output.m_246326_(ModBlocks.PORTAL_RETURN_BLOCK.get());
            })
            .m_257652_());

    /**
     * Private so the class serves only as a holder of static registrations.
     */
    private ModCreativeTabs() {}

    /**
     * Must be called with the mod event bus during mod setup, before registration runs; otherwise
     * MAIN never gets a value and its get fails.
     */
    public static void register(IEventBus modEventBus) {
        TABS.register(modEventBus);
    }
}
