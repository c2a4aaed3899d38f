/*
 * A force-field tile driven by its three-value STATE through scheduled ticks. Placement schedules
 * a tick. An ON tile with a generator in range writes ON tiles into its free neighbours, which
 * then tick and spread in turn, and it moves itself to STANDBY. An OFF tile passes OFF to
 * neighbouring tiles of the same block, schedules their ticks and removes itself, so the shutdown
 * walks through the connected field step by step.
 */
package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Force-field tile: it spreads while a force field generator is nearby and
 * removes itself when unsupported or switched off.
 */
public class ForceFieldBlueBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 2);
    /**
     * STANDBY has no branch in the tick handler, so a tile in that state does nothing when it
     * ticks.
     */
    public static final int OFF = 0, ON = 1, STANDBY = 2;

    public ForceFieldBlueBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH).m_61124_(STATE, ON));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
        b.m_61104_(FACING, STATE);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        // Runs on the server for every placement, including the ON tiles written during spreading,
        // so each new tile ticks one game tick later.
        if (!level.f_46443_) level.m_186460_(pos, this, 1);
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState other, Direction face) {
        // Returns true only when the other state is this same block, whatever its facing or STATE.
        return other.m_60713_(this);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        Direction facing = state.m_61143_(FACING);
        // NORTH and SOUTH take the first branch; every other facing takes the second, so facing
        // NORTH gives sideA EAST and facing EAST gives sideA NORTH.
        boolean alongX = facing == Direction.NORTH || facing == Direction.SOUTH;
        // The two lateral neighbours used for spreading (perpendicular to facing).
        Direction sideA = alongX ? Direction.EAST : Direction.NORTH;
        Direction sideB = sideA.m_122424_();
        int s = state.m_61143_(STATE);

        if (s == ON) {
            // Support check: a force field generator must be within 10 blocks in the field's plane.
            BlockPos gen1 = alongX ? pos.m_122025_(10).m_6625_(10) : pos.m_122013_(10).m_6625_(10);
            BlockPos gen2 = alongX ? pos.m_122030_(10).m_6630_(10) : pos.m_122020_(10).m_6630_(10);
            // Without a generator the tile is removed at once and never spreads.
            if (!isBlockPresent(level, ModBlocks.FORCE_FIELD_GEN.get(), gen1, gen2)) {
                level.m_7471_(pos, false);
                return;
            }
            // Spread: fill any free lateral/above/below neighbour with an active tile, then stand by.
            for (BlockPos n : new BlockPos[]{ pos.m_121945_(sideA), pos.m_121945_(sideB),
                    pos.m_7494_(), pos.m_7495_() }) {
                if (level.m_8055_(n).m_60795_()) {
                    // The copy keeps this tile's FACING, so every tile spread from one source
                    // shares its orientation.
                    level.m_7731_(n, state.m_61124_(STATE, ON), 3);
                }
            }
            // Moving to STANDBY stops this tile from repeating the spread on later ticks.
            level.m_7731_(pos, state.m_61124_(STATE, STANDBY), 3);
        } else if (s == OFF) {
            // Switch off: pass the off state on to neighbouring tiles, then remove this one.
            for (BlockPos n : new BlockPos[]{ pos.m_121945_(sideA), pos.m_121945_(sideB),
                    pos.m_7494_(), pos.m_7495_() }) {
                if (level.m_8055_(n).m_60713_(this)) {
                    // Only neighbours that are this block receive OFF, whether they were ON or
                    // STANDBY, and each gets its own tick so it passes the OFF state on.
                    level.m_7731_(n, state.m_61124_(STATE, OFF), 3);
                    level.m_186460_(n, this, 1);
                }
            }
            level.m_7471_(pos, false);
        }
    }

    private static boolean isBlockPresent(Level level, Block block, BlockPos a, BlockPos b) {
        // Visits every position in the box between the two corners, corners included, and stops at
        // the first match, so when no generator is present the whole box is checked.
        for (BlockPos p : BlockPos.m_121940_(a, b)) {
            if (level.m_8055_(p).m_60713_(block)) return true;
        }
        return false;
    }
}
