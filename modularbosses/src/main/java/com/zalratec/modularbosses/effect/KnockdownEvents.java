/*
 * Cancels attack events whose damage source reports a Player that currently has the knockdown
 * effect. The annotation subscribes it to the Forge bus under mod id "mb".
 */
package com.zalratec.modularbosses.effect;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mb", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class KnockdownEvents {

    /**
     * Static-only holder; the event bus calls onAttack without an instance.
     */
    private KnockdownEvents() {
    }

    // Players under knockdown cannot attack.
    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        // Any other source, including one with no player, leaves the event untouched.
        if (event.getSource().m_7639_() instanceof Player attacker
                && attacker.m_21023_(ModEffects.KNOCKDOWN.get())) {
            event.setCanceled(true);
        }
    }
}
