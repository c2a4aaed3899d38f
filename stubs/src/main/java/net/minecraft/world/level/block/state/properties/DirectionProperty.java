// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.Direction;

/** A chosen set of directions, named in lower case ("north"). */
public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, List<Direction> values) {
        super(name);
        if (values.isEmpty()) throw new IllegalArgumentException("no directions for " + name);
        this.values = List.copyOf(values);
    }

    /** create(name, values...) */
    public static DirectionProperty m_61549_(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }

    @Override
    public Collection<Direction> m_6908_() {
        return values;
    }

    @Override
    public String m_6940_(Direction value) {
        return value.name().toLowerCase(Locale.ROOT);
    }
}
