package com.Zalratec.ModularBosses.items;

import net.minecraft.item.Item;

/**
 * Base class of the mod's 1.8 items.
 */
public class BaseModItem extends Item
{
}
