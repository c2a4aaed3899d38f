// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

/** A float number tag. */
public class FloatTag extends NumericTag {
    /**
     * No equals here; Minecraft's number tags compare by value.
     */
    private final float value;

    private FloatTag(float value) {
        this.value = value;
    }

    /** valueOf */
    public static FloatTag m_128566_(float value) {
        return new FloatTag(value);
    }

    @Override
    public byte m_7060_() { return 5; }

    @Override
    public FloatTag m_6426_() { return this; }

    @Override
    public Number m_8103_() { return Float.valueOf(value); }

    @Override
    public String m_7916_() { return value + "f"; }
}
