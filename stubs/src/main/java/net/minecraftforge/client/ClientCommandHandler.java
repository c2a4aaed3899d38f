// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

/** The 1.8 client command handler: commands typed on the client run here, sent by the local player. */
public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    /** Each name and alias, as registered, to its command. */
    private final Map<String, ICommand> commands = new LinkedHashMap<>();

    /** registerCommand: the command answers to its name and each of its aliases. */
    public ICommand registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (Object alias : command.func_71514_a()) commands.putIfAbsent(String.valueOf(alias), command);
        return command;
    }

    /**
     * Runs the line (leading slash optional) if its first word names a registered command; false
     * when none matches or there is no local player to send it.
     */
    public boolean hostExecute(String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        ICommand command = commands.get(words[0]);
        Minecraft mc = Minecraft.func_71410_x();
        if (command == null || mc == null || mc.field_71439_g == null) return false;
        EntityPlayer sender = mc.field_71439_g;
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        if (!command.func_71519_b(sender)) {
            // Plain text here; the game sends a red translated message.
            sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
            return true;
        }
        try {
            command.func_71515_b(sender, args);
        } catch (CommandException e) {
            // Raw here; the game translates it with its arguments.
            sender.func_145747_a(new ChatComponentText(e.getMessage()));
        }
        return true;
    }
}
