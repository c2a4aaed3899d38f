// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.Map;
import java.util.LinkedHashMap;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

/** The attribute instances of one entity, made on first use from its type's supplier. */
public class AttributeMap {
    private final AttributeSupplier supplier;
    /**
     * Unlike the game's map, no set of changed attributes is collected for sending to clients.
     */
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** getInstance: null when the entity's type has no such attribute. */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) {
            instance = supplier.hostCreateInstance(attribute);
            if (instance != null) instances.put(attribute, instance);
        }
        return instance;
    }

    /** hasAttribute */
    public boolean m_22171_(Attribute attribute) { return instances.containsKey(attribute) || supplier.m_22246_(attribute); }

    /** getValue */
    public double m_22181_(Attribute attribute) {
        // The game reads the supplier when no instance exists yet; this makes and keeps one.
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    /** getBaseValue */
    public double m_22185_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22115_();
    }

    /** addTransientAttributeModifiers */
    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = m_22146_(attribute);
            if (instance != null) {
                instance.m_22130_(modifier);
                instance.m_22118_(modifier);
            }
        });
    }

    /** removeAttributeModifiers */
    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = instances.get(attribute);
            if (instance != null) instance.m_22130_(modifier);
        });
    }

    /** The instances made so far. */
    public Collection<AttributeInstance> hostInstances() { return instances.values(); }

    /** assignValues: copies every instance of the other map (client mirror). */
    public void m_22159_(AttributeMap other) {
        for (AttributeInstance theirs : other.instances.values()) {
            AttributeInstance mine = m_22146_(theirs.m_22099_());
            if (mine != null) mine.m_22102_(theirs);
        }
    }
}
