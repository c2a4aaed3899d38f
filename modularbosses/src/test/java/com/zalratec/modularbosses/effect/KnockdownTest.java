/*
 * Checks the knockdown effect in a real game. A golem's boulder knocks the player down, and while
 * down the player neither moves on walking input nor lands hits. A skull under knockdown, however,
 * still hurts the player.
 */
package com.zalratec.modularbosses.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

class KnockdownTest {
    private static int summon(String type, String at) {
        String out = TestGame.run("summon " + type + " " + at);
        // The player is #1, so the type's own summoned id is whatever follows "summoned <type> id
        // ".
        return Integer.parseInt(out.replaceAll("(?s).*summoned " + type + " id (\\d+).*", "$1"));
    }

    /** A Golem's boulder knocks the player down: walking moves them nowhere and their hits do not land. */
    @Test
    void golemBoulderHoldsThePlayerStillAndStopsTheirHits() {
        TestGame.reset();
        int villager = summon("minecraft:villager", "3 64 0");
        summon("mb:golem", "0 64 16");
        String out = "";
        // Ticks for at most 160 ticks until the first hurt line for #1, the player.
        for (int t = 0; t < 160 && !out.contains("hurt #1"); t++) out = TestGame.run("tick 1");
        // The damage must come from a boulder thrown by a golem.
        assertTrue(out.matches("(?s).*hurt #1 minecraft:player: [\\d.]+ from thrown by #\\d+ mb:golem via #\\d+ mb:boulder.*"), out);
        ServerPlayer player = TestGame.player();
        assertTrue(player.m_21023_(ModEffects.KNOCKDOWN.get()));
        double x = player.m_20185_(), z = player.m_20189_();
        TestGame.run("input 1 0", "tick 5");
        // Five ticks of walking input must leave both checked coordinates unchanged to within
        // 1e-6.
        assertEquals(x, player.m_20185_(), 1.0E-6);
        assertEquals(z, player.m_20189_(), 1.0E-6);
        out = TestGame.run("attack " + villager);
        // The attack must produce no hurt line for the villager.
        assertFalse(out.contains("hurt #" + villager), out);
    }

    /** A mob under knockdown still lands its attacks. */
    @Test
    void aKnockedDownMobStillHits() {
        TestGame.reset();
        int skull = summon("mb:skull", "0 64 0.5");
        ((LivingEntity) TestGame.overworld().m_6815_(skull)).m_7292_(new MobEffectInstance(ModEffects.KNOCKDOWN.get(), 60));
        String out = TestGame.run("tick 20");
        assertTrue(out.matches("(?s).*hurt #1 minecraft:player: [\\d.]+ from mob_attack by #" + skull + " .*"), out);
    }
}
