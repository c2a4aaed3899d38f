// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.phys;

/** What a ray or moving thing hit, and where. */
public abstract class HitResult {
    /** location */
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) {
        this.f_82445_ = location;
    }

    /** getLocation */
    public Vec3 m_82450_() {
        return f_82445_;
    }

    /** getType */
    public abstract Type m_6662_();

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
