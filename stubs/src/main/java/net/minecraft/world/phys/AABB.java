// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;

/** An axis-aligned box. */
public class AABB {
    /** minX */
    public final double f_82288_;
    /** minY */
    public final double f_82289_;
    /** minZ */
    public final double f_82290_;
    /** maxX */
    public final double f_82291_;
    /** maxY */
    public final double f_82292_;
    /** maxZ */
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    /** The unit cube of a block. */
    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB(BlockPos a, BlockPos b) {
        this(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_());
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
    }

    /** ofSize: a box of the given size centred on the point */
    public static AABB m_165882_(Vec3 center, double xs, double ys, double zs) {
        return new AABB(center.f_82479_ - xs / 2, center.f_82480_ - ys / 2, center.f_82481_ - zs / 2,
                center.f_82479_ + xs / 2, center.f_82480_ + ys / 2, center.f_82481_ + zs / 2);
    }

    /** inflate(x, y, z): grows each side (shrinks for negative values) */
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    /** inflate(all) */
    public AABB m_82400_(double v) { return m_82377_(v, v, v); }
    /** deflate(all) */
    public AABB m_82406_(double v) { return m_82400_(-v); }

    /** expandTowards(x, y, z): stretches the side the vector points to */
    public AABB m_82363_(double x, double y, double z) {
        double x0 = f_82288_, y0 = f_82289_, z0 = f_82290_, x1 = f_82291_, y1 = f_82292_, z1 = f_82293_;
        if (x < 0) x0 += x; else x1 += x;
        if (y < 0) y0 += y; else y1 += y;
        if (z < 0) z0 += z; else z1 += z;
        return new AABB(x0, y0, z0, x1, y1, z1);
    }

    /** expandTowards(vec) */
    public AABB m_82369_(Vec3 v) { return m_82363_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** move(x, y, z) */
    public AABB m_82386_(double x, double y, double z) {
        return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    /** move(vec) */
    public AABB m_82383_(Vec3 v) { return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** intersects(box): overlapping with positive volume */
    public boolean m_82381_(AABB o) {
        return m_82314_(o.f_82288_, o.f_82289_, o.f_82290_, o.f_82291_, o.f_82292_, o.f_82293_);
    }

    /** intersects(min..max) */
    public boolean m_82314_(double x0, double y0, double z0, double x1, double y1, double z1) {
        return f_82288_ < x1 && f_82291_ > x0 && f_82289_ < y1 && f_82292_ > y0 && f_82290_ < z1 && f_82293_ > z0;
    }

    /** contains(vec) */
    public boolean m_82390_(Vec3 v) { return m_82393_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** contains(x, y, z): min inclusive, max exclusive */
    public boolean m_82393_(double x, double y, double z) {
        return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_;
    }

    /** intersect: the overlap of two boxes */
    public AABB m_82323_(AABB o) {
        return new AABB(Math.max(f_82288_, o.f_82288_), Math.max(f_82289_, o.f_82289_), Math.max(f_82290_, o.f_82290_),
                Math.min(f_82291_, o.f_82291_), Math.min(f_82292_, o.f_82292_), Math.min(f_82293_, o.f_82293_));
    }

    /** minmax: the smallest box holding both */
    public AABB m_82367_(AABB o) {
        return new AABB(Math.min(f_82288_, o.f_82288_), Math.min(f_82289_, o.f_82289_), Math.min(f_82290_, o.f_82290_),
                Math.max(f_82291_, o.f_82291_), Math.max(f_82292_, o.f_82292_), Math.max(f_82293_, o.f_82293_));
    }

    /** getCenter */
    public Vec3 m_82399_() {
        return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2);
    }

    /** getXsize */
    public double m_82362_() { return f_82291_ - f_82288_; }
    /** getYsize */
    public double m_82376_() { return f_82292_ - f_82289_; }
    /** getZsize */
    public double m_82385_() { return f_82293_ - f_82290_; }
    /** getSize: the average side */
    public double m_82309_() { return (m_82362_() + m_82376_() + m_82385_()) / 3.0D; }

    /** clip: where the segment from..to first enters the box (or from itself when it starts inside) */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        // Starting inside the box gives the start point here; the game returns empty then.
        double[] t = {0.0D, 1.0D};
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        if (!slab(from.f_82479_, dx, f_82288_, f_82291_, t) || !slab(from.f_82480_, dy, f_82289_, f_82292_, t)
                || !slab(from.f_82481_, dz, f_82290_, f_82293_, t)) return Optional.empty();
        return Optional.of(new Vec3(from.f_82479_ + dx * t[0], from.f_82480_ + dy * t[0], from.f_82481_ + dz * t[0]));
    }

    /** One axis of the slab test: narrows t[0]..t[1] to where the segment is between lo and hi. */
    private static boolean slab(double start, double delta, double lo, double hi, double[] t) {
        if (Math.abs(delta) < 1.0E-9D) return start >= lo && start <= hi;
        double a = (lo - start) / delta, b = (hi - start) / delta;
        t[0] = Math.max(t[0], Math.min(a, b));
        t[1] = Math.min(t[1], Math.max(a, b));
        return t[0] <= t[1];
    }

    @Override
    public String toString() {
        return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
    }
}
