/*
 * Registers as a harmful effect whose per-tick hook stops the affected entity's movement and
 * resets its fall distance for as long as the effect lasts.
 */
package com.zalratec.modularbosses.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class KnockdownEffect extends MobEffect {

    public KnockdownEffect() {
        super(MobEffectCategory.HARMFUL, 0x7F7F7F);
    }

    /**
     * Returns true for any duration and amplifier, so no tick is skipped by this check.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    // Holds the entity in place every tick and clears its fall distance.
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        entity.m_20256_(Vec3.f_82478_);
        entity.f_19789_ = 0.0F;
    }
}
