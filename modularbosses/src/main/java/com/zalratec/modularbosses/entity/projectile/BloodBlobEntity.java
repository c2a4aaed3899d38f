/*
 * A blood projectile that arcs toward a block and, on the server, places a temporary blood fluid
 * block where it comes to rest if that cell can be replaced, then removes itself. The lobbed
 * factory finds the flat direction from the shooter's eye to the cell above the target, starts the
 * blob one block back along it, and builds its speed from a horizontal part and a separate lift.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BloodBlobEntity extends ThrowableProjectile {

    public BloodBlobEntity(EntityType<? extends BloodBlobEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Lobs a projectile toward the space above a target block: horizontal
     * velocity along the flat direction to the target, plus a fixed upward lift.
     */
    public static BloodBlobEntity lobbed(Level level, LivingEntity shooter, BlockPos target, float horizVel,
            float liftVel) {
        BloodBlobEntity proj = new BloodBlobEntity(ModEntities.BLOOD_BLOB.get(), level);
        proj.m_5602_(shooter);
        double sx = shooter.m_20185_();
        double sy = shooter.m_20186_() + shooter.m_20192_() - 0.1D;
        double sz = shooter.m_20189_();
        double tx = target.m_123341_();
        double ty = target.m_123342_() + 1.0D;
        double tz = target.m_123343_();
        double dx = tx - sx;
        double dy = ty - sy;
        double dz = tz - sz;
        double flatDist = Math.sqrt(dx * dx + dz * dz);
        // With the target straight above or below the shooter the flat distance is about zero and
        // the divisions below would blow up, so the blob is left at the shooter with no velocity
        // at all.
        if (flatDist < 1.0E-7D) {
            proj.m_6034_(sx, sy, sz);
            return proj;
        }
        // Yaw is atan2 in degrees minus 90; for example dx 0 and dz 5 gives 90 - 90 = 0.
        float yRotation = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float xRotation = (float) -(Math.atan2(dy, flatDist) * (180.0D / Math.PI));
        // dx/flatDist and dz/flatDist form a unit vector, so the spawn point sits exactly one
        // block behind the shooter, away from the target.
        proj.m_7678_(sx - (dx / flatDist), sy, sz - (dz / flatDist), yRotation, xRotation);
        // Shooting along (dx, 0, dz) with zero inaccuracy gives flat motion of size horizVel;
        // liftVel is then added to the vertical part, so the height of the arc does not change
        // with the distance to the target.
        proj.m_6686_(dx, 0.0D, dz, horizVel, 0.0F);
        Vec3 motion = proj.m_20184_();
        proj.m_20334_(motion.f_82479_, motion.f_82480_ + liftVel, motion.f_82481_);
        return proj;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        if (m_9236_().f_46443_) {
            return;
        }
        // The fluid goes into the cell the blob itself occupies, not the block it struck, and only
        // when that cell's state reports it can be replaced.
        BlockPos pos = m_20183_();
        BlockState state = m_9236_().m_8055_(pos);
        if (state.m_247087_()) {
            m_9236_().m_46597_(pos, ModFluids.TEMP_BLOOD.block().get().m_49966_());
        }
        m_146870_();
    }
}
