// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

/** Forge's shared description of a fluid (light, density, viscosity, swimming, drowning). */
public class FluidType {
    /**
     * Forge's FluidType gives these values out through getters such as getLightLevel, getDensity
     * and getViscosity. This stub has no getters, so the values show only in toString.
     */
    private final int lightLevel;
    private final int density;
    private final int viscosity;
    private final boolean canSwim;
    private final boolean canDrown;

    public FluidType(Properties properties) {
        this.lightLevel = properties.lightLevel;
        this.density = properties.density;
        this.viscosity = properties.viscosity;
        this.canSwim = properties.canSwim;
        this.canDrown = properties.canDrown;
    }

    /** Client-side extensions (textures); the client host asks for them. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    @Override
    public String toString() {
        return "FluidType{light=" + lightLevel + ", density=" + density + ", viscosity=" + viscosity
                + ", canSwim=" + canSwim + ", canDrown=" + canDrown + "}";
    }

    public static final class Properties {
        private int lightLevel = 0;
        private int density = 1000;
        private int viscosity = 1000;
        private boolean canSwim = true;
        private boolean canDrown = true;

        private Properties() {}

        public static Properties create() {
            return new Properties();
        }

        public Properties lightLevel(int lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties density(int density) {
            this.density = density;
            return this;
        }

        public Properties viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Properties canSwim(boolean canSwim) {
            this.canSwim = canSwim;
            return this;
        }

        public Properties canDrown(boolean canDrown) {
            this.canDrown = canDrown;
            return this;
        }
    }
}
