/*
 * An energy bolt that keeps a fixed heading: each tick it resets its yaw to heading, zeroes its
 * pitch and adds 0.05 of velocity along that heading, so it keeps speeding up in a straight line.
 * It has no gravity, is removed on the server after 40 ticks or on hitting a block, and damages
 * only players, crediting the shooter when the owner is a living entity.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class BrainEnergyEntity extends ThrowableProjectile {
    private float heading;
    private float damage = 1.0F;

    public BrainEnergyEntity(EntityType<? extends BrainEnergyEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
    }

    /**
     * damage arrives as an int and is kept as a float; the bolt starts at the shooter's position
     * rather than at eye height.
     */
    public BrainEnergyEntity(Level level, LivingEntity shooter, float heading, int damage) {
        this(ModEntities.BRAIN_ENERGY.get(), level);
        this.m_5602_(shooter);
        this.m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        this.heading = heading;
        this.damage = damage;
        this.m_146922_(heading);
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
        float rad = this.heading * 3.1415927F / 180.0F;
        this.m_146926_(0.0F);
        this.m_146922_(this.heading);
        // Heading 0 gives sin 0 and cos 1, adding +0.05 on z; heading 90 gives sin 1, adding -0.05
        // on x.
        this.m_20256_(this.m_20184_().m_82520_(-0.05F * Mth.m_14031_(rad), 0.0D, 0.05F * Mth.m_14089_(rad)));
        if (!this.m_9236_().f_46443_ && this.f_19797_ > 40) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        // Only players are damaged, and this method does not remove the bolt, so it can go on to
        // touch more entities until it expires or meets a block.
        if (!this.m_9236_().f_46443_ && hit.m_82443_() instanceof Player player) {
            DamageSource source = this.m_19749_() instanceof LivingEntity shooter
                    ? this.m_9236_().m_269111_().m_269333_(shooter)
                    : this.m_9236_().m_269111_().m_269425_();
            player.m_6469_(source, this.damage);
        }
    }
}
