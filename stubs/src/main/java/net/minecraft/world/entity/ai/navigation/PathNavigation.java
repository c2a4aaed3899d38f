// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Takes a mob to a point. The stand-in has no path finder: it steers the move control straight at
 * the point each tick, is done on arrival, and gives up when two seconds bring it no closer.
 */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable protected Vec3 target;
    protected double speedModifier;
    private double lastCheckDist;
    private int ticksSinceCheck;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /** moveTo(entity, speed): toward where the entity is now. */
    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    /** moveTo(x, y, z, speed) */
    public boolean m_26519_(double x, double y, double z, double speed) {
        Vec3 next = new Vec3(x, y, z);
        if (target == null || target.m_82557_(next) > 1.0E-4D) {
            lastCheckDist = Double.MAX_VALUE;
            ticksSinceCheck = 0;
        }
        target = next;
        speedModifier = speed;
        // Always true here; the game returns false when it finds no path.
        return true;
    }

    /** setSpeedModifier */
    public void m_26517_(double speed) { speedModifier = speed; }

    /** stop */
    public void m_26573_() { target = null; }

    /** isDone */
    public boolean m_26571_() { return target == null; }

    /** isInProgress */
    public boolean m_26572_() { return target != null; }

    /** The point being walked to, or null. */
    @Nullable
    public Vec3 hostTarget() { return target; }

    /** Whether the mob counts as arrived at the point. */
    protected abstract boolean hostArrived(Vec3 point);

    /** tick */
    public void m_7638_() {
        if (target == null) return;
        if (hostArrived(target)) {
            target = null;
            return;
        }
        double dist = mob.m_20238_(target);
        if (++ticksSinceCheck >= 40) {
            if (dist > lastCheckDist - 0.25D) {
                target = null;
                return;
            }
            lastCheckDist = dist;
            ticksSinceCheck = 0;
        } else if (lastCheckDist == Double.MAX_VALUE) {
            lastCheckDist = dist;
        }
        mob.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speedModifier);
    }
}
