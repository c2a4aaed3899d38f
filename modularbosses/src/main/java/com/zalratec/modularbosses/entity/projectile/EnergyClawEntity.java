/*
 * A projectile that create places 1.5 above its owner. It is aimed at a target when one is given
 * and along the owner's m_20154_ vector when target is null. On entity contact it damages whatever
 * was hit by the stored amount and removes itself. The damage source is built from the owner when
 * m_19749_ is a LivingEntity, and from m_269425_ otherwise. Block contact only removes it. Where
 * f_46443_ is false it also removes itself once f_19797_ exceeds 100, so a claw that hits nothing
 * does not stay forever.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class EnergyClawEntity extends ThrowableProjectile {
    /**
     * Defaults to 1f; create replaces it with the caller's value.
     */
    private float damage = 1f;

    public EnergyClawEntity(EntityType<? extends EnergyClawEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
    }

    public static EnergyClawEntity create(Level level, LivingEntity owner, @Nullable LivingEntity target, float damage) {
        EnergyClawEntity energyClaw = new EnergyClawEntity(ModEntities.ENERGY_CLAW.get(), level);
        energyClaw.m_5602_(owner);
        energyClaw.damage = damage;
        energyClaw.m_6034_(owner.m_20185_(), owner.m_20186_() + 1.5f, owner.m_20189_());

        // The target vector runs from the claw's spawn point to the target's m_20188_ height, not
        // its feet. Example: claw at y 65.5 and target m_20188_ 66.5 give a y component of 1. It
        // is passed on unscaled.
        Vec3 direction = target != null
            ? new Vec3(target.m_20185_() - energyClaw.m_20185_(),
                       target.m_20188_() - energyClaw.m_20186_(),
                       target.m_20189_() - energyClaw.m_20189_())
            : owner.m_20154_();

        // Passes 3f and 0f to m_6686_, where BlackBombEntity.create passes 0.1f and 0.0f.
        energyClaw.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 3f, 0f);
        return energyClaw;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        return 0;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Uses greater-than rather than equality, so removal happens at 101 or on any later call
        // on the side where f_46443_ is false.
        if (!this.m_9236_().f_46443_ && this.f_19797_ > 100) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // On the side where f_46443_ is true a hit does nothing; damage and removal happen only on
        // the other side.
        if (this.m_9236_().f_46443_) {
            return;
        }

        // Any Entity may be hit here, not only players, and the owner is not excluded by this
        // method.
        Entity target = result.m_82443_();
        if (this.m_19749_() instanceof LivingEntity owner) {
            target.m_6469_(this.m_9236_().m_269111_().m_269333_(owner), this.damage);
        } else {
            target.m_6469_(this.m_9236_().m_269111_().m_269425_(), this.damage);
        }

        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // A block hit removes the claw without damage.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
