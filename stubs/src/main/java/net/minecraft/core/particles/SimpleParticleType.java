// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core.particles;

/** A particle type without extra data; it is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }

    @Override
    public String m_5942_() {
        return hostId;
    }
}
