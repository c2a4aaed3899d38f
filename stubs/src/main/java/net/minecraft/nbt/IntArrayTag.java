// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

import java.util.Arrays;

/** An array of ints. */
public class IntArrayTag implements Tag {
    private int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    /** getAsArray (the live array) */
    public int[] hostArray() {
        return data;
    }

    @Override
    public byte m_7060_() { return 11; }

    @Override
    public IntArrayTag m_6426_() { return new IntArrayTag(data.clone()); }

    @Override
    public String m_7916_() {
        StringBuilder b = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]).append("");
        return b.append(']').toString();
    }

    @Override
    public String toString() { return m_7916_(); }

    @Override
    public boolean equals(Object o) { return o instanceof IntArrayTag a && Arrays.equals(a.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }
}
