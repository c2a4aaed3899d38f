// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla bow enchantments the mod reads. */
public final class Enchantments {
    private Enchantments() {}

    /** POWER_ARROWS */
    public static final Enchantment f_44988_ = register("power", new Enchantment());
    /** PUNCH_ARROWS */
    public static final Enchantment f_44989_ = register("punch", new Enchantment());
    /** FLAMING_ARROWS */
    public static final Enchantment f_44990_ = register("flame", new Enchantment());
    /** INFINITY_ARROWS */
    public static final Enchantment f_44952_ = register("infinity", new Enchantment());

    /**
     * Only these four enchantments are registered here, unlike vanilla's full set.
     */
    private static Enchantment register(String name, Enchantment enchantment) {
        ForgeRegistries.ENCHANTMENTS.hostRegister(new ResourceLocation("minecraft", name), enchantment);
        return enchantment;
    }
}
