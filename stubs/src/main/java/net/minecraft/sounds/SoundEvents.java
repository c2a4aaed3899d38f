// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla sounds the mod plays. The ids are only recorded (printed at debug level); they
 * follow the field names as far as they could be worked out from the call sites.
 */
public final class SoundEvents {
    private SoundEvents() {}

    /** ARROW_SHOOT (the Legend's Bow's normal arrow) */
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    /** the Eyeball Octopus beam shot */
    public static final SoundEvent f_11895_ = register("entity.fishing_bobber.throw");
    /** the Skull's death sound */
    public static final SoundEvent f_11920_ = register("entity.ghast.death");
    /** the Legend's Bow's energy arrow shot */
    public static final SoundEvent f_11937_ = register("entity.ghast.shoot");
    /** a mob step sound (chorps, at volume 0.15) */
    public static final SoundEvent f_12614_ = register("entity.zombie.step");

    private static SoundEvent register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        SoundEvent sound = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.hostRegister(id, sound);
        return sound;
    }
}
