// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/** An effect on an entity: duration left in ticks and amplifier (level - 1). */
public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    /** getEffect */
    public MobEffect m_19544_() { return effect; }

    /** getDuration */
    public int m_19557_() { return duration; }

    /** getAmplifier */
    public int m_19564_() { return amplifier; }

    /** isAmbient */
    public boolean m_19571_() { return ambient; }

    /** isVisible */
    public boolean m_19572_() { return visible; }

    /** showIcon */
    public boolean m_19575_() { return showIcon; }

    /** update: a stronger or longer instance of the same effect replaces the values. */
    public boolean m_19558_(MobEffectInstance other) {
        // Unlike Minecraft, this stub keeps no hidden weaker instance and never takes the other
        // instance's ambient, particle or icon flags.
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        return changed;
    }

    /** tick: runs the effect's action when due and counts down; false once it has run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onExpire) {
        // The onExpire callback is ignored here, and a duration of -1 simply ends the effect,
        // where Minecraft treats it as endless.
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    /** getDescriptionId */
    public String m_19576_() { return effect.m_19481_(); }

    /** save */
    public CompoundTag m_19555_(CompoundTag tag) {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        tag.m_128359_("forge:id", key == null ? "" : key.toString());
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }

    /** load: null when the effect id is unknown. */
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.m_128461_("forge:id")));
        if (effect == null) return null;
        // Missing ShowParticles reads as false and missing ShowIcon as true, whereas Minecraft
        // defaults particles to true and the icon to the particle setting.
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"),
                tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), !tag.m_128441_("ShowIcon") || tag.m_128471_("ShowIcon"));
    }

    @Override
    public int compareTo(MobEffectInstance o) {
        return Integer.compare(o.duration, duration);
    }

    @Override
    public String toString() {
        return effect + (amplifier > 0 ? " x" + (amplifier + 1) : "") + ", " + duration + "t";
    }
}
