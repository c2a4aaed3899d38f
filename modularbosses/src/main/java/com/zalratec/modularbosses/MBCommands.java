/*
 * Registers an "mb" command tree that moves the calling player into or out of the boss dimension,
 * or sets the message stored on a control block at a given position. register builds the whole
 * tree each time the command-registration event fires. Each leaf calls one private handler, which
 * returns 1 on success and 0 after sending an error to the source.
 */
package com.zalratec.modularbosses;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zalratec.modularbosses.block.ControlBlockEntity;
import com.zalratec.modularbosses.registry.ModDimensions;
import com.zalratec.modularbosses.util.BossTeleporter;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ModularBosses.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MBCommands {
    private MBCommands() {}

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("mb")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("dimension")
                                .then(Commands.m_82127_("boss")
                                        .executes(ctx -> toBoss(ctx.getSource())))
                                .then(Commands.m_82127_("return")
                                        .executes(ctx -> back(ctx.getSource()))))
                        .then(Commands.m_82127_("controlblock")
                                .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                                        .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                                                .executes(ctx -> setMessage(
                                                        ctx.getSource(),
                                                        BlockPosArgument.m_118242_(ctx, "pos"),
                                                        StringArgumentType.getString(ctx, "message")))))));
    }

    /**
     * The player is fetched first, so a source that is not a player throws before any other work
     * is done.
     */
    private static int toBoss(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        // Null when the server has no level under ModDimensions.BOSS, which is reported just below
        // and leaves the player where they are.
        ServerLevel boss = source.m_81377_().m_129880_(ModDimensions.BOSS);
        if (boss == null) {
            source.m_81352_(Component.m_237113_("The boss dimension is not loaded (mb:boss)."));
            return 0;
        }
        // Keeps the player's X and Z and fixes Y at 100, so a player at (40, 12, -7) is sent to
        // (40, 100, -7).
        BlockPos pos = new BlockPos(player.m_20183_().m_123341_(), 100, player.m_20183_().m_123343_());
        // The platform is placed before the teleport so that blocks are already at the arrival
        // point when the player enters.
        BossTeleporter.ensurePlatform(boss, pos, 2);
        BossTeleporter.enterBossDimension(player, pos);
        return 1;
    }

    private static int back(CommandSourceStack source) throws CommandSyntaxException {
        BossTeleporter.leaveBossDimension(source.m_81375_());
        return 1;
    }

    private static int setMessage(CommandSourceStack source, BlockPos pos, String message) {
        // A missing block entity and one of another type both fail here, with the same message.
        if (!(source.m_81372_().m_7702_(pos) instanceof ControlBlockEntity control)) {
            source.m_81352_(Component.m_237113_("There is no control block at that position."));
            return 0;
        }
        control.setMessage(message);
        source.m_288197_(() -> Component.m_237113_("Control block message set."), true);
        return 1;
    }
}
