// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

/** A long number tag. */
public class LongTag extends NumericTag {
    private final long value;

    private LongTag(long value) {
        this.value = value;
    }

    /** valueOf */
    public static LongTag m_128882_(long value) {
        return new LongTag(value);
    }

    @Override
    public byte m_7060_() { return 4; }

    @Override
    public LongTag m_6426_() { return this; }

    @Override
    public Number m_8103_() { return Long.valueOf(value); }

    @Override
    public String m_7916_() { return value + "L"; }
}
