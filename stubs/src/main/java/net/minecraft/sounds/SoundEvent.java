// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound by id; the stand-in records sounds instead of playing them. */
public class SoundEvent {
    private final ResourceLocation location;
    private final float range;
    private final boolean fixedRange;

    private SoundEvent(ResourceLocation location, float range, boolean fixedRange) {
        this.location = location;
        this.range = range;
        this.fixedRange = fixedRange;
    }

    /** createVariableRangeEvent: heard farther when louder */
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location, 16.0F, false);
    }

    /** createFixedRangeEvent */
    public static SoundEvent m_262856_(ResourceLocation location, float range) {
        return new SoundEvent(location, range, true);
    }

    /** getLocation */
    public ResourceLocation m_11660_() {
        return location;
    }

    /** getRange: how far away the sound is heard at the given volume */
    public float m_215668_(float volume) {
        return fixedRange ? range : (volume > 1.0F ? 16.0F * volume : 16.0F);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
