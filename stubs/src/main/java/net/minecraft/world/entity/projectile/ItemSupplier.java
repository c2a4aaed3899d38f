// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** An entity drawn as an item (thrown item projectiles). */
public interface ItemSupplier {
    /** getItem */
    ItemStack m_7846_();
}
