// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.util;

/** Small math helpers. */
public final class Mth {
    private Mth() {}

    /** sin of an angle in radians */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    /** cos of an angle in radians */
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
    /** sqrt */
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }

    /** clamp (float) */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp (int) */
    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp (double) */
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** lerp (double): start + delta * (end - start) */
    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** lerp (float) */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** floor (double) */
    public static int m_14107_(double value) { return (int) Math.floor(value); }
    /** floor (float) */
    public static int m_14143_(float value) { return (int) Math.floor(value); }
    /** ceil (double) */
    public static int m_14165_(double value) { return (int) Math.ceil(value); }
    /** abs (float) */
    public static float m_14154_(float value) { return Math.abs(value); }

    /** wrapDegrees (float): into [-180, 180) */
    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** wrapDegrees (double) */
    public static double m_14175_(double degrees) {
        double d = degrees % 360.0D;
        if (d >= 180.0D) d -= 360.0D;
        if (d < -180.0D) d += 360.0D;
        return d;
    }

    /** atan2 */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
}
