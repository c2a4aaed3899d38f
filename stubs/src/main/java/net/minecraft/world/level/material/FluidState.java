// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.material;

/** The fluid in a block space. */
public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    /** isSource */
    public boolean m_76170_() {
        return type.m_7444_(this);
    }

    /** isEmpty */
    public boolean m_76178_() {
        return type.m_6759_();
    }

    @Override
    public String toString() {
        return type + (m_76170_() ? "[source]" : m_76178_() ? "" : "[flowing]");
    }
}
