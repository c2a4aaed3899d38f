// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** One thing a mob may do; the selector starts, ticks and stops it. */
public abstract class Goal {
    /** What a goal takes hold of; two running goals never share a flag. */
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** canUse */
    public abstract boolean m_8036_();

    /** canContinueToUse */
    public boolean m_8045_() { return m_8036_(); }

    /** isInterruptable */
    public boolean m_6767_() { return true; }

    /** start */
    public void m_8056_() {
    }

    /** stop */
    public void m_8041_() {
    }

    /** requiresUpdateEveryTick */
    public boolean m_183429_() { return false; }

    /** tick */
    public void m_8037_() {
    }

    /** setFlags */
    public void m_7021_(EnumSet<Flag> newFlags) {
        flags.clear();
        flags.addAll(newFlags);
    }

    /** getFlags */
    public EnumSet<Flag> m_7684_() { return flags; }

    /** adjustedTickDelay: the stand-in ticks goals every tick, so delays stay as given. */
    protected int m_183277_(int ticks) { return ticks; }

    /** reducedTickDelay */
    protected static int m_186073_(int ticks) { return ticks; }

    @Override
    public String toString() { return getClass().getSimpleName(); }
}
