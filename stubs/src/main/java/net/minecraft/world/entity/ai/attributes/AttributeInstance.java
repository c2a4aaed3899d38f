// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

/** One attribute of one entity: a base value and the modifiers on it. */
public class AttributeInstance {
    private final Attribute attribute;
    /**
     * Unlike the game, there is no separate set of permanent modifiers to save and no change
     * notice for syncing.
     */
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    /** getAttribute */
    public Attribute m_22099_() { return attribute; }

    /** getBaseValue */
    public double m_22115_() { return baseValue; }

    /** setBaseValue */
    public void m_22100_(double value) { this.baseValue = value; }

    /** getModifiers */
    public Collection<AttributeModifier> m_22122_() { return Collections.unmodifiableCollection(modifiers.values()); }

    /** getModifier */
    @Nullable
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    /** hasModifier */
    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); }

    /** addTransientModifier */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier) { m_22118_(modifier); }

    /** removeModifier */
    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); }

    /** removeModifier by id */
    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** getValue: base + additions, then x(1 + sum of MULTIPLY_BASE), then x(1 + each MULTIPLY_TOTAL). */
    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
        double result = value;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0D + m.m_22218_();
        return attribute.m_6740_(result);
    }

    /** replaceFrom: copies base and modifiers (client mirror). */
    public void m_22102_(AttributeInstance other) {
        this.baseValue = other.baseValue;
        this.modifiers.clear();
        this.modifiers.putAll(other.modifiers);
    }
}
