// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The camera's view volume, kept plain: a cone round the look direction (60 degrees each side,
 * about what a 70 degree vertical field of view shows on a wide screen) out to 256 blocks.
 */
public class Frustum {
    private static final double COS_HALF_ANGLE = Math.cos(Math.toRadians(60.0));
    private static final double RANGE = 256.0;

    private final Vec3 camera;
    private final Vec3 look;

    public Frustum(Vec3 camera, Vec3 look) {
        this.camera = camera;
        this.look = look.m_82541_();
    }

    /** isVisible: the camera is inside the box, or its centre or a corner lies in the cone. */
    public boolean m_113029_(AABB box) {
        if (box.m_82390_(camera)) return true;
        if (inView(box.f_82288_ / 2 + box.f_82291_ / 2, box.f_82289_ / 2 + box.f_82292_ / 2, box.f_82290_ / 2 + box.f_82293_ / 2)) return true;
        // Only the centre and eight corners are tested, unlike the game's frustum, which tests the
        // whole box against its planes.
        for (int i = 0; i < 8; i++) {
            double x = (i & 1) == 0 ? box.f_82288_ : box.f_82291_;
            double y = (i & 2) == 0 ? box.f_82289_ : box.f_82292_;
            double z = (i & 4) == 0 ? box.f_82290_ : box.f_82293_;
            if (inView(x, y, z)) return true;
        }
        return false;
    }

    private boolean inView(double x, double y, double z) {
        double dx = x - camera.f_82479_, dy = y - camera.f_82480_, dz = z - camera.f_82481_;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist > RANGE) return false;
        if (dist < 1.0E-6) return true;
        return (dx * look.f_82479_ + dy * look.f_82480_ + dz * look.f_82481_) / dist >= COS_HALF_ANGLE;
    }
}
