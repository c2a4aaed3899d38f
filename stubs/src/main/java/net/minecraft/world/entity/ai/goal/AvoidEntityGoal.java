// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Runs from the nearest entity of a kind within reach: walks away, faster when it is close. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    @Nullable protected T toAvoid;
    private Vec3 flee = Vec3.f_82478_;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        toAvoid = null;
        double best = Double.MAX_VALUE;
        for (T e : mob.m_9236_().m_45976_(avoidClass, mob.m_20191_().m_82377_(maxDist, 3.0D, maxDist))) {
            double d = e.m_20280_(mob);
            if (e != mob && e.m_6084_() && d <= maxDist * maxDist && d < best && mob.m_142582_(e)) {
                best = d;
                toAvoid = e;
            }
        }
        if (toAvoid == null) return false;
        Vec3 away = new Vec3(mob.m_20185_() - toAvoid.m_20185_(), 0.0D, mob.m_20189_() - toAvoid.m_20189_());
        if (away.m_82556_() < 1.0E-6D) away = new Vec3(1.0D, 0.0D, 0.0D);
        // The flee point is just 16 blocks straight away at the mob's height, with no path
        // checked; the game instead picks a random reachable spot away from the threat and gives
        // up when it finds none.
        flee = mob.m_20182_().m_82549_(away.m_82541_().m_82490_(16.0D));
        return true;
    }

    @Override
    public void m_8056_() { mob.m_21573_().m_26519_(flee.f_82479_, flee.f_82480_, flee.f_82481_, walkSpeedModifier); }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    @Override
    public void m_8041_() { toAvoid = null; }

    @Override
    public void m_8037_() {
        if (toAvoid != null) mob.m_21573_().m_26517_(mob.m_20280_(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier);
    }
}
