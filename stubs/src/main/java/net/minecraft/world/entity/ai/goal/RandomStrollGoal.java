// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Now and then (1 in interval per tick) walks to a random spot within 10 blocks. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    protected double wantedX, wantedY, wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_21216_() >= 100 || mob.m_217043_().m_188503_(interval) != 0) return false;
        Vec3 pos = m_7037_();
        if (pos == null) return false;
        wantedX = pos.f_82479_;
        wantedY = pos.f_82480_;
        wantedZ = pos.f_82481_;
        return true;
    }

    /** getPosition: a random spot round the mob at its height. */
    protected Vec3 m_7037_() {
        // Unlike the game, which varies the height by up to 7 blocks, the spot keeps the mob's
        // height.
        return new Vec3(mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10, mob.m_20186_(),
                mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10);
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() { mob.m_21573_().m_26519_(wantedX, wantedY, wantedZ, speedModifier); }

    @Override
    public void m_8041_() { mob.m_21573_().m_26573_(); }
}
