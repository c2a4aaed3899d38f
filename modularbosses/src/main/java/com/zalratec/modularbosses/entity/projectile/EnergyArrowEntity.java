/*
 * A straight energy bolt fired where the shooter faces: it has no gravity, damages any entity it
 * hits with a source chosen by who owns it, and is removed on the server after hitting an entity
 * or block or after 100 ticks.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class EnergyArrowEntity extends ThrowableProjectile {
    private float damage = 1.0F;

    public EnergyArrowEntity(EntityType<? extends EnergyArrowEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
    }

    public static EnergyArrowEntity fired(Level level, LivingEntity shooter, float velocity, float damage) {
        EnergyArrowEntity arrow = new EnergyArrowEntity(ModEntities.ENERGY_ARROW.get(), level);
        arrow.m_5602_(shooter);
        arrow.damage = damage;
        // Starts 0.1 below the y returned by m_20188_, at the shooter's x and z.
        arrow.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        // Direction comes from the shooter's two rotation values with zero extra angle and zero
        // inaccuracy, so the bolt flies exactly along the shooter's facing at the given speed.
        arrow.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_(), 0.0F, velocity, 0.0F);
        return arrow;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.f_19797_ > 100) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        if (this.m_9236_().f_46443_) {
            return;
        }
        DamageSource source;
        // Player is tested first because a Player is also a LivingEntity and would otherwise take
        // the next branch; an owner that is missing or not living gets the last source.
        if (this.m_19749_() instanceof Player player) {
            source = this.m_9236_().m_269111_().m_269075_(player);
        } else if (this.m_19749_() instanceof LivingEntity shooter) {
            source = this.m_9236_().m_269111_().m_269333_(shooter);
        } else {
            source = this.m_9236_().m_269111_().m_269425_();
        }
        // Unlike the brain energy bolt, any entity type is damaged here, and the bolt is removed
        // after its first entity hit.
        hit.m_82443_().m_6469_(source, this.damage);
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
