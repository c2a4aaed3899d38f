// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.item;

import javax.annotation.Nullable;

/** A 1.8 view of a running item stack. */
public class ItemStack {
    private final net.minecraft.world.item.ItemStack stack;

    private ItemStack(net.minecraft.world.item.ItemStack stack) {
        this.stack = stack;
    }

    /** The view of a running stack; null for an empty stack, as 1.8 had no empty stacks. */
    @Nullable
    public static ItemStack hostOf(net.minecraft.world.item.ItemStack stack) {
        return stack.m_41619_() ? null : new ItemStack(stack);
    }

    /** getItem */
    public Item func_77973_b() {
        return Item.hostViewOf(stack.m_41720_());
    }

    /** getItemDamage */
    public int func_77952_i() {
        return stack.m_41773_();
    }

    /** setItemDamage */
    public void func_77964_b(int damage) {
        stack.m_41721_(damage);
    }
}
