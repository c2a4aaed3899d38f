// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** The three positive axes; each makes rotations about itself. */
public final class Axis {
    /** XP */
    public static final Axis f_252529_ = new Axis(1, 0, 0);
    /** YP */
    public static final Axis f_252436_ = new Axis(0, 1, 0);
    /** ZP */
    public static final Axis f_252403_ = new Axis(0, 0, 1);

    private final Vector3f direction;

    private Axis(float x, float y, float z) {
        this.direction = new Vector3f(x, y, z);
    }

    /** rotationDegrees */
    public Quaternionf m_252977_(float degrees) {
        return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), direction);
    }
}
