// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item;

/** How a held item is shown while in use. */
public enum UseAnim {
    /**
     * Ordinals differ from the game's, which has more values.
     */
    NONE,
    BLOCK,
    BOW
}
