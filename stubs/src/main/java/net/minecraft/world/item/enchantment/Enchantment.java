// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

/** An enchantment; a stack stores it by registry id with a level (see ItemStack.m_41663_). */
public class Enchantment {
    @Override
    public String toString() {
        Object id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return id == null ? "Enchantment" : id.toString();
    }
}
