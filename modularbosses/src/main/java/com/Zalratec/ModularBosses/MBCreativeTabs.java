package com.Zalratec.ModularBosses;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Creative tabs of the mod's 1.8 edition.
 */
public class MBCreativeTabs
{
	/**
	 * Built once when this class loads, and every reference shares that single tab.
	 */
	public static final CreativeTabs tabTools = new CreativeTabs("tabTools")
	{
		@Override
		public Item func_78016_d()
		{
			// The 1.8 part registers no item of its own to show as the icon.
			return null;
		}
	};
}
