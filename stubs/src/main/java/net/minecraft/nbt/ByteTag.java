// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

/** A byte number tag. */
public class ByteTag extends NumericTag {
    /**
     * No equals here; Minecraft's number tags compare by value.
     */
    private final byte value;

    private ByteTag(byte value) {
        this.value = value;
    }

    /** valueOf */
    public static ByteTag m_128266_(byte value) {
        return new ByteTag(value);
    }

    @Override
    public byte m_7060_() { return 1; }

    @Override
    public ByteTag m_6426_() { return this; }

    @Override
    public Number m_8103_() { return Byte.valueOf(value); }

    @Override
    public String m_7916_() { return value + "b"; }
}
