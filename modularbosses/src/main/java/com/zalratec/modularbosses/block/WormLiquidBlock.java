/*
 * A fluid block whose behaviour is set per instance. It can slow anything inside it, and it can
 * hurt players every 20 ticks with generic or wither damage of a supplied amount. When temporary,
 * it removes its own source blocks 100 ticks after they are placed: placement schedules the tick
 * and the tick does the removal, so the two overrides work as a pair.
 */
package com.zalratec.modularbosses.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.Vec3;

public class WormLiquidBlock extends LiquidBlock {

    public enum Damage {NONE, GENERIC, WITHER}

    private final Damage damage;
    /**
     * The supplier is read at each hit rather than at construction, so a config-backed value takes
     * effect without rebuilding the block.
     */
    private final Supplier<Integer> amount;
    private final boolean slows;
    private final boolean temporary;

    public WormLiquidBlock(Supplier<? extends FlowingFluid> fluid,
                           BlockBehaviour.Properties props, Damage damage, Supplier<Integer> amount,
                           boolean slows, boolean temporary) {
        super(fluid, props);
        this.damage = damage;
        this.amount = amount;
        this.slows = slows;
        this.temporary = temporary;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (slows) {
            Vec3 m = entity.m_20184_();
            // Horizontal speed is cut to 40% on every tick inside while vertical speed is kept,
            // e.g. an x velocity of 0.5 becomes 0.2.
            entity.m_20334_(m.f_82479_ * 0.4, m.f_82480_, m.f_82481_ * 0.4);
        }
        if (damage != Damage.NONE && !level.f_46443_ && entity instanceof Player player && player.f_19797_ % 20 == 19) {
            DamageSource src = damage == Damage.WITHER
                    ? level.m_269111_().m_269251_() : level.m_269111_().m_269264_();
            player.m_6469_(src, amount.get());
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
        super.m_6807_(state, level, pos, old, moving);
        // Only source blocks are scheduled; flowing blocks of this fluid are left to normal fluid
        // behaviour.
        if (temporary && !level.f_46443_ && state.m_60819_().m_76170_()) {
            level.m_186460_(pos, this, 100);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (temporary && state.m_60819_().m_76170_()) {
            level.m_7471_(pos, false);
        }
    }
}
