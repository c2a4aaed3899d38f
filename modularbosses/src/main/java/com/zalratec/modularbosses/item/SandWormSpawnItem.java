package com.zalratec.modularbosses.item;

import com.zalratec.modularbosses.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Spawn egg for the sand worm. The worm is a plain entity, not a Mob, so a Forge spawn egg cannot
 * spawn it; this one puts it at the block it is used on.
 */
public class SandWormSpawnItem extends Item {

    public SandWormSpawnItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        // The client only reports success. The server creates and places the worm.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        Entity worm = ModEntities.SANDWORM.get().m_20615_(level);
        // If the entity cannot be created, the egg is kept.
        if (worm == null) return InteractionResult.FAIL;
        BlockPos pos = ctx.m_8083_();
        // Centred on the clicked block in x and z, at that block's own y and not above it.
        worm.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        level.m_7967_(worm);
        // Creative players keep the egg.
        Player player = ctx.m_43723_();
        // Without a player, the egg is always used up.
        if (player == null || !player.m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
