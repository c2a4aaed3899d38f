// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Asks the mob to jump on its next movement step. */
public class JumpControl {
    protected final Mob mob;
    protected boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    /** jump */
    public void m_24901_() { jump = true; }

    /** tick */
    public void m_8124_() {
        mob.m_6862_(jump);
        jump = false;
    }
}
