// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

/** A int number tag. */
public class IntTag extends NumericTag {
    /**
     * No equals here; Minecraft's number tags compare by value.
     */
    private final int value;

    private IntTag(int value) {
        this.value = value;
    }

    /** valueOf */
    public static IntTag m_128679_(int value) {
        return new IntTag(value);
    }

    @Override
    public byte m_7060_() { return 3; }

    @Override
    public IntTag m_6426_() { return this; }

    @Override
    public Number m_8103_() { return Integer.valueOf(value); }

    @Override
    public String m_7916_() { return value + ""; }
}
