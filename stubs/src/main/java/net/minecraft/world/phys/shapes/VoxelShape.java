// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.phys.AABB;

/** A block shape kept as a list of boxes in block-local coordinates (0..1). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    /** isEmpty */
    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        // Read-only here; the game returns a new mutable list each call.
        return boxes;
    }

    /** bounds: the box round all parts; fails on an empty shape as the game does */
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB all = boxes.get(0);
        for (AABB b : boxes) all = all.m_82367_(b);
        return all;
    }

    /** move */
    public VoxelShape m_83216_(double x, double y, double z) {
        List<AABB> moved = new ArrayList<>();
        for (AABB b : boxes) moved.add(b.m_82386_(x, y, z));
        return new VoxelShape(moved);
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
