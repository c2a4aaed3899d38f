// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;

/** An immutable double x/y/z vector. */
public class Vec3 {
    /** ZERO */
    public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);

    /** x */
    public final double f_82479_;
    /** y */
    public final double f_82480_;
    /** z */
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** atCenterOf: the middle of a block */
    public static Vec3 m_82512_(Vec3i p) {
        return new Vec3(p.m_123341_() + 0.5D, p.m_123342_() + 0.5D, p.m_123343_() + 0.5D);
    }

    /** atBottomCenterOf: the middle of a block's floor */
    public static Vec3 m_82539_(Vec3i p) {
        return new Vec3(p.m_123341_() + 0.5D, p.m_123342_(), p.m_123343_() + 0.5D);
    }

    /** atLowerCornerOf */
    public static Vec3 m_82528_(Vec3i p) {
        return new Vec3(p.m_123341_(), p.m_123342_(), p.m_123343_());
    }

    /** directionFromRotation: the unit look vector for pitch (xRot) and yaw (yRot) in degrees */
    public static Vec3 m_82498_(float xRot, float yRot) {
        float yawCos = Mth.m_14089_(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float yawSin = Mth.m_14031_(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float pitchCos = -Mth.m_14089_(-xRot * ((float) Math.PI / 180F));
        float pitchSin = Mth.m_14031_(-xRot * ((float) Math.PI / 180F));
        return new Vec3(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
    }

    /** x() */
    public double m_7096_() { return f_82479_; }
    /** y() */
    public double m_7098_() { return f_82480_; }
    /** z() */
    public double m_7094_() { return f_82481_; }

    /** add(x, y, z) */
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    /** add(vec) */
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
    /** subtract(x, y, z) */
    public Vec3 m_82492_(double x, double y, double z) { return m_82520_(-x, -y, -z); }
    /** subtract(vec) */
    public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }
    /** vectorTo: other minus this */
    public Vec3 m_82505_(Vec3 v) { return v.m_82546_(this); }
    /** scale */
    public Vec3 m_82490_(double f) { return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f); }
    /** multiply(x, y, z) */
    public Vec3 m_82542_(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); }
    /** multiply(vec) */
    public Vec3 m_82559_(Vec3 v) { return m_82542_(v.f_82479_, v.f_82480_, v.f_82481_); }
    /** reverse */
    public Vec3 m_82548_() { return m_82490_(-1.0D); }

    /** normalize: zero stays zero */
    public Vec3 m_82541_() {
        double len = m_82553_();
        return len < 1.0E-4D ? f_82478_ : new Vec3(f_82479_ / len, f_82480_ / len, f_82481_ / len);
    }

    /** dot */
    public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }

    /** cross */
    public Vec3 m_82537_(Vec3 v) {
        return new Vec3(f_82480_ * v.f_82481_ - f_82481_ * v.f_82480_,
                f_82481_ * v.f_82479_ - f_82479_ * v.f_82481_,
                f_82479_ * v.f_82480_ - f_82480_ * v.f_82479_);
    }

    /** length */
    public double m_82553_() { return Math.sqrt(m_82556_()); }
    /** lengthSqr */
    public double m_82556_() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; }
    /** horizontalDistance */
    public double m_165924_() { return Math.sqrt(m_165925_()); }
    /** horizontalDistanceSqr */
    public double m_165925_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; }

    /** distanceTo */
    public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }
    /** distanceToSqr(vec) */
    public double m_82557_(Vec3 v) { return m_82531_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** distanceToSqr(x, y, z) */
    public double m_82531_(double x, double y, double z) {
        double dx = x - f_82479_, dy = y - f_82480_, dz = z - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    /** closerThan */
    public boolean m_82509_(Vec3 v, double distance) { return m_82557_(v) < distance * distance; }

    /** xRot: turn round the x axis by an angle in radians */
    public Vec3 m_82496_(float a) {
        float c = Mth.m_14089_(a), s = Mth.m_14031_(a);
        return new Vec3(f_82479_, f_82480_ * c + f_82481_ * s, f_82481_ * c - f_82480_ * s);
    }

    /** yRot: turn round the y axis by an angle in radians */
    public Vec3 m_82524_(float a) {
        float c = Mth.m_14089_(a), s = Mth.m_14031_(a);
        return new Vec3(f_82479_ * c + f_82481_ * s, f_82480_, f_82481_ * c - f_82479_ * s);
    }

    /** zRot: turn round the z axis by an angle in radians */
    public Vec3 m_82535_(float a) {
        float c = Mth.m_14089_(a), s = Mth.m_14031_(a);
        return new Vec3(f_82479_ * c + f_82480_ * s, f_82480_ * c - f_82479_ * s, f_82481_);
    }

    /** lerp: towards the other vector by delta */
    public Vec3 m_165921_(Vec3 to, double delta) {
        return new Vec3(Mth.m_14139_(delta, f_82479_, to.f_82479_), Mth.m_14139_(delta, f_82480_, to.f_82480_),
                Mth.m_14139_(delta, f_82481_, to.f_82481_));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0
                && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
