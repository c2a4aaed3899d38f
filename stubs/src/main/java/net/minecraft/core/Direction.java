// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core;

import java.util.Locale;

/** The six block faces. */
public enum Direction {
    DOWN(0, 1, -1, 0, -1, 0),
    UP(1, 0, -1, 0, 1, 0),
    NORTH(2, 3, 2, 0, 0, -1),
    SOUTH(3, 2, 0, 0, 0, 1),
    WEST(4, 5, 1, -1, 0, 0),
    EAST(5, 4, 3, 1, 0, 0);

    private final int data3d;
    private final int opposite;
    private final int data2d;
    private final Vec3i normal;

    Direction(int data3d, int opposite, int data2d, int sx, int sy, int sz) {
        this.data3d = data3d;
        this.opposite = opposite;
        this.data2d = data2d;
        this.normal = new Vec3i(sx, sy, sz);
    }

    /** get3DDataValue */
    public int m_122411_() { return data3d; }
    /** get2DDataValue: south 0, west 1, north 2, east 3; -1 for up and down */
    public int m_122416_() { return data2d; }
    /** getOpposite */
    public Direction m_122424_() { return values()[opposite]; }
    /** getStepX */
    public int m_122429_() { return normal.m_123341_(); }
    /** getStepY */
    public int m_122430_() { return normal.m_123342_(); }
    /** getStepZ */
    public int m_122431_() { return normal.m_123343_(); }
    /** getNormal */
    public Vec3i m_122436_() { return normal; }

    /** getClockWise (seen from above); only for horizontal faces */
    public Direction m_122427_() {
        if (data2d < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return m_122407_(data2d + 1);
    }

    /** getCounterClockWise */
    public Direction m_122428_() {
        if (data2d < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return m_122407_(data2d + 3);
    }

    /** getAxis */
    public Axis m_122434_() {
        return normal.m_123341_() != 0 ? Axis.X : normal.m_123342_() != 0 ? Axis.Y : Axis.Z;
    }

    /** toYRot: south 0, west 90, north 180, east 270 */
    public float m_122435_() {
        return (float) ((data2d & 3) * 90);
    }

    /** getName */
    public String m_122433_() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** getSerializedName */
    public String m_7912_() {
        return m_122433_();
    }

    /** from3DDataValue */
    public static Direction m_122376_(int value) {
        return values()[Math.floorMod(value, 6)];
    }

    /** from2DDataValue */
    public static Direction m_122407_(int value) {
        switch (Math.floorMod(value, 4)) {
            case 0: return SOUTH;
            case 1: return WEST;
            case 2: return NORTH;
            default: return EAST;
        }
    }

    /** fromYRot: the horizontal face nearest to a yaw */
    public static Direction m_122364_(double yaw) {
        return m_122407_((int) Math.floor(yaw / 90.0D + 0.5D) & 3);
    }

    /** byName, or null */
    public static Direction m_122402_(String name) {
        if (name == null) return null;
        for (Direction d : values()) if (d.m_122433_().equals(name.toLowerCase(Locale.ROOT))) return d;
        return null;
    }

    @Override
    public String toString() {
        return m_122433_();
    }

    /** The three axes. */
    public enum Axis {
        X, Y, Z;

        /** isVertical */
        public boolean m_122478_() { return this == Y; }
        /** isHorizontal */
        public boolean m_122479_() { return this != Y; }
        /** getName */
        public String m_122477_() { return name().toLowerCase(Locale.ROOT); }

        /** choose: the value of this axis out of x, y, z */
        public double m_6150_(double x, double y, double z) {
            return this == X ? x : this == Y ? y : z;
        }
    }
}
