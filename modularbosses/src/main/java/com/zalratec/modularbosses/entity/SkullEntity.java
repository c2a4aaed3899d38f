/*
 * A flying enemy that either wanders between random nearby points or, once it holds a player
 * target, steers toward that player. Targeting and movement run only on the server and share the
 * target, countdown and wander-point fields. Touching a player or taking damage clears the target
 * and starts a pause before the next search. Death hands experience and loot to
 * DungeonMobSupport.finish.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.registry.ModSounds;
import com.zalratec.modularbosses.util.TargetUtils;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SkullEntity extends FlyingMob implements Enemy {

    /**
     * Player being chased, or null while wandering; only the server refills it, through
     * TargetUtils.findRandomVisiblePlayer.
     */
    private Player target;
    /**
     * Ticks left before a target search may run; set to 40 on contact or damage, decremented every
     * server tick and left to run below zero while idle.
     */
    private int countdown;
    /**
     * Current wander point, seeded on the first tick and replaced by ranPos whenever the skull
     * gets close to it.
     */
    private double ranX, ranY, ranZ;

    public SkullEntity(EntityType<? extends SkullEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        // Config values replace the 20.0 defaults from createAttributes on the server side only,
        // and m_21153_ is then given m_21233_() read after that change.
        if (!level.f_46443_) {
            this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.SKULL.maxHealth.get());
            this.m_21153_(m_21233_());
            this.m_21051_(Attributes.f_22277_).m_22100_(MBConfig.SKULL.followDistance.get());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0D)
            .m_22268_(Attributes.f_22277_, 20.0D);
    }

    // Contact attack: touching a player deals the configured damage, drops the
    // current target and pauses target search for a while.
    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_) {
            player.m_6469_(m_9236_().m_269111_().m_269333_(this), MBConfig.SKULL.damage.get());
            this.target = null;
            this.countdown = 40;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs on both sides before the client return, so the wander point starts at the skull's
        // own coordinates.
        if (f_19797_ == 1) {
            ranX = m_20185_();
            ranY = m_20186_();
            ranZ = m_20189_();
        }
        if (m_9236_().f_46443_) return;

        // After a reset to 40 the search stays blocked while countdown reads 40 down to 1, then
        // runs on the tick it reads 0.
        if (target == null && countdown <= 0) {
            target = TargetUtils.findRandomVisiblePlayer(this, 15, 15);
        }
        countdown--;

        if (target == null) {
            // Near the wander point a new one is drawn: the first candidate and up to 20 retries
            // must pass canPosBeSeen and distToFloor <= 6, and on the 21st retry the skull falls
            // back to its current coordinates.
            if (m_20275_(ranX, ranY, ranZ) < 4) {
                int i = 0;
                ranPos();
                while (!(TargetUtils.canPosBeSeen(this, ranX, ranY, ranZ) && TargetUtils.distToFloor(this, ranX, ranY, ranZ) <= 6)) {
                    ranPos();
                    ++i;
                    if (i > 20) {
                        ranX = m_20185_();
                        ranY = m_20186_();
                        ranZ = m_20189_();
                        break;
                    }
                }
            }
            steerTo(ranX, ranY, ranZ, 0.1D);
        }

        // m_20280_ is compared with followDistance squared, so a setting of 20 gives 400; a target
        // that is too far or fails m_142582_ is kept, but the skull is not steered this tick.
        if (target != null && target.m_20280_(this) < MBConfig.SKULL.followDistance.get() * MBConfig.SKULL.followDistance.get() && m_142582_(target)) {
            steerTo(target.m_20185_(), target.m_20186_(), target.m_20189_(), 0.2D);
        }
    }

    // Vector toward the point, scaled by the inverse squared distance.
    private void steerTo(double tx, double ty, double tz, double speed) {
        double dx = m_20185_() - tx;
        double dz = m_20189_() - tz;
        // atan2 of the offset from the point to the skull, converted to degrees; adding 180 below
        // turns the facing toward the point.
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        this.m_146922_(yaw + 180.0F);

        double offX = tx - this.m_20185_();
        // The +1 aims one unit above the point. For a level point 10 along x at speed 0.1, distSq
        // is 100 + 1 = 101, so x velocity grows by about 0.0099.
        double offY = (ty - this.m_20186_()) + 1;
        double offZ = tz - this.m_20189_();
        double distSq = offX * offX + offY * offY + offZ * offZ;
        // Because of the +1, distSq reaches zero only when the point is exactly one unit below;
        // the guard skips the push then instead of dividing by zero.
        if (distSq > 1.0E-6D) {
            this.m_20256_(this.m_20184_().m_82549_(
                    new Vec3(offX / distSq * speed, offY / distSq * speed, offZ / distSq * speed)));
        }
        if (target != null) {
            this.m_21563_().m_24960_(target, 20.0F, 20.0F);
        }
    }

    /**
     * Each axis gets its own getRanNum offset drawn with bounds -10 and 10, so candidates lie in a
     * cube around the skull.
     */
    private void ranPos() {
        ranX = m_20185_() + TargetUtils.getRanNum(this, -10, 10);
        ranY = m_20186_() + TargetUtils.getRanNum(this, -10, 10);
        ranZ = m_20189_() + TargetUtils.getRanNum(this, -10, 10);
    }

    /**
     * Ignores the result of super and always returns true; on both sides it drops the target and
     * restarts the 40-tick pause, as contact does.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        super.m_6469_(source, amount);
        this.target = null;
        this.countdown = 40;
        return true;
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Rewards are handed out once, server side, after the inherited death handling.
        if (!m_9236_().f_46443_) {
            DungeonMobSupport.finish(this, MBConfig.SKULL.expDrop.get(), MBConfig.SKULL.loot.get());
        }
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.SKULL_HIT.get();
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    public boolean m_20068_() {
        return true;
    }
}
