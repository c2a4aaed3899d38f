// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world;

/** Which hand is used. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
