/*
 * A directional block that turns into acid when touched. Placement stores the clicked face as its
 * facing, and the collision box is slightly narrower than a full block. Contact from a
 * non-creative player on the server replaces it with the default state of the TEMP_ACID fluid
 * block.
 */
package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WormTumorBlock extends Block {

    /**
     * All six directions are allowed, so facing can be up or down as well as horizontal; the
     * constructor defaults it to DOWN.
     */
    public static final DirectionProperty FACING =
            DirectionProperty.m_61549_("facing", Direction.values());

    // Full-height column inset by one pixel on each horizontal side
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public WormTumorBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.DOWN));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Facing is the clicked face, e.g. placing against the top of a block gives UP.
        return m_49966_().m_61124_(FACING, ctx.m_43719_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Players with the instant-build ability, as in creative mode, never trigger the swap;
        // setBlockAndUpdate notifies neighbours and clients of the change.
        if (!level.f_46443_ && entity instanceof Player player && !player.m_150110_().f_35937_) {
            level.m_46597_(pos,
                    ModFluids.TEMP_ACID.block().get().m_49966_());
        }
    }
}
