/*
 * Fights one shade howler from spawn to death through TestGame text commands, checking its rise,
 * four attacks and melt-away. The boss is found among the host entities after one tick. Its
 * animation id and frame are then polled tick by tick to split the printed output per attack, and
 * each attack's lines are matched against damage ending in the boss's own mob_attack source. The
 * player's max health is raised for the fight and restored, with a reset, in the finally block, so
 * a failing assertion still leaves the shared game as later tests expect.
 */
package com.zalratec.modularbosses.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class ShadeHowlerTest {

    /**
     * Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the number of
     * occurrences: "x|x|" split on "|" gives three pieces, count 2. Pattern.quote makes characters
     * such as '#' and '.' literal.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Job 1: rises melted, pounces, claws, bombs, howls in turn; killed, melts away with its rewards. */
    @Test
    void risesAttacksInTurnAndMeltsAwayWhenKilled() {
        TestGame.reset();
        ServerPlayer player = TestGame.player();
        // Enough health to live through one round of attacks (10 + 20 + 10 + 20).
        player.m_21051_(Attributes.f_22276_).m_22100_(100.0D);
        player.m_21153_(100.0F);
        try {
            TestGame.run("summon mb:shadehowler 0 64 8", "tick 1");
            // Keeps the last match; with no boss present it stays null and the next line throws.
            ShadeHowlerEntity boss = null;
            for (Entity e : TestGame.overworld().hostEntities()) {
                if (e instanceof ShadeHowlerEntity s) boss = s;
            }
            String hit = "from mob_attack by #" + boss.m_19879_() + " mb:shadehowler";
            assertEquals(ShadeHowlerEntity.ANI_RISE, boss.aniId);
            assertEquals(98, boss.meltPercent);
            // 49 more ticks, 50 in all, bring the melt from 98 to 0 and end the rise.
            TestGame.run("tick 49");
            assertEquals(0, boss.meltPercent);
            assertEquals(ShadeHowlerEntity.ANI_STAND, boss.aniId);

            List<Integer> order = new ArrayList<>();
            for (int attack = 0; attack < 4; attack++) {
                // Waits at most 200 ticks for a new animation; if the boss still stands, ANI_STAND
                // is recorded and the order check below fails.
                for (int t = 0; t < 200 && boss.aniId == ShadeHowlerEntity.ANI_STAND; t++) TestGame.run("tick 1");
                int id = boss.aniId;
                order.add(id);
                if (id == ShadeHowlerEntity.ANI_HOWL) player.m_21219_(); // the bomb's blindness may still last
                StringBuilder out = new StringBuilder();
                String render = "";
                MobEffectInstance blind = null;
                double topY = player.m_20186_();
                // Ticks until the animation changes, so out holds only the lines printed during
                // this one attack, and topY holds the player's highest height.
                while (boss.aniId == id) {
                    out.append(TestGame.run("tick 1"));
                    topY = Math.max(topY, player.m_20186_());
                    // Frame 10 lies inside the beam frames, so render output and blindness are
                    // sampled while the howl is active.
                    if (id == ShadeHowlerEntity.ANI_HOWL && boss.aniFrame == 10) {
                        render = TestGame.run("render");
                        blind = player.m_21124_(MobEffects.f_19610_);
                    }
                }
                String o = out.toString();
                if (id == ShadeHowlerEntity.ANI_JUMP) {
                    assertTrue(o.contains("hurt #1 minecraft:player: 10.00 " + hit), o);
                } else if (id == ShadeHowlerEntity.ANI_CLAW) {
                    assertTrue(o.contains("mb:energy_claw") && o.contains("hurt #1 minecraft:player: 20.00 " + hit), o);
                } else if (id == ShadeHowlerEntity.ANI_BOMB) {
                    // Thrown on the player, the bomb blasts on contact: damage, a push and blindness.
                    assertTrue(o.contains("added #") && o.contains("mb:black_bomb"), o);
                    assertTrue(o.contains("hurt #1 minecraft:player: 10.00 " + hit), o);
                    assertTrue(topY > 65.0D, "pushed up to " + topY);
                    assertTrue(player.m_21023_(MobEffects.f_19610_), "blinded");
                } else {
                    // Hit once per howl although the player stands in the beam on frames 5 to 29.
                    assertEquals(1, count(o, "hurt #1 minecraft:player: 20.00 " + hit), o);
                    assertTrue(blind != null && blind.m_19564_() == 0 && blind.m_19557_() <= 40, String.valueOf(blind));
                    assertTrue(render.contains("end_crystal_beam"), render);
                }
            }
            assertEquals(List.of(2, 6, 7, 3), order);

            TestGame.run("give mb:legends_sword");
            // Up to 20 rounds of one hit and ten ticks; the loop stops as soon as the boss is
            // dead, and the next line fails if 20 rounds were not enough.
            for (int i = 0; i < 20 && boss.m_6084_(); i++) TestGame.run("attack " + boss.m_19879_(), "tick 10");
            assertFalse(boss.m_6084_());
            TestGame.run("tick 1");
            assertEquals(ShadeHowlerEntity.ANI_MELT, boss.aniId);
            int melt = boss.meltPercent;
            // Ten ticks raise the melt by 20, two percent a tick.
            TestGame.run("tick 10");
            assertEquals(melt + 20, boss.meltPercent);
            String end = TestGame.run("tick 60");
            assertEquals(ShadeHowlerEntity.ANI_MELTED, boss.aniId);
            assertTrue(end.contains("minecraft:experience_orb") && end.contains("item=1 mb:note")
                && end.contains("removed #" + boss.m_19879_() + " mb:shadehowler"), end);
        } finally {
            // Put back to 20 before the reset so later tests see the usual max health.
            player.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
            TestGame.reset();
        }
    }
}
