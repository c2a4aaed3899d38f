// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads enchantments off stacks. */
public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /** Forge: the level of the enchantment in the stack's enchantment list (0 when absent). */
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        Object id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        if (id == null) return 0;
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            // Exact id text is compared; vanilla parses ids, so bare "power" matches.
            if (id.toString().equals(entry.m_128461_("id"))) {
                return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
            }
        }
        return 0;
    }
}
