// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

/** A short number tag. */
public class ShortTag extends NumericTag {
    private final short value;

    private ShortTag(short value) {
        this.value = value;
    }

    /** valueOf */
    public static ShortTag m_129258_(short value) {
        return new ShortTag(value);
    }

    @Override
    public byte m_7060_() { return 2; }

    @Override
    public ShortTag m_6426_() { return this; }

    @Override
    public Number m_8103_() { return Short.valueOf(value); }

    @Override
    public String m_7916_() { return value + "s"; }
}
