// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another, tested against blocks' collision shapes (fluids ignored). */
public class ClipContext {
    final Vec3 from;
    final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    @Nullable
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "ClipContext{" + from + " -> " + to + ", " + block + ", " + fluid + ", " + entity + "}";
    }

    /** Which block shape stops the ray. */
    public enum Block {
        /**
         * Vanilla also has OUTLINE and VISUAL; only COLLIDER exists here.
         */
        COLLIDER
    }

    /** Which fluids stop the ray. */
    public enum Fluid {
        NONE
    }
}
