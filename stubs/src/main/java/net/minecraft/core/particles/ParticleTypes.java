// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod spawns. */
public final class ParticleTypes {
    private ParticleTypes() {}

    /** LARGE_SMOKE */
    public static final SimpleParticleType f_123755_ = register("large_smoke", new SimpleParticleType(false));
    /** LAVA */
    public static final SimpleParticleType f_123756_ = register("lava", new SimpleParticleType(false));
    /** POOF */
    public static final SimpleParticleType f_123759_ = register("poof", new SimpleParticleType(false));
    /** BLOCK (block crumbs, carries a block state) */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>(false));

    private static <T extends ParticleType<?>> T register(String name, T type) {
        type.hostId = "minecraft:" + name;
        ForgeRegistries.PARTICLE_TYPES.hostRegister(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
