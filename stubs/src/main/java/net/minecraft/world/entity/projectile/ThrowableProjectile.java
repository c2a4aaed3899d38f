// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown projectile: each tick it tests the swept path for a hit (then onHit), moves by its
 * motion without collision, turns to face the motion, slows by 1% and falls by its gravity.
 */
public abstract class ThrowableProjectile extends Projectile {

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** Thrown by a living entity: starts just below its eyes, owned by it. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = hostFindHit();
        if (hit != null && !m_213877_()) {
            m_6532_(hit);
        }
        Vec3 motion = m_20184_();
        double nx = m_20185_() + motion.f_82479_;
        double ny = m_20186_() + motion.f_82480_;
        double nz = m_20189_() + motion.f_82481_;
        if (motion.m_82556_() > 1.0E-7D) hostFaceMotion(motion);
        // Always 0.99 here; the game slows by 0.8 in water.
        Vec3 slowed = motion.m_82490_(0.99D);
        if (!m_20068_()) slowed = new Vec3(slowed.f_82479_, slowed.f_82480_ - m_7139_(), slowed.f_82481_);
        m_20256_(slowed);
        m_6034_(nx, ny, nz);
    }

    /** getGravity: how much the downward motion grows each tick. */
    protected float m_7139_() {
        return 0.03F;
    }
}
