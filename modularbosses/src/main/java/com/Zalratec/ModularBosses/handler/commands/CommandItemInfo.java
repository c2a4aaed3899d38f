/*
 * Chat command, run as ItemInfo or one of three aliases, that tells a player the registry
 * identifier of the item they are holding. Only a player sender with a non-null held stack
 * produces output, and the line is shown to the client's own player.
 */
package com.Zalratec.ModularBosses.handler.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class CommandItemInfo implements ICommand
{

	/**
	 * Filled once by the constructor and handed out as the same list by func_71514_a, so any
	 * caller that edits it changes the aliases.
	 */
	private final List aliases;
	
	public CommandItemInfo() 
	{
		aliases = new ArrayList();
		aliases.add("MBItemInfo");
		aliases.add("mbitem");
		aliases.add("whatisthis");
		}
	
	@Override
	public int compareTo(Object o) 
	{
		return 0;
	}

	@Override
	public String func_71517_b() 
	{
		return "ItemInfo";
	}

	@Override
	public String func_71518_a(ICommandSender icommandsender)
	{
		return "ItemInfo";
	}

	@Override
	public List func_71514_a()
	{
		return aliases;
	}

	@Override
	public void func_71515_b(ICommandSender source, String[] args) throws CommandException 
	{	
		 if (source.func_174793_f() instanceof EntityPlayer)
	     {
	            EntityPlayer player = (EntityPlayer) source.func_174793_f();
	            ItemStack stack = player.func_71124_b(0);
	            // Nothing to report when the player's hand is empty
	            if (stack != null)
	            {
	            	// The identifier prints as modid:name, for example minecraft:stick, in aqua
	            	// after a gold label; it is sent to the player field of the client instance,
	            	// not back through source.
	            	Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "Item ModID:ItemName = " +EnumChatFormatting.AQUA + GameRegistry.findUniqueIdentifierFor(stack.func_77973_b()).toString()));
	            }
	     }
	}

	@Override
	public boolean func_71519_b(ICommandSender icommandsender) 
	{
		return true;
	}

	@Override
	public List func_180525_a(ICommandSender icommandsender, String[] astring, BlockPos blockPos) 
	{
		return null;
	}

	@Override
	public boolean func_82358_a(String[] astring, int i) 
	{
	return false;
	}

}
