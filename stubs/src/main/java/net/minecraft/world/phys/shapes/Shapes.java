// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

/** Makers of block shapes. */
public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    /** empty */
    public static VoxelShape m_83040_() { return EMPTY; }
    /** block: the full cube */
    public static VoxelShape m_83144_() { return BLOCK; }

    /** box: in block units; a box with no volume gives the empty shape */
    public static VoxelShape m_83048_(double x0, double y0, double z0, double x1, double y1, double z1) {
        // The game throws when a min exceeds its max; this stub returns empty instead.
        if (x0 >= x1 || y0 >= y1 || z0 >= z1) return EMPTY;
        return new VoxelShape(List.of(new AABB(x0, y0, z0, x1, y1, z1)));
    }

    /** create(AABB) */
    public static VoxelShape m_83064_(AABB box) {
        return m_83048_(box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_);
    }

    /** or: the union of two shapes */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        List<AABB> all = new ArrayList<>(a.m_83299_());
        all.addAll(b.m_83299_());
        return new VoxelShape(all);
    }

    /** or: the union of many shapes */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        VoxelShape s = first;
        for (VoxelShape o : others) s = m_83110_(s, o);
        return s;
    }
}
