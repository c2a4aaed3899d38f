// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/** The 1.8 GL matrix calls, kept as a real matrix stack (nothing is drawn). */
public final class GlStateManager {
    private static final Deque<Matrix4f> STACK = new ArrayDeque<>();

    static {
        STACK.push(new Matrix4f());
    }

    private GlStateManager() {}

    /** pushMatrix */
    public static void func_179094_E() {
        STACK.push(new Matrix4f(STACK.peek()));
    }

    /** popMatrix */
    public static void func_179121_F() {
        // Throws here; OpenGL's pop on an empty stack only flags a stack underflow error.
        if (STACK.size() == 1) throw new IllegalStateException("popMatrix without a matching pushMatrix");
        STACK.pop();
    }

    /** translate */
    public static void func_179109_b(float x, float y, float z) {
        STACK.peek().translate(x, y, z);
    }

    /** scale */
    public static void func_179139_a(double x, double y, double z) {
        STACK.peek().scale((float) x, (float) y, (float) z);
    }
}
