package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Generator whose redstone output and field block two above follow the signal read from the block
 * in front of it, re-evaluated 40 ticks after a change.
 */
public class ForceFieldGenBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public ForceFieldGenBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, POWERED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Face away from the placing player's horizontal look direction
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    /**
     * Strong output is always 0, so this block only gives weak power, and only on the facing side
     * while POWERED is false.
     */
    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Full signal toward the facing side while not powered
        if (state.m_61143_(FACING) == direction && !state.m_61143_(POWERED)) {
            return 15;
        }
        return 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos,
                                Block block, BlockPos fromPos, boolean isMoving) {
        // Only neighbors whose default state is a signal source schedule a re-check; the 40-tick
        // delay is applied on the server only.
        if (block.m_49966_().m_60803_() && !level.f_46443_) {
            level.m_186460_(pos, this, 40);
        }
    }

    @Override
    public void m_6807_(BlockState newState, Level level, BlockPos pos, BlockState old, boolean isMoving) {
        // Every placement, including state changes from this block's own tick, schedules a check.
        if (!level.f_46443_) level.m_186460_(pos, this, 40);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each check schedules the next, so the generator keeps re-evaluating every 40 ticks.
        level.m_186460_(pos, this, 40);
        Direction facing = state.m_61143_(FACING);
        // Signal is read from the neighbor in front, which is the same side this block outputs
        // toward.
        int signal = level.m_277173_(pos.m_121945_(facing));
        BlockPos fieldPos = pos.m_6630_(2);

        // A zero reading flips POWERED on, which switches off this block's own output on that
        // side.
        if (signal == 0) {
            // No signal: mark powered and place the field in state ON
            level.m_7731_(pos, state.m_61124_(POWERED, true), 3);
            level.m_7731_(fieldPos, ModBlocks.FORCE_FIELD_BLUE.get().m_49966_()
                            .m_61124_(ForceFieldBlueBlock.FACING, facing)
                            .m_61124_(ForceFieldBlueBlock.STATE, ForceFieldBlueBlock.ON),
                    3);
        } else {
            // Signal present: clear the field position and place the field in state OFF
            level.m_7731_(pos, state.m_61124_(POWERED, false), 3);
            // The field block is removed first without drops so the OFF block is a fresh
            // placement rather than an in-place change.
            level.m_7471_(fieldPos, false);
            level.m_7731_(fieldPos, ModBlocks.FORCE_FIELD_BLUE.get().m_49966_()
                            .m_61124_(ForceFieldBlueBlock.FACING, facing)
                            .m_61124_(ForceFieldBlueBlock.STATE, ForceFieldBlueBlock.OFF),
                    3);
        }
    }
}
