// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Runs a mob's goals: each tick, running goals that can no longer go on stop; then, in the order
 * they were added, a goal that can start takes its flags from running goals of a bigger priority
 * number (which stop); then the running goals tick.
 */
public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean m_8036_() { return false; }
    });

    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    /**
     * Unlike the game, there is no disabled-flag set, so a flag can never be blocked to stop or
     * hold back goals.
     */
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public GoalSelector() {
    }

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** removeGoal */
    public void m_25363_(Goal goal) {
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.m_26015_() == goal) {
                if (w.m_7620_()) w.m_8041_();
                availableGoals.remove(w);
            }
        }
        lockedFlags.values().removeIf(w -> w.m_26015_() == goal);
    }

    /** tick */
    public void m_25373_() {
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_() && !w.m_8045_()) w.m_8041_();
        }
        lockedFlags.values().removeIf(w -> !w.m_7620_());
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_()) continue;
            boolean free = true;
            for (Goal.Flag flag : w.m_7684_()) {
                if (!lockedFlags.getOrDefault(flag, NO_GOAL).m_26002_(w)) {
                    free = false;
                    break;
                }
            }
            if (free && w.m_8036_()) {
                for (Goal.Flag flag : w.m_7684_()) {
                    WrappedGoal old = lockedFlags.getOrDefault(flag, NO_GOAL);
                    old.m_8041_();
                    lockedFlags.put(flag, w);
                }
                w.m_8056_();
            }
        }
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_()) w.m_8037_();
        }
    }

    /** getAvailableGoals */
    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    /** getRunningGoals */
    public Stream<WrappedGoal> m_25386_() { return availableGoals.stream().filter(WrappedGoal::m_7620_); }
}
