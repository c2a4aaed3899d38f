/*
 * Checks the two Chorp bosses. A Heavy Chorp's slime blob must deal exactly 10 damage and slow the
 * player at the configured level. Its boss bar tracks its health ratio and shows only to nearby
 * players. A Chorp Chorp fires nothing at a player who is already slowed.
 */
package com.zalratec.modularbosses.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.config.MBConfig;

import java.util.List;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

class ChorpTest {
    private static int summon(String type, String at) {
        String out = TestGame.run("summon " + type + " " + at);
        return Integer.parseInt(out.replaceAll("(?s).*summoned " + type + " id (\\d+).*", "$1"));
    }

    /**
     * A Heavy Chorp fires volleys of slime blobs at the player in range; a blob hurts and slows.
     * Its boss bar shows the health left, to players near it only.
     */
    @Test
    void heavyChorpVolleyHurtsAndSlowsAndItsBarFollowsHealth() {
        TestGame.reset();
        int id = summon("mb:heavy_chorp", "0 64 16");
        String out = "";
        // Ticks for at most 80 ticks until the player, #1, is first hurt.
        for (int t = 0; t < 80 && !out.contains("hurt #1"); t++) out = TestGame.run("tick 1");
        assertTrue(out.matches("(?s).*hurt #1 minecraft:player: 10\\.00 from thrown by #" + id
                + " mb:heavy_chorp via #\\d+ mb:slime_blob.*"), out);
        MobEffectInstance slow = TestGame.player().m_21124_(MobEffects.f_19597_);
        // The level of the slowing effect now on the player must equal the config's slimeSlow
        // value.
        assertEquals(MBConfig.HEAVY_CHORP.slimeSlow.get(), slow.m_19564_());

        LivingEntity chorp = (LivingEntity) TestGame.overworld().m_6815_(id);
        // One attack and one tick give the bar a reduced health to show.
        TestGame.run("attack " + id, "tick 1");
        List<ServerBossEvent> bars = ServerBossEvent.hostBarsOf(TestGame.player());
        assertEquals(1, bars.size());
        assertTrue(chorp.m_21223_() < chorp.m_21233_());
        // The bar's progress must equal health divided by max health, to within 1e-6.
        assertEquals(chorp.m_21223_() / chorp.m_21233_(), bars.get(0).m_142717_(), 1.0E-6F);
        // 200 blocks away, a single tick must clear the player's bars.
        TestGame.run("tp 0 64 200", "tick 1");
        assertTrue(ServerBossEvent.hostBarsOf(TestGame.player()).isEmpty());
    }

    /** No blob flies at a player who is already slowed. */
    @Test
    void noVolleyAtASlowedPlayer() {
        TestGame.reset();
        // Slowed for 200 ticks, which outlasts the 70 ticks watched below.
        TestGame.player().m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0));
        summon("mb:chorp_chorp", "0 64 10");
        String out = TestGame.run("tick 70");
        assertFalse(out.contains("mb:slime_blob"), out);
    }
}
