// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.multiplayer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The client's level: a mirror of the server level the local player is in. Its entities are
 * client copies; its blocks and block entities are read from the server level (client and
 * server share one world in the integrated game, so no block data is sent).
 */
public class ClientLevel extends Level {
    private final Level mirrored;

    public ClientLevel(Level mirrored) {
        super(mirrored.m_46472_(), true);
        this.mirrored = mirrored;
    }

    /** getBlockState: the block of the mirrored server level. */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Reads the server level's block; Minecraft's client level keeps its own chunks.
        return mirrored.m_8055_(pos);
    }

    /** getBlockEntity: the block entity of the mirrored server level. */
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return mirrored.m_7702_(pos);
    }
}
