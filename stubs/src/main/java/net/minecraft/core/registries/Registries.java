// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;

/** Keys of the vanilla registries the mod names. */
public final class Registries {
    private Registries() {}

    /** DIMENSION: keys of levels, e.g. minecraft:overworld, mb:boss. */
    public static final ResourceKey<Registry<Level>> f_256858_ = key("dimension");
    /** ENTITY_TYPE */
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = key("entity_type");
    /** CREATIVE_MODE_TAB */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
    }
}
