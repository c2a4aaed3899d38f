// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

/** A double number tag. */
public class DoubleTag extends NumericTag {
    /**
     * No equals here; Minecraft's number tags compare by value.
     */
    private final double value;

    private DoubleTag(double value) {
        this.value = value;
    }

    /** valueOf */
    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }

    @Override
    public byte m_7060_() { return 6; }

    @Override
    public DoubleTag m_6426_() { return this; }

    @Override
    public Number m_8103_() { return Double.valueOf(value); }

    @Override
    public String m_7916_() { return value + "d"; }
}
