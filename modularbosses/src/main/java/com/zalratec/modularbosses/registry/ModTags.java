package com.zalratec.modularbosses.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/** Custom entity type tags of the mod. */
public final class ModTags {
    /** Entity types that count as bosses ("mb:bosses"). */
    public static final TagKey<EntityType<?>> BOSSES =
            TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("mb", "bosses"));

    /**
     * Holds only the static tag key.
     */
    private ModTags() {}
}
