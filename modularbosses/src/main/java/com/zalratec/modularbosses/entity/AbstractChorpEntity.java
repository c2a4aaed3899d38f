/*
 * A hostile mob base class that fires slime blobs on a timed cycle. Subclasses only supply the
 * numbers through the abstract hooks: range, blobs per call, slime damage, slow duration and
 * strength, experience and loot. Each m_8107_ call keeps a private chorpTarget: it looks for the
 * nearest player within range() and, while that target stays alive, in range and passes m_142582_,
 * turns toward it and calls shoot. m_6153_ counts up deathTicks, runs the deathEffects hook, and
 * at 100 drops experience and loot through TargetUtils before removing the entity.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.entity.projectile.ChorpSlimeBlobEntity;
import com.zalratec.modularbosses.registry.ModSounds;
import com.zalratec.modularbosses.util.TargetUtils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractChorpEntity extends Monster {

    /**
     * Kept apart from the goal-driven target. Only m_8107_ sets it, and it is cleared when out of
     * range, not m_6084_, or on death.
     */
    @Nullable
    private LivingEntity chorpTarget;

    /**
     * Volley timer that only shoot changes. It starts at 0, climbs by one per call, and jumps back
     * to -40 once it reaches 60.
     */
    public int attackCounter;
    public int deathTicks;
    public float deadRot;

    protected AbstractChorpEntity(EntityType<? extends AbstractChorpEntity> type, Level level) {
        super(type, level);

        f_21364_ = 10;
    }

    protected abstract float range();
    protected abstract int blobCount();
    protected abstract float slimeDamage();
    protected abstract int slowDuration();
    protected abstract int slowStrength();
    protected abstract int expDrop();
    protected abstract List<? extends String> loot();

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0.25, false));
        f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.25));
        f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, false));
    }

    @Override
    protected boolean m_6107_() {
        return m_21224_() || super.m_6107_();
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.CHORP_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.CHORP_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState block) {
        m_5496_(SoundEvents.f_12614_, 0.15F, 1.0F);
    }

    /**
     * No-op hook, called on every m_6153_ call before the removal check.
     */
    protected void deathEffects() {}

    @Override
    protected void m_6153_() {
        chorpTarget = null;
        // Grows by 0.0009 per call, so it has reached 0.09 when deathTicks hits 100 (100 ×
        // 0.0009).
        deadRot = Math.min(0.209F, deadRot + 0.0009F);
        ++this.deathTicks;

        deathEffects();

        // Drops and removal happen only where m_9236_().f_46443_ is false, while the counting
        // above runs on both sides.
        if (deathTicks >= 100 && !m_9236_().f_46443_) {
            TargetUtils.dropExp(this, expDrop());
            TargetUtils.dropLoot(this, loot());
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Skips all targeting and shooting once m_21224_() is true, even though the inherited
        // update has already run.
        if (this.m_21224_()) {
            return;
        }

        if (chorpTarget == null) {
            Player target = m_9236_().m_45930_(this, range());
            // A player only becomes the target if m_142582_ passes at the moment it is found.
            // Otherwise the search repeats on the next call.
            chorpTarget = (target != null && m_142582_(target)) ? target : null;
        } else if (chorpTarget.m_6084_()) {
            float dist = chorpTarget.m_20270_(this);
            // Losing range drops the target, so the next call searches again rather than shooting.
            if (dist > range()) {
                chorpTarget = null;
            } else if (m_142582_(chorpTarget)) {
                m_21391_(chorpTarget, 30.0F, 120.0F);
                shoot(chorpTarget);
            }
        } else {
            chorpTarget = null;
        }
    }

    private void shoot(LivingEntity target) {
        if (m_9236_().f_46443_) {
            return;
        }

        // don't shoot if target is already slowed
        if (!target.m_21023_(MobEffects.f_19597_)) {
            // Compared with == so the sound plays once per volley, at its first call. A volley
            // entered past 40 has no sound.
            if (attackCounter == 40) {
                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                        ModSounds.CHORP_SLIME.get(), m_5720_(), 1.0F, 1.0F);
            }

            // Every call from 40 to 60 inclusive spawns blobCount() blobs, so 21 calls per volley.
            // After the reset to -40 and the increment to -39, it takes 79 calls to reach 40
            // again.
            if (attackCounter >= 40) {
                for (int i = 0; i < blobCount(); i++) {
                    m_9236_().m_7967_(ChorpSlimeBlobEntity.create(m_9236_(), this, target,
                            slimeDamage(), slowDuration(), slowStrength()));
                }
            }

            if (attackCounter >= 60) {
                attackCounter = -40;
            }
        }

        ++attackCounter;
    }
}
