// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

/** An attribute whose value is kept between a minimum and a maximum. */
public class RangedAttribute extends Attribute {
    private final double min;
    private final double max;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        // Unlike the game, this does not check that min <= default <= max.
        this.min = min;
        this.max = max;
    }

    /** getMinValue */
    public double m_147362_() { return min; }

    /** getMaxValue */
    public double m_147363_() { return max; }

    @Override
    public double m_6740_(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }
}
