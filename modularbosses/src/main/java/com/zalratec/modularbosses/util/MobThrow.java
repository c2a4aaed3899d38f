package com.zalratec.modularbosses.util;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

/**
 * Aim helper for mob projectiles: places the projectile near the shooter's eye height,
 * shifted by offsets rotated with the shooter's yaw, and shoots it at the target with
 * a slight upward arc proportional to the horizontal distance.
 */
public final class MobThrow {
    private MobThrow() {}

    public static void aim(Projectile projectile, LivingEntity shooter, LivingEntity target,
            float velocity, float inaccuracy, float front, float vertical, float side) {
        // The spawn height sits 0.2 below the shooter's eye.
        double eyeY = shooter.m_20186_() + shooter.m_20192_() - 0.2;
        double dx = target.m_20185_() - shooter.m_20185_();
        // Aims 2 blocks below the target's feet; the arc added at the end lifts the path back up.
        double dy = target.m_20186_() - eyeY - 2.0;
        double dz = target.m_20189_() - shooter.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);

        // Offsets rotated by the shooter's yaw into world space.
        float yawRad = shooter.m_146908_() * 3.1415927F / 180.0F;
        float sin = -Mth.m_14031_(yawRad);
        float cos = Mth.m_14089_(yawRad);
        // With front = 1 and side = 0 at yaw 0, the offset is (-1, 0); side adds the perpendicular
        // component.
        double ox = cos * -front + sin * side;
        double oz = sin * front + cos * side;

        // Minus 90 degrees converts the atan2 angle into the game's yaw, where zero faces +Z.
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI);
        projectile.m_7678_(shooter.m_20185_() + ox, eyeY - vertical, shooter.m_20189_() + oz,
                yaw, pitch);

        // Subtracting the offsets aims from the actual spawn point; the horizontal * 0.2 lift
        // means a target 10 blocks away gets 2 blocks of extra rise.
        projectile.m_6686_(dx - ox, dy + vertical + (float) horizontal * 0.2F, dz - oz, velocity, inaccuracy);
    }
}
