// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

/** What caused a move. */
public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
