// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

/** A block position. Immutable; MutableBlockPos is the changeable kind. */
public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** containing: the block that holds the point (coordinates floored). */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** offset by whole numbers */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        if (dx == 0 && dy == 0 && dz == 0) return this;
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** offset by a vector */
    public BlockPos m_121955_(Vec3i v) {
        return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** subtract */
    public BlockPos m_121996_(Vec3i v) {
        return m_7918_(-v.m_123341_(), -v.m_123342_(), -v.m_123343_());
    }

    /** above */
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    /** above(n) */
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    /** below */
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    /** below(n) */
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }
    /** north */
    public BlockPos m_122012_() { return m_7918_(0, 0, -1); }
    /** south */
    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }
    /** west */
    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); }
    /** east */
    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }
    /** north(n) */
    public BlockPos m_122013_(int n) { return m_7918_(0, 0, -n); }
    /** south(n) */
    public BlockPos m_122020_(int n) { return m_7918_(0, 0, n); }
    /** west(n) */
    public BlockPos m_122025_(int n) { return m_7918_(-n, 0, 0); }
    /** east(n) */
    public BlockPos m_122030_(int n) { return m_7918_(n, 0, 0); }

    /** relative: one step in the direction */
    public BlockPos m_121945_(Direction d) {
        return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
    }

    /** relative: n steps in the direction */
    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    /** immutable: a fixed copy */
    public BlockPos m_7949_() { return this; }

    /** mutable: a changeable copy */
    public BlockPos.MutableBlockPos m_122032_() {
        return new MutableBlockPos(m_123341_(), m_123342_(), m_123343_());
    }

    /** asLong: x 26 bits, z 26 bits, y 12 bits, as the game packs them */
    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL);
    }

    /** of(long): unpacks asLong */
    public static BlockPos m_122022_(long packed) {
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new BlockPos(x, y, z);
    }

    /** betweenClosed: every position in the box spanned by the two corners, both included. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.m_123341_(), b.m_123341_()), x1 = Math.max(a.m_123341_(), b.m_123341_());
        int y0 = Math.min(a.m_123342_(), b.m_123342_()), y1 = Math.max(a.m_123342_(), b.m_123342_());
        int z0 = Math.min(a.m_123343_(), b.m_123343_()), z1 = Math.max(a.m_123343_(), b.m_123343_());
        // Each position is a new immutable one in a full list, x fastest then z then y; the game
        // yields one reused mutable position, x fastest then y then z.
        List<BlockPos> all = new ArrayList<>();
        for (int y = y0; y <= y1; y++)
            for (int z = z0; z <= z1; z++)
                for (int x = x0; x <= x1; x++) all.add(new BlockPos(x, y, z));
        return all;
    }

    /** A position that can be moved in place. */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        /** set */
        public MutableBlockPos m_122178_(int x, int y, int z) {
            m_142451_(x);
            m_142448_(y);
            m_142443_(z);
            return this;
        }

        /** set from another position */
        public MutableBlockPos m_122190_(Vec3i v) {
            return m_122178_(v.m_123341_(), v.m_123342_(), v.m_123343_());
        }

        /** move one step in the direction */
        public MutableBlockPos m_122173_(Direction d) {
            return m_122178_(m_123341_() + d.m_122429_(), m_123342_() + d.m_122430_(), m_123343_() + d.m_122431_());
        }

        /** move by whole numbers */
        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            return m_122178_(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
        }

        @Override
        public BlockPos m_7918_(int dx, int dy, int dz) {
            return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(this);
        }
    }
}
