// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** A 1.8 item: either a 1.8 item class of the 1.8 classes, or a view of a registered 1.20.1 item. */
public class Item {
    private static final Map<net.minecraft.world.item.Item, Item> VIEWS = new HashMap<>();

    @Nullable
    private final net.minecraft.world.item.Item item;
    private CreativeTabs tab;
    private int maxStackSize = 64;
    private int maxDamage;

    public Item() {
        this.item = null;
    }

    private Item(net.minecraft.world.item.Item item) {
        this.item = item;
    }

    /** The one 1.8 view of a running item. */
    public static Item hostViewOf(net.minecraft.world.item.Item item) {
        return VIEWS.computeIfAbsent(item, Item::new);
    }

    /** The running item behind this view; null for a 1.8 item class. */
    @Nullable
    public net.minecraft.world.item.Item hostItem() {
        return item;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        this.maxStackSize = size;
        return this;
    }

    /** setMaxDamage */
    public Item func_77656_e(int damage) {
        this.maxDamage = damage;
        return this;
    }

    /** onUpdate: called each tick for a stack in an inventory; the base does nothing. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}

    /** 1.8 tool materials. */
    public enum ToolMaterial {
        /**
         * No harvest level, uses, speed, damage or enchantability, unlike 1.8's constants.
         */
        WOOD, STONE, IRON, EMERALD, GOLD
    }
}
