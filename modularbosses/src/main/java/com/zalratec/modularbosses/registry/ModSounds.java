/*
 * Keeps the mod's sound events in one deferred register under the "mb" namespace. Each constant is
 * a RegistryObject whose SoundEvent is only built when register(IEventBus) has attached
 * SOUND_EVENTS to a bus and registration runs. The two register methods are overloads: one adds an
 * entry, the other hooks the whole register to the bus.
 */
package com.zalratec.modularbosses.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Sound events the mod's entities play, each under the id "mb:<name>". */
public final class ModSounds {

    /**
     * Declared before the constants because their initializers call register(name), which reads
     * this field. Java runs static initializers in text order, so placing it below them would
     * leave it null at that point.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mb");

    public static final RegistryObject<SoundEvent> HEART_UP = register("heart_up");
    public static final RegistryObject<SoundEvent> HEART_DOWN = register("heart_down");
    public static final RegistryObject<SoundEvent> SKULL_HIT = register("skull_hit");
    public static final RegistryObject<SoundEvent> TATTERS_LIVE = register("tatters_live");
    public static final RegistryObject<SoundEvent> TATTERS_HURT = register("tatters_hurt");
    public static final RegistryObject<SoundEvent> TATTERS_DEATH = register("tatters_death");
    public static final RegistryObject<SoundEvent> TATTERS_TELEPORT = register("tatters_teleport");
    public static final RegistryObject<SoundEvent> BOULDER_HIT = register("boulder_hit");
    public static final RegistryObject<SoundEvent> CHORP_HURT = register("chorp_hurt");
    public static final RegistryObject<SoundEvent> CHORP_DEATH = register("chorp_death");
    public static final RegistryObject<SoundEvent> CHORP_SLIME = register("chorp_slime");

    private ModSounds() {}

    /** Variable range: the sound is heard as far as its volume carries it. */
    private static RegistryObject<SoundEvent> register(String name) {
        // The entry name and the ResourceLocation path are the same string, so the registry id and
        // the event's own id always match.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("mb", name)));
    }

    /**
     * Must run before registration, or none of the constants above ever gets a value.
     */
    public static void register(IEventBus bus) {
        SOUND_EVENTS.register(bus);
    }
}
