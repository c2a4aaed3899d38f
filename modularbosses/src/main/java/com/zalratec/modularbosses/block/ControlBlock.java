/*
 * A directional redstone block backed by ControlBlockEntity. Placement and neighbour changes
 * refresh the entity's inputPower and triggerPower flags from neighbouring signals. Signal queries
 * read the entity's foundList and firstSpawn to decide the output. On the server a ticker calls
 * serverTick on the entity.
 */
package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Outputs a full signal on its facing side while the block entity's found list is empty after its first spawn.
 * Reads its input from the facing neighbour and, for horizontal facings, a trigger from the neighbour clockwise of facing.
 */
public class ControlBlock extends Block implements EntityBlock {
    /**
     * All six directions are allowed, so the block can face up or down; the trigger input is only
     * read for horizontal facings.
     */
    public static final DirectionProperty FACING = DirectionProperty.m_61549_("facing", Direction.values());

    public ControlBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
        b.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        // The block entity is looked up on every signal query, so the output follows its fields
        // rather than anything stored in the block state.
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof ControlBlockEntity cb) {
            Direction facing = state.m_61143_(FACING);
            // Output is 15 only when the queried side equals facing, foundList is empty and
            // firstSpawn is set. Every other case, including a missing block entity, returns 0.
            if (facing == side && cb.foundList.isEmpty()) {
                if (cb.firstSpawn) return 15;
            }
        }
        return 0;
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block,
                        BlockPos fromPos, boolean moving) {
        update(state, level, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        update(state, level, pos);
    }

    private void update(BlockState state, Level level, BlockPos pos) {
        // On the client the method returns at once, so the flags are only written on the server.
        if (level.f_46443_) return;
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof ControlBlockEntity control)) return;
        Direction facing = state.m_61143_(FACING);
        // Vertical facings skip this branch, so triggerPower keeps whatever value it last held.
        if (facing.m_122434_().m_122479_()) {
            Direction right = facing.m_122427_();
            // Any nonzero signal becomes 1, so strengths 1 and 15 both set triggerPower to 1.
            control.triggerPower = level.m_277185_(pos.m_121945_(right), right) != 0 ? 1 : 0;
        }
        control.inputPower = level.m_277185_(pos.m_121945_(facing), facing) != 0 ? 1 : 0;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ControlBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Returns no ticker on the client or for any other block entity type. The cast in the
        // lambda depends on this type check.
        if (level.f_46443_ || type != ModBlockEntities.CONTROL_BLOCK.get()) return null;
        return (lvl, pos, st, be) -> ((ControlBlockEntity) be).serverTick();
    }
}
