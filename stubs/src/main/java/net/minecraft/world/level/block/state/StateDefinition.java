// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

/** Every combination of an owner's property values, each made once as a state object. */
public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final List<S> states;
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues;

    private StateDefinition(O owner, List<Property<?>> properties,
                            BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> base : combos) {
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(base);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        List<S> made = new ArrayList<>();
        Map<Map<Property<?>, Comparable<?>>, S> index = new HashMap<>();
        for (Map<Property<?>, Comparable<?>> m : combos) {
            S state = factory.apply(owner, Collections.unmodifiableMap(m));
            made.add(state);
            index.put(m, state);
        }
        this.states = Collections.unmodifiableList(made);
        this.byValues = index;
    }

    /** any: the first state, each property at its first value. */
    public S m_61090_() {
        return states.get(0);
    }

    /** getPossibleStates */
    public List<S> m_61056_() {
        return states;
    }

    /** getProperty(name), or null. */
    public Property<?> m_61081_(String name) {
        for (Property<?> p : properties) {
            if (p.m_61708_().equals(name)) return p;
        }
        return null;
    }

    /** The state holding exactly these values (null when there is none). */
    public S hostStateFor(Map<Property<?>, Comparable<?>> values) {
        return byValues.get(values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                for (Property<?> have : properties) {
                    // Only duplicate names are rejected here; vanilla also rejects names outside
                    // lower-case letters, digits and underscores, and properties with fewer than
                    // two values.
                    if (have.m_61708_().equals(p.m_61708_())) {
                        throw new IllegalArgumentException("duplicate property " + p.m_61708_() + " on " + owner);
                    }
                }
                properties.add(p);
            }
            return this;
        }

        /** Builds the definition, making one state per value combination with the factory. */
        public StateDefinition<O, S> hostCreate(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
