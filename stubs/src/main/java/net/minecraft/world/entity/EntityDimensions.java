// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Width and height of an entity; the box is centred on x/z and rises from y. */
public class EntityDimensions {
    /** width */
    public final float f_20377_;
    /** height */
    public final float f_20378_;
    /** fixed: not scaled with the entity */
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.f_20377_ = width;
        this.f_20378_ = height;
        this.f_20379_ = fixed;
    }

    /** scalable */
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    /** fixed */
    public static EntityDimensions m_20398_(float width, float height) {
        return new EntityDimensions(width, height, true);
    }

    /** scale */
    public EntityDimensions m_20388_(float factor) {
        return f_20379_ || factor == 1.0F ? this : m_20395_(f_20377_ * factor, f_20378_ * factor);
    }

    /** makeBoundingBox */
    public AABB m_20393_(double x, double y, double z) {
        double h = f_20377_ / 2.0;
        return new AABB(x - h, y, z - h, x + h, y + f_20378_, z + h);
    }

    /** makeBoundingBox(Vec3) */
    public AABB m_20384_(Vec3 pos) {
        return m_20393_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + f_20377_ + ", h=" + f_20378_ + ", fixed=" + f_20379_;
    }
}
