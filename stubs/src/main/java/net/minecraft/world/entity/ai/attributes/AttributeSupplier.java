// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** The attributes (with base values) an entity type starts with. */
public class AttributeSupplier {
    private final Map<Attribute, Double> bases;

    AttributeSupplier(Map<Attribute, Double> bases) {
        this.bases = Map.copyOf(bases);
    }

    /** builder */
    public static Builder m_22244_() { return new Builder(); }

    /** hasAttribute */
    public boolean m_22246_(Attribute attribute) { return bases.containsKey(attribute); }

    /** getBaseValue */
    public double m_22253_(Attribute attribute) {
        // getValue returns this unclamped; the game's supplier getValue passes it through the
        // attribute's range.
        Double v = bases.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    /** getValue (no modifiers in a supplier) */
    public double m_22245_(Attribute attribute) { return m_22253_(attribute); }

    /** createInstance: a fresh instance at the base value, or null when the type lacks it. */
    @Nullable
    public AttributeInstance hostCreateInstance(Attribute attribute) {
        Double v = bases.get(attribute);
        if (v == null) return null;
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.m_22100_(v);
        return instance;
    }

    /** Builder: add(attribute[, base]) then build(). */
    public static class Builder {
        private final Map<Attribute, Double> bases = new LinkedHashMap<>();

        /** add with the attribute's default */
        public Builder m_22266_(Attribute attribute) {
            bases.put(attribute, attribute.m_22082_());
            return this;
        }

        /** add with a base value */
        public Builder m_22268_(Attribute attribute, double base) {
            bases.put(attribute, base);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(bases);
        }
    }
}
