// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.material;

/** A fluid with a still (source) and a flowing form. */
public abstract class FlowingFluid extends Fluid {
    /** getSource: the still form. */
    public abstract Fluid m_5615_();

    /** getFlowing: the flowing form. */
    public abstract Fluid m_5613_();
}
