// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** A goal with its priority and whether it runs. */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** canBeReplacedBy: by an interruptable goal of a smaller priority number. */
    public boolean m_26002_(WrappedGoal other) {
        return m_6767_() && other.priority < priority;
    }

    @Override public boolean m_8036_() { return goal.m_8036_(); }
    @Override public boolean m_8045_() { return goal.m_8045_(); }
    @Override public boolean m_6767_() { return goal.m_6767_(); }

    @Override
    public void m_8056_() {
        if (!running) {
            running = true;
            goal.m_8056_();
        }
    }

    @Override
    public void m_8041_() {
        if (running) {
            running = false;
            goal.m_8041_();
        }
    }

    @Override public boolean m_183429_() { return goal.m_183429_(); }
    @Override public void m_8037_() { goal.m_8037_(); }
    @Override public EnumSet<Flag> m_7684_() { return goal.m_7684_(); }

    /** isRunning */
    public boolean m_7620_() { return running; }

    /** getPriority */
    public int m_26012_() { return priority; }

    /** getGoal */
    public Goal m_26015_() { return goal; }

    @Override
    public boolean equals(Object o) {
        return o instanceof WrappedGoal w && w.goal.equals(goal);
    }

    @Override
    public int hashCode() { return goal.hashCode(); }
}
