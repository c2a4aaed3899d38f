// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

/** A named block-state property with a fixed, ordered set of values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    /** getName */
    public String m_61708_() {
        return name;
    }

    /** getPossibleValues, in their order (the first is the default of a fresh state). */
    public abstract Collection<T> m_6908_();

    /** getName(value): the value as written in block-state strings and structure files. */
    public abstract String m_6940_(T value);

    /** getValue(String): parses a value name; empty when it is not one of this property's values. */
    public Optional<T> m_6215_(String text) {
        for (T v : m_6908_()) {
            if (m_6940_(v).equals(text)) return Optional.of(v);
        }
        return Optional.empty();
    }

    /** Equal when of the same kind, with the same name and the same values (as vanilla compares them). */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        Property<?> other = (Property<?>) o;
        return name.equals(other.name) && Set.copyOf(m_6908_()).equals(Set.copyOf(other.m_6908_()));
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + Set.copyOf(m_6908_()).hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
