// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

import java.util.UUID;

/** NBT helpers. */
public final class NbtUtils {
    private NbtUtils() {}

    /** createUUID: a UUID as an int array tag of four ints (high to low) */
    public static IntArrayTag m_129226_(UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        return new IntArrayTag(new int[] {(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    /** loadUUID: reads a tag written by createUUID */
    public static UUID m_129233_(Tag tag) {
        if (!(tag instanceof IntArrayTag a) || a.hostArray().length != 4) {
            throw new IllegalArgumentException("Could not convert " + tag + " to a UUID: expected an int array of length 4");
        }
        int[] v = a.hostArray();
        return new UUID((long) v[0] << 32 | (v[1] & 0xFFFFFFFFL), (long) v[2] << 32 | (v[3] & 0xFFFFFFFFL));
    }
}
