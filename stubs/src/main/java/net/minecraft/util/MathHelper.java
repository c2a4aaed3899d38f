// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.util;

/** 1.8 maths helpers. */
public final class MathHelper {
    private MathHelper() {}

    /** cos */
    public static float func_76134_b(float radians) {
        return (float) Math.cos(radians);
    }
}
