/*
 * A gas block with no collision that hurts players inside it on the server about once a second,
 * using a damage amount read from the dungeon config, and hides faces it shares with other gas
 * blocks.
 */
package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.config.MBConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WormGasBlock extends Block {

    public WormGasBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The empty collision shape lets entities move into the block's space, which is what makes
        // the inside-block callback below fire.
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacent, Direction direction) {
        // Faces next to another block of this same type are skipped, so a cloud of gas renders as
        // one volume.
        return adjacent.m_60713_(this);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Keyed to the player's own tick count, so hits land at that player's counts 19, 39,
            // 59 and so on.
            if (player.f_19797_ % 20 == 19) {
                player.m_6469_(level.m_269111_().m_269264_(), MBConfig.DUNGEON.gasDamage.get());
            }
        }
    }
}
