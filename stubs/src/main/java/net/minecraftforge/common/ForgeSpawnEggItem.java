// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A spawn egg whose entity type is looked up when used, so it can be made before the type is registered. */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             Item.Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /**
     * useOn: spawns the type in the clicked block when that block has no collision, else in front
     * of the clicked face; one egg is used up unless creative.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Vanilla SpawnEggItem also sets a clicked spawner to this type and gives the entity the
        // egg's name; this stub does neither.
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        BlockPos clicked = context.m_8083_();
        BlockState state = level.m_8055_(clicked);
        BlockPos at = state.m_60812_(level, clicked).m_83281_() ? clicked : clicked.m_121945_(context.m_43719_());
        Entity entity = type.get().m_20615_(level);
        if (entity == null) return InteractionResult.FAIL;
        entity.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        level.m_7967_(entity);
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
