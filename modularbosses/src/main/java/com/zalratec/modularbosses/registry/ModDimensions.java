/*
 * Holds the resource key for the level with id mb:boss, so every lookup of that dimension shares
 * one constant instead of rebuilding the id.
 */
package com.zalratec.modularbosses.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Key of the {@code mb:boss} dimension.
 */
public final class ModDimensions {

    public static final ResourceKey<Level> BOSS =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("mb", "boss"));

    private ModDimensions() {}
}
