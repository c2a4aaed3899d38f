// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core;

/** An integer x/y/z triple; BlockPos builds on it. */
public class Vec3i implements Comparable<Vec3i> {
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int m_123341_() { return x; }
    /** getY */
    public int m_123342_() { return y; }
    /** getZ */
    public int m_123343_() { return z; }

    /** setX (only mutable subclasses use it) */
    protected Vec3i m_142451_(int x) { this.x = x; return this; }
    /** setY */
    protected Vec3i m_142448_(int y) { this.y = y; return this; }
    /** setZ */
    protected Vec3i m_142443_(int z) { this.z = z; return this; }

    /** distSqr: squared distance between the two points. */
    public double m_123331_(Vec3i other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distManhattan */
    public int m_123333_(Vec3i other) {
        return Math.abs(x - other.x) + Math.abs(y - other.y) + Math.abs(z - other.z);
    }

    /** closerThan: strictly within the given distance. */
    public boolean m_123314_(Vec3i other, double distance) {
        return m_123331_(other) < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i v)) return false;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vec3i o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
