// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core.particles;

/** A kind of particle; the id is set when ParticleTypes registers it. */
public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    String hostId = "unregistered";

    public ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }

    /** getOverrideLimiter */
    public boolean m_123742_() {
        return overrideLimiter;
    }

    @Override
    public String toString() {
        return hostId;
    }
}
