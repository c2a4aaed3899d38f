// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

/** Body pose; the stand-in's entities stand (or lie dying). */
public enum Pose {
    /**
     * The game also has SITTING, ROARING, DIGGING and other poses.
     */
    STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, LONG_JUMPING, DYING
}
