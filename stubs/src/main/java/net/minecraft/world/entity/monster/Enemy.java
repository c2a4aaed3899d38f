// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.monster;

/** Marks hostile creatures. */
public interface Enemy {
}
