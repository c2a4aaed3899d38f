/*
 * Moves a server player into the level registered under ModDimensions.BOSS and back to a stored
 * respawn level, with a status message each way. Both directions go through teleport, which
 * relocates the player and resets several movement fields; ensurePlatform separately fills gaps
 * under a position.
 */
package com.zalratec.modularbosses.util;

import com.zalratec.modularbosses.registry.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Moves players in and out of the boss dimension. */
public final class BossTeleporter {
    private BossTeleporter() {}

    public static boolean enterBossDimension(ServerPlayer player, BlockPos pos) {
        ServerLevel boss = player.f_8924_.m_129880_(ModDimensions.BOSS);
        // If the server has no level for this key, nothing moves and the caller gets false.
        if (boss == null) {
            return false;
        }
        teleport(player, boss, Vec3.m_82539_(pos));
        player.m_5661_(Component.m_237115_("mb.dimension.boss.enter"), true);
        return true;
    }

    public static void leaveBossDimension(ServerPlayer player) {
        ServerLevel target = player.f_8924_.m_129880_(player.m_8963_());
        if (target == null) {
            target = player.f_8924_.m_129783_();
        }
        BlockPos spawn = player.m_8961_();
        // The stored position is used only when the player's own level was found; after the
        // fallback it belongs to another level, so that level's position is used instead.
        if (spawn == null || target != player.f_8924_.m_129880_(player.m_8963_())) {
            spawn = target.m_220360_();
        }
        teleport(player, target, Vec3.m_82539_(spawn));
        player.m_5661_(Component.m_237115_("mb.dimension.boss.leave"), true);
    }

    public static void teleport(ServerPlayer player, ServerLevel level, Vec3 pos) {
        player.m_8999_(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_(), 0.0F);
        player.m_20256_(Vec3.f_82478_);
        player.f_19789_ = 0.0F;
        player.f_19864_ = true;
    }

    /** Fills the air blocks of a square platform right below the given feet position. */
    public static void ensurePlatform(ServerLevel level, BlockPos feet, int radius) {
        BlockPos floor = feet.m_7495_();
        // Covers (2*radius+1)² blocks, so radius 1 gives nine, radius 0 one, and a negative radius
        // none.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos p = floor.m_7918_(dx, 0, dz);
                if (level.m_8055_(p).m_60795_()) {
                    level.m_46597_(p, Blocks.f_50080_.m_49966_());
                }
            }
        }
    }
}
