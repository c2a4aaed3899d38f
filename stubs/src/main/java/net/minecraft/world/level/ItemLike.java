// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything with an item form (items, blocks). */
public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
