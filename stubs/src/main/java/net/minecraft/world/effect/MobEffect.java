// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A status effect: category, colour, an optional per-tick action and attribute modifiers that
 * hold while it lasts (scaled by amplifier + 1).
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** applyEffectTick: the per-tick action; none by default. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** isDurationEffectTick: whether applyEffectTick runs on this tick. */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** isInstantenous */
    public boolean m_8093_() { return false; }

    /** getCategory */
    public MobEffectCategory m_19483_() { return category; }

    /** getColor */
    public int m_19484_() { return color; }

    /** isBeneficial */
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }

    /** getDescriptionId, e.g. "effect.mb.knockdown" */
    public String m_19481_() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        // An unregistered effect gives "effect.unregistered" here; vanilla gives
        // "effect.unregistered_sadface".
        return key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_();
    }

    /** addAttributeModifier */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        // The name is read now, so an effect built and then registered, as in MobEffects, keeps
        // its unregistered name; vanilla reads it later through a supplier.
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), m_19481_(), amount, operation));
        return this;
    }

    /** getAttributeModifiers */
    public Map<Attribute, AttributeModifier> m_19485_() { return attributeModifiers; }

    /** addAttributeModifiers: applied when the effect starts. */
    public void m_6385_(LivingEntity entity, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = map.m_22146_(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.m_22130_(m);
            instance.m_22118_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m.m_22218_() * (amplifier + 1), m.m_22217_()));
        }
    }

    /** removeAttributeModifiers: when the effect ends. */
    public void m_6386_(LivingEntity entity, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = map.m_22146_(e.getKey());
            if (instance != null) instance.m_22130_(e.getValue());
        }
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return key == null ? getClass().getSimpleName() : key.toString();
    }
}
