package com.zalratec.modularbosses.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    /**
     * Uses the "mb" namespace, which has to match the one in ModEntities and the key passed to the
     * title.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "mb");
    // CHECKSTYLE:OFF: DesignForExtension, LineLength, VisibilityModifier
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () ->
        CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.mb.main"))
            .m_257737_(() -> new ItemStack((ItemLike) ModItems.PARAGON_SPAWN_EGG.get()))
            .m_257501_((params, output) -> {
                output.m_246326_((ItemLike) ModItems.PARAGON_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.SANDWORM_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.BAIT.get());
                output.m_246326_((ItemLike) ModItems.NOTE.get());
                output.m_246326_((ItemLike) ModItems.CHORP_CHORP_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.HEAVY_CHORP_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.SLIME_BLOB.get());
                output.m_246326_((ItemLike) ModItems.SHADE_HOWLER_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.TATTERS_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.SCYTHE.get());
                output.m_246326_((ItemLike) ModItems.LEGENDS_SWORD.get());
                output.m_246326_((ItemLike) ModItems.LEGENDS_BOW.get());
                output.m_246326_((ItemLike) ModItems.GOLEM_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.HEART_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.BRAIN_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.SPARK_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.EYEBALL_OCTOPUS_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.TICK_SPAWN_EGG.get());
                output.m_246326_((ItemLike) ModItems.SKULL_SPAWN_EGG.get());
                // Blocks are added through their item form, so each of these needs a matching
                // block item to show up.
                output.m_246326_((ItemLike) ModBlocks.WORM_GUTS_1.get());
                output.m_246326_((ItemLike) ModBlocks.WORM_GUTS_2.get());
                output.m_246326_((ItemLike) ModBlocks.WORM_TUMOR.get());
                output.m_246326_((ItemLike) ModBlocks.CONTROL_BLOCK.get());
                output.m_246326_((ItemLike) ModBlocks.FORCE_FIELD_GEN.get());
                output.m_246326_((ItemLike) ModBlocks.PORTAL_RETURN_BLOCK.get());
            })
            .m_257652_());

    private ModCreativeTabs() {}

    public static void register(IEventBus modEventBus) {
        // This must be called on the mod event bus during setup. Before that, MAIN holds no value.
        TABS.register(modEventBus);
    }
}
