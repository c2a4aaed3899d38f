/*
 * Note item limited to one per stack, with a maximum damage of 100, whose damage value marks its
 * variant; its inventory update assigns that value once.
 */
package com.Zalratec.ModularBosses.items;

import com.Zalratec.ModularBosses.MBCreativeTabs;
import com.zalratec.modularbosses.util.TargetUtils;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemNote extends BaseModItem
{
	public int textureID;

	public ItemNote(Item.ToolMaterial material)
	{
		super();
		this.func_77637_a(MBCreativeTabs.tabTools);
		func_77625_d(1);
		func_77656_e(100);
	}

	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		// field_72995_K is true on the client, so the roll happens only on the server side.
		if(!world.field_72995_K)
		{
			// Give a fresh note a random variant (1 to 3) on the server
			if(stack.func_77952_i() == 0)
			{
				stack.func_77964_b(TargetUtils.getRanNum(1, 3));
			}
		}

	}
}
