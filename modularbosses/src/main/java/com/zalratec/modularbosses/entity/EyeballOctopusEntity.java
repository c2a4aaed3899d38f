/*
 * A ranged monster that damages its target the moment it attacks and keeps a beam timer for
 * display. Each attack adds configured seconds times 20 ticks to attackCounter and stores the
 * target's id. Both values go into synced entity data. Each tick the server counts the timer down,
 * and the client copies it. getBeamTarget resolves the stored id only while the timer is positive.
 * Once in the death sequence, rewards drop through DungeonMobSupport.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EyeballOctopusEntity extends Monster implements RangedAttackMob {

    /**
     * DATA_TARGET carries the target's entity id and DATA_ATTACK the remaining beam ticks, so the
     * client can rebuild both.
     */
    private static final EntityDataAccessor<Integer> DATA_TARGET =
            SynchedEntityData.m_135353_(EyeballOctopusEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ATTACK =
            SynchedEntityData.m_135353_(EyeballOctopusEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Server-side value is authoritative; on the client it is overwritten every tick from
     * DATA_ATTACK.
     */
    public int attackCounter;

    public EyeballOctopusEntity(EntityType<? extends EyeballOctopusEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.f_21364_ = 0;
        // Only off the client: the max-health base comes from config, and health is then filled to
        // the new maximum. That is why the base is set first.
        if (!level.f_46443_) {
            this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.EYEBALL_OCTOPUS.maxHealth.get());
            this.m_21153_(this.m_21233_());
        }
    }

    /**
     * The 20.0 max-health default here is replaced by the config value in the constructor on the
     * server.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 20.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both start at 0, so getBeamTarget returns null until the first attack.
        this.f_19804_.m_135372_(DATA_TARGET, 0);
        this.f_19804_.m_135372_(DATA_ATTACK, 0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Wolf.class, 6.0F, 1.0D, 1.2D));
        // Vanilla RangedAttackGoal: fires between 20 and 60 ticks apart within 8 blocks. It shares
        // priority 4 with strolling.
        this.f_21345_.m_25352_(4, new RangedAttackGoal(this, 0.3D, 20, 60, 8.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.2D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Villager>(this, Villager.class, true));
    }

    @Override
    public void m_6504_(LivingEntity target, float power) {
        // Adds rather than sets, so a repeat attack extends the beam. With attackSeconds 3 and 20
        // ticks left, the counter becomes 20 + 60 = 80.
        this.attackCounter += MBConfig.EYEBALL_OCTOPUS.attackSeconds.get() * 20;
        // The target id is stored alongside the counter so the client can find who the beam points
        // at.
        this.f_19804_.m_135381_(DATA_TARGET, target.m_19879_());
        this.f_19804_.m_135381_(DATA_ATTACK, this.attackCounter);

        // If the random float lies in 0 to 1, pitch runs from 1/1.2 ≈ 0.83 up to 1/0.8 = 1.25.
        this.m_5496_(SoundEvents.f_11895_, 1.0F,
                1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        // Damage lands immediately on each attack, not when the beam timer ends.
        target.m_6469_(this.m_9236_().m_269111_().m_269333_(this),
                MBConfig.EYEBALL_OCTOPUS.damage.get());
    }

    public LivingEntity getBeamTarget() {
        // Also yields null when the stored id no longer names a living entity in this level.
        if (this.attackCounter <= 0) return null;
        Entity e = this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_TARGET));
        return e instanceof LivingEntity living ? living : null;
    }

    // The server counts the beam time down and syncs it to the client.
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The server reads the synced value minus one and clamps at 0 (60, 59, … 0, then stays 0).
        // It writes the result back so the client sees the countdown.
        if (this.m_9236_().f_46443_) {
            this.attackCounter = this.f_19804_.m_135370_(DATA_ATTACK);
        } else {
            this.attackCounter = Math.max(0, this.f_19804_.m_135370_(DATA_ATTACK) - 1);
            this.f_19804_.m_135381_(DATA_ATTACK, this.attackCounter);
        }
    }

    @Override
    protected void m_6153_() {
        super.m_6153_();
        // Runs on the server only on the call where f_20919_ equals exactly 20, so rewards are not
        // handed out on every death tick.
        if (!this.m_9236_().f_46443_ && this.f_20919_ == 20) {
            DungeonMobSupport.finish(this,
                    MBConfig.EYEBALL_OCTOPUS.expDrop.get(),
                    MBConfig.EYEBALL_OCTOPUS.loot.get());
        }
    }
}
