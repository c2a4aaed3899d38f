// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.command;

/** A 1.8 command failure; its message is shown to the sender. */
public class CommandException extends Exception {
    public CommandException(String message) {
        super(message);
    }
}
