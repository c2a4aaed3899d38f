// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Turns the mob toward a wanted point and walks it forward at speed x its movement speed. */
public class MoveControl {
    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }

    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    /** hasWanted */
    public boolean m_24995_() { return operation == Operation.MOVE_TO; }

    /** getSpeedModifier */
    public double m_24999_() { return speedModifier; }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        if (operation != Operation.JUMPING) operation = Operation.MOVE_TO;
    }

    /** getWantedX/Y/Z */
    public double m_25000_() { return wantedX; }
    public double m_25001_() { return wantedY; }
    public double m_25002_() { return wantedZ; }

    /** tick: one step toward the wanted point (the navigation sets it again each tick). */
    public void m_8126_() {
        if (operation == Operation.MOVE_TO) {
            operation = Operation.WAIT;
            double dx = wantedX - mob.m_20185_();
            double dy = wantedY - mob.m_20186_();
            double dz = wantedZ - mob.m_20189_();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
                mob.m_21564_(0.0F);
                return;
            }
            float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            mob.m_146922_(Mob.hostRotlerp(mob.m_146908_(), yaw, 90.0F));
            mob.m_7910_((float) (speedModifier * mob.m_21133_(Attributes.f_22279_)));
            // The game tests the mob's step height and the block shape at its feet, not a fixed
            // 0.6 and a wall while grounded.
            boolean stepUp = dy > 0.6D && dx * dx + dz * dz < Math.max(1.0F, mob.m_20205_());
            if (stepUp || (mob.f_19862_ && mob.m_20096_())) {
                mob.m_21569_().m_24901_();
                operation = Operation.JUMPING;
            }
        } else if (operation == Operation.JUMPING) {
            mob.m_7910_((float) (speedModifier * mob.m_21133_(Attributes.f_22279_)));
            if (mob.m_20096_()) operation = Operation.WAIT;
        } else {
            mob.m_21564_(0.0F);
        }
    }
}
