// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.player;

/** The movement keys of this client tick. */
public class Input {
    /** leftImpulse (strafe, positive to the left) */
    public float f_108566_;
    /** forwardImpulse (positive forward) */
    public float f_108567_;
    /** jumping */
    public boolean f_108572_;
    /** shiftKeyDown (sneak) */
    public boolean f_108573_;
}
