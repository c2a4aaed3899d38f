// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command: here always a player, with a permission level (4 for an operator). */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    private CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    /** A source for commands typed by the player. */
    public static CommandSourceStack hostForPlayer(ServerPlayer player, int permissionLevel) {
        return new CommandSourceStack(player, permissionLevel);
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** getPlayer (or null) */
    public ServerPlayer m_230896_() {
        return player;
    }

    /** getEntity (or null) */
    public Entity m_81373_() {
        return player;
    }

    /** getLevel: the level the player is in now */
    public ServerLevel m_81372_() {
        return (ServerLevel) player.m_9236_();
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return m_81372_().m_7654_();
    }

    /** getPosition */
    public Vec3 m_81371_() {
        return player.m_20182_();
    }

    /** getTextName */
    public String m_81368_() {
        return player == null ? "Server" : player.m_7755_().getString();
    }

    /** sendSuccess: feedback shown to the player */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // broadcastToOps is ignored here; the game also relays the feedback to operators when it
        // is set.
        standin.Log.event("command feedback to " + m_81368_() + ": " + message.get().getString());
    }

    /** sendFailure: an error shown to the player */
    public void m_81352_(Component message) {
        standin.Log.event("command error to " + m_81368_() + ": " + message.getString());
    }
}
