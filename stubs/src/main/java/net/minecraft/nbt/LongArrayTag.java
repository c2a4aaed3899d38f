// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

import java.util.Arrays;

/** An array of longs. */
public class LongArrayTag implements Tag {
    private long[] data;

    public LongArrayTag(long[] data) {
        this.data = data;
    }

    /** getAsArray (the live array) */
    public long[] hostArray() {
        return data;
    }

    @Override
    public byte m_7060_() { return 12; }

    @Override
    public LongArrayTag m_6426_() { return new LongArrayTag(data.clone()); }

    @Override
    public String m_7916_() {
        StringBuilder b = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]).append("L");
        return b.append(']').toString();
    }

    @Override
    public String toString() { return m_7916_(); }

    @Override
    public boolean equals(Object o) { return o instanceof LongArrayTag a && Arrays.equals(a.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }
}
