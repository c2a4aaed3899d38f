// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core.particles;

/** What a particle spawn carries: its type and any extra data. */
public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();

    /** writeToString: the type id plus any data, used when particles are recorded. */
    String m_5942_();
}
