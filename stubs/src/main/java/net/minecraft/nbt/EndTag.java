// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

/** The end marker of a compound in the binary format; also the element type of an empty list. */
public final class EndTag implements Tag {
    public static final EndTag f_128534_ = new EndTag();

    private EndTag() {}

    @Override
    public byte m_7060_() { return TAG_END; }

    @Override
    public EndTag m_6426_() { return this; }

    @Override
    public String m_7916_() { return "END"; }
}
