// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Turns the mob's head (and pitch) toward a point for a couple of ticks after each request. */
public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX, wantedY, wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt(Vec3) */
    public void m_148051_(Vec3 v) { m_24946_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** setLookAt(entity, yaw step, pitch limit): at its eyes (a plain entity's middle). */
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        double y = entity instanceof LivingEntity ? entity.m_20188_()
                : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D;
        m_24950_(entity.m_20185_(), y, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    /** setLookAt(x, y, z) with the mob's own head limits */
    public void m_24946_(double x, double y, double z) {
        m_24950_(x, y, z, mob.m_21529_(), mob.m_8085_());
    }

    /** setLookAt(x, y, z, yaw step, pitch limit) */
    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
        lookAtCooldown = 2;
    }

    /** isLookingAtTarget */
    public boolean m_186069_() { return lookAtCooldown > 0; }

    /** tick */
    public void m_8128_() {
        // Unlike the game, pitch is never reset to 0 each tick and head yaw is never clamped to
        // the body, so a pitch set here stays.
        if (lookAtCooldown > 0) {
            --lookAtCooldown;
            double dx = wantedX - mob.m_20185_();
            double dy = wantedY - mob.m_20188_();
            double dz = wantedZ - mob.m_20189_();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dx) > 1.0E-5D || Math.abs(dz) > 1.0E-5D) {
                float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
                mob.f_20885_ = Mob.hostRotlerp(mob.f_20885_, yaw, yMaxRotSpeed);
            }
            float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
            mob.m_146926_(Mob.hostRotlerp(mob.m_146909_(), pitch, xMaxRotAngle));
        } else {
            mob.f_20885_ = Mob.hostRotlerp(mob.f_20885_, mob.f_20883_, 10.0F);
        }
    }
}
