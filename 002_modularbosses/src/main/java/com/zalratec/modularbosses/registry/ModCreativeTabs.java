package com.zalratec.modularbosses.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The {@code mb:main} creative mode tab, listing the mod's spawn eggs, items and blocks.
 */
public final class ModCreativeTabs {

    /**
     * Tab ids share the "mb" namespace, giving mb:main for MAIN.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "mb");

    /**
     * The tab icon supplier and the display generator are both lazy, so items referenced here only
     * need to be registered by the time the tab is built.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.mb.main"))
                    .m_257737_(() -> new ItemStack(ModItems.PARAGON_SPAWN_EGG.get()))
                    .m_257501_((params, output) -> {
                        // Entries appear in the tab in exactly this order, so reordering these
                        // calls reorders the tab.
                        output.m_246326_(ModItems.PARAGON_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SANDWORM_SPAWN_EGG.get());
                        output.m_246326_(ModItems.BAIT.get());
                        output.m_246326_(ModItems.NOTE.get());
                        output.m_246326_(ModItems.TATTERS_SPAWN_EGG.get());
                        output.m_246326_(ModItems.GOLEM_SPAWN_EGG.get());
                        output.m_246326_(ModItems.HEART_SPAWN_EGG.get());
                        output.m_246326_(ModItems.BRAIN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SPARK_SPAWN_EGG.get());
                        output.m_246326_(ModItems.EYEBALL_OCTOPUS_SPAWN_EGG.get());
                        output.m_246326_(ModItems.TICK_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SKULL_SPAWN_EGG.get());
                        // Blocks are accepted directly; each one needs a registered block item or
                        // it will not show in the tab.
                        output.m_246326_(ModBlocks.WORM_GUTS_1.get());
                        output.m_246326_(ModBlocks.WORM_GUTS_2.get());
                        output.m_246326_(ModBlocks.WORM_TUMOR.get());
                        output.m_246326_(ModBlocks.CONTROL_BLOCK.get());
                        output.m_246326_(ModBlocks.FORCE_FIELD_GEN.get());
                        output.m_246326_(ModBlocks.PORTAL_RETURN_BLOCK.get());
                    })
                    .m_257652_());

    private ModCreativeTabs() {}

    /**
     * Call on the mod event bus alongside the item and block registers.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
