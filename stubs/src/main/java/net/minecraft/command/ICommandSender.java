// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.command;

import net.minecraft.entity.Entity;

/** Who runs a 1.8 command. */
public interface ICommandSender {
    /** getCommandSenderEntity */
    Entity func_174793_f();
}
