package com.zalratec.modularbosses.item;

import com.zalratec.modularbosses.registry.ModItems;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Event subscribers for the Legendary Sword: while a player is using (blocking with) it,
 * positive incoming damage not in the exempt damage-type tag is reduced to
 * {@code (1 + amount) * 0.5}.
 */
@Mod.EventBusSubscriber(modid = "mb", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LegendsSwordEvents {

    private LegendsSwordEvents() {}

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Only while the player is using an item and that item is the Legendary Sword.
        if (!player.m_6117_()) return;
        if (!player.m_21211_().m_150930_(ModItems.LEGENDS_SWORD.get())) return;
        // Damage in this tag is never reduced.
        if (event.getSource().m_269533_(DamageTypeTags.f_268490_)) return;
        // Only reduce positive (damaging) hits.
        if (event.getAmount() <= 0) return;
        // An 8 damage hit becomes 4.5; hits below 1 come out larger, e.g. 0.5 becomes 0.75.
        event.setAmount((1f + event.getAmount() ) * 0.5f);
    }
}
