/*
 * Gives each placed portal its own ReturnPortalBlockEntity and supplies a ticker only on the
 * server, so that entity's serverTick runs once per server tick and never on the client.
 */
package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The return portal block; its block entity is ticked on the server.
 */
public class ReturnPortalBlock extends Block implements EntityBlock {

    public ReturnPortalBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each position holding this block gets its own block entity, bound to that position and
        // state.
        return new ReturnPortalBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null on the client or for any other block-entity type means nothing ticks
        // there; the type check keeps the cast below from reaching an unrelated entity.
        if (!level.f_46443_ && type == ModBlockEntities.RETURN_PORTAL.get()) {
            return (lvl, pos, st, blockEntity) ->
                    ((ReturnPortalBlockEntity) blockEntity).serverTick();
        }
        return null;
    }
}
