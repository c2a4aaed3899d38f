// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraftforge.registries.ForgeRegistries;

/** A fluid type (water, a mod's acid...); its one state tells source from flowing. */
public abstract class Fluid {
    private FluidState defaultState;

    /** defaultFluidState */
    public final FluidState m_76145_() {
        if (defaultState == null) defaultState = new FluidState(this);
        return defaultState;
    }

    /** isSource(state) */
    public abstract boolean m_7444_(FluidState state);

    /** isEmpty: true only for the empty fluid. */
    public boolean m_6759_() {
        return false;
    }

    @Override
    public String toString() {
        Object id = ForgeRegistries.FLUIDS.getKey(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }
}
