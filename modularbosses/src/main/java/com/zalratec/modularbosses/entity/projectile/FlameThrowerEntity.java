/*
 * Flame projectiles spawned at an offset from the shooter that is turned by the shooter's yaw,
 * either sent toward a target by aimed or left motionless by jet. They fall very slowly, are
 * removed on the server after 30 ticks or on any entity or block hit, and only players take damage
 * and get m_20254_(5).
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModTags;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class FlameThrowerEntity extends ThrowableProjectile {
    private float damage = 1.0F;

    public FlameThrowerEntity(EntityType<? extends FlameThrowerEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public static FlameThrowerEntity aimed(
            Level level, LivingEntity shooter, LivingEntity target,
            float velocity, float wobble,
            float forward, float yOffset, float lateral,
            float damage
    ) {
        FlameThrowerEntity flame = new FlameThrowerEntity(ModEntities.FLAME_THROWER.get(), level);
        flame.m_5602_(shooter);
        flame.damage = damage;
        // eyeY sits 0.2 below eye height, and dy aims two blocks below the target's feet before
        // the correction added further down.
        double eyeY = shooter.m_20186_() + shooter.m_20192_() - 0.2D;
        double dx = target.m_20185_() - shooter.m_20185_();
        double dy = target.m_20186_() - eyeY - 2.0D;
        double dz = target.m_20189_() - shooter.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Turns the shooter-local offset into world x and z; at yaw 0, cos is 1 and sin is 0, so
        // ox = -forward and oz = lateral.
        float yaw = shooter.m_146908_() * 3.1415927F / 180.0F;
        float cos = Mth.m_14089_(yaw);
        float sin = -Mth.m_14031_(yaw);
        double ox = -forward * cos + lateral * sin;
        double oz = forward * sin + lateral * cos;
        float targetYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float targetPitch = (float) -(Math.atan2(dy, dist) * 180.0D / Math.PI);
        flame.m_7678_(
                shooter.m_20185_() + ox,
                eyeY - yOffset,
                shooter.m_20189_() + oz,
                targetYaw,
                targetPitch
        );
        // The direction runs from the spawn point to a point 2 blocks below the target's feet plus
        // 0.2 per block of flat distance; at 10 blocks the 2-block lift exactly cancels the drop,
        // aiming at the target's feet.
        float pitchCorrection = (float) dist * 0.2F;
        flame.m_6686_(dx - ox, dy + yOffset + pitchCorrection, dz - oz, velocity, wobble);
        return flame;
    }

    public static FlameThrowerEntity jet(
            Level level, LivingEntity shooter,
            float wobble, float forward, float yOffset, float lateral,
            float damage
    ) {
        FlameThrowerEntity flame = new FlameThrowerEntity(ModEntities.FLAME_THROWER.get(), level);
        flame.m_5602_(shooter);
        flame.damage = damage;
        float yaw = shooter.m_146908_() * 3.1415927F / 180.0F;
        float cos = Mth.m_14089_(yaw);
        float sin = -Mth.m_14031_(yaw);
        double ox = -forward * cos + lateral * sin;
        double oz = forward * sin + lateral * cos;
        // Same yaw-turned offset as aimed, but 0.1 below eye height, with no rotation and zero
        // velocity, so the flame sits in place until it expires or something touches it.
        double y = shooter.m_20186_() + shooter.m_20192_() - 0.1D - yOffset;
        flame.m_7678_(shooter.m_20185_() + ox, y, shooter.m_20189_() + oz, 0.0F, 0.0F);
        flame.m_20256_(Vec3.f_82478_);
        return flame;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        return 0.005F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_19794_ = true;
        if (!this.m_9236_().f_46443_ && this.f_19797_ > 30) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Flames pass through bosses.
        return super.m_5603_(entity) && !entity.m_6095_().m_204039_(ModTags.BOSSES);
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Non-player entities take no damage, but the flame is still removed below.
        if (hit.m_82443_() instanceof Player player) {
            player.m_6469_(this.flameSource(), this.damage);
            player.m_20254_(5);
        }
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    /**
     * A living owner is credited through its own source; otherwise the source from m_269549_ is
     * used, with no attacker attached.
     */
    private DamageSource flameSource() {
        Entity owner = this.m_19749_();
        return owner instanceof LivingEntity shooter
                ? this.m_9236_().m_269111_().m_269333_(shooter)
                : this.m_9236_().m_269111_().m_269549_();
    }
}
