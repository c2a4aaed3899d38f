// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla fluids the host uses: empty and water. */
public final class Fluids {
    private Fluids() {}

    /** EMPTY */
    public static final Fluid f_76191_ = register("empty", new Fluid() {
        @Override
        public boolean m_7444_(FluidState state) {
            return false;
        }

        @Override
        public boolean m_6759_() {
            return true;
        }
    });
    /** FLOWING_WATER */
    public static final FlowingFluid f_76192_ = register("flowing_water", new Water(false));
    /** WATER */
    public static final FlowingFluid f_76193_ = register("water", new Water(true));

    private static <F extends Fluid> F register(String name, F fluid) {
        ForgeRegistries.FLUIDS.hostRegister(new ResourceLocation("minecraft", name), fluid);
        return fluid;
    }

    /**
     * Each water form here has a single state with no level or falling value, unlike vanilla,
     * where flowing water's states carry a level from 1 to 8.
     */
    private static final class Water extends FlowingFluid {
        private final boolean source;

        Water(boolean source) {
            this.source = source;
        }

        @Override
        public Fluid m_5615_() {
            return f_76193_;
        }

        @Override
        public Fluid m_5613_() {
            return f_76192_;
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return source;
        }
    }
}
