// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** Vanilla damage type tags the mod checks. */
public final class DamageTypeTags {
    private DamageTypeTags() {}

    private static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE =
            ResourceKey.m_135788_(new ResourceLocation("minecraft", "damage_type"));

    /** BYPASSES_ARMOR: damage that armour (and blocking) does not reduce */
    public static final TagKey<DamageType> f_268490_ =
            TagKey.m_203882_(DAMAGE_TYPE, new ResourceLocation("minecraft", "bypasses_armor"));
}
