package com.zalratec.modularbosses.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.BoulderEntity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class NewBossesTest {
    /**
     * Looks the id up in the server overworld. The id always comes from printed command output.
     */
    private static Entity entity(int id) {
        return TestGame.overworld().m_6815_(id);
    }

    private static Entity summon(String type, String at) {
        String out = TestGame.run("summon " + type + " " + at);
        // Keeps only the digits after "summoned <type> id". If that line is missing, the whole
        // output is left in place and parseInt throws, which fails the test.
        return entity(Integer.parseInt(out.replaceAll("(?s).*summoned " + type + " id (\\d+).*", "$1")));
    }

    /** The id of the first entity of the type the output tells was added, or -1. */
    private static int added(String out, String type) {
        // The trailing space stops a type from matching a longer type name that starts with it.
        Matcher m = Pattern.compile("added #(\\d+) " + type + " ").matcher(out);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    /** Runs the test with the player's max health raised (so boss hits do not kill), then restores it. */
    private static void tough(Runnable test) {
        ServerPlayer player = TestGame.player();
        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
        try {
            maxHealth.m_22100_(1000.0D);
            test.run();
        } finally {
            // Runs even when the test fails, so later tests start with a 20-health player at full
            // health.
            maxHealth.m_22100_(20.0D);
            player.m_21153_(20.0F);
            player.m_20095_();
        }
    }

    /** Job 1: body hits do nothing until the knees collapse, then they hurt; killed, it drops experience and a note. */
    @Test
    void paragonBodyIsHurtOnlyOnceTheKneesCollapseAndDropsExpAndNote() {
        TestGame.reset();
        ParagonEntity paragon = (ParagonEntity) summon("mb:paragon", "0 64 3");
        TestGame.run("tick 1");
        String hitBody = "attack " + paragon.body.m_19879_();
        // Exact line for a 1-damage player hit on the boss itself. The first body hit must not
        // produce it.
        String hurt = "hurt #" + paragon.m_19879_() + " mb:paragon: 1.00 from player_attack";
        assertFalse(TestGame.run(hitBody).contains(hurt));
        // kneeHealth hits on one knee are enough to collapse both;
        // kneesCollapseAtKneeHealthHitsForAWhile pins which hit does it.
        for (int i = 0; i < MBConfig.PARAGON.kneeHealth.get(); i++) TestGame.run("attack " + paragon.kneeL.m_19879_());
        assertTrue(TestGame.run(hitBody).contains(hurt));

        paragon.m_21153_(1.0F); // cuts the fight short: the next body hit kills it
        // The 105 ticks after the killing hit let the death sequence spawn its orbs and the note.
        // Everything is read from this one combined output.
        String out = TestGame.run("tick 10", hitBody, "tick 105");
        int exp = 0;
        // Experience can be split over several orbs, so their values are summed. The sum must
        // equal expDrop exactly.
        for (Matcher m = Pattern.compile("added #\\d+ minecraft:experience_orb .* value=(\\d+)").matcher(out); m.find(); ) {
            exp += Integer.parseInt(m.group(1));
        }
        assertEquals(MBConfig.PARAGON.expDrop.get(), exp, out);
        assertTrue(out.contains("minecraft:item at") && out.contains("item=1 mb:note"), out);
    }

    /**
     * Job 1: the attack of each distance band hurts the player with its own config damage; the flame
     * comes from the boss's right arm (here facing -x, so on its -z side) and sets the player on fire.
     */
    @Test
    void paragonAttacksHurtWithTheirConfiguredDamage() {
        MBConfig.Paragon c = MBConfig.PARAGON;
        Map<Integer, Integer> damage = Map.of(ParagonEntity.ANI_KICK, c.kickDamage.get(),
            ParagonEntity.ANI_BACKHAND, c.backhandDamage.get(), ParagonEntity.ANI_DOUBLE_FIST, c.doubleFistDamage.get(),
            ParagonEntity.ANI_STOMP, c.stompDamage.get(), ParagonEntity.ANI_FLAME, c.flameDamage.get(),
            ParagonEntity.ANI_JUMP, c.jumpDamage.get());
        Set<Integer> seen = new HashSet<>();
        tough(() -> {
            // 2, 6, 10 and 25 fall in the close, near, mid and far bands. By
            // attackChosenByDistanceBand, those bands are below 4, 4 to below 8, 8 to below 18,
            // and 18 and up.
            for (double dist : new double[] {2, 6, 10, 25}) {
                TestGame.reset();
                ParagonEntity paragon = (ParagonEntity) summon("mb:paragon", "16 64 0");
                // The player keeps its distance until the boss picks an attack.
                for (int t = 0; t < 300 && paragon.aniId == ParagonEntity.ANI_IDLE; t++) {
                    // Re-placed every tick, dist blocks along -x from the boss, so the band stays
                    // fixed while the boss moves. Locale.ROOT keeps the decimal point a dot.
                    TestGame.run(String.format(Locale.ROOT, "tp %.3f 64 %.3f", paragon.m_20185_() - dist, paragon.m_20189_()), "tick 1");
                }
                int attack = paragon.aniId;
                seen.add(attack);
                String out = "";
                // Stops at the first hurt line for entity #1, the player, or after 100 ticks.
                for (int t = 0; t < 100 && !out.contains("hurt #1 "); t++) out += TestGame.run("tick 1");
                // The damage is printed as the integer config value plus ".00", so whole config
                // values are assumed.
                assertTrue(out.contains("hurt #1 minecraft:player: " + damage.get(attack) + ".00 from"), attack + ": " + out);
                if (attack == ParagonEntity.ANI_FLAME) {
                    Matcher flame = Pattern.compile("added #\\d+ mb:flame_thrower at \\([-\\d.]+, [-\\d.]+, ([-\\d.]+)\\)").matcher(out);
                    assertTrue(flame.find(), out);
                    // The flame spawns 0.7 to the boss's -z side, within 0.1.
                    assertEquals(paragon.m_20189_() - 0.7D, Double.parseDouble(flame.group(1)), 0.1D);
                    assertTrue(TestGame.player().m_6060_());
                }
            }
        });
        // The close band picks by roll, so only the three attacks with a fixed band must have been
        // seen.
        assertTrue(seen.containsAll(Set.of(ParagonEntity.ANI_STOMP, ParagonEntity.ANI_FLAME, ParagonEntity.ANI_JUMP)), seen.toString());
    }

    /** Rule: kneeHealth - 1 knee hits leave it standing, the kneeHealth-th makes it kneel; after the kneel the body is guarded again. */
    @Test
    void kneesCollapseAtKneeHealthHitsForAWhile() {
        TestGame.reset();
        ParagonEntity paragon = (ParagonEntity) summon("mb:paragon", "0 64 3");
        TestGame.run("tick 1");
        String hitKnee = "attack " + paragon.kneeR.m_19879_();
        // Starts at 1, so this gives kneeHealth - 1 hits.
        for (int i = 1; i < MBConfig.PARAGON.kneeHealth.get(); i++) TestGame.run(hitKnee);
        assertFalse(paragon.isKneeling());
        TestGame.run(hitKnee);
        assertTrue(paragon.isKneeling());
        assertEquals(ParagonEntity.ANI_KNEEL, paragon.aniId);
        // After KNEEL_TICKS the boss stands up, and body hits no longer hurt it.
        TestGame.run("tick " + ParagonEntity.KNEEL_TICKS);
        assertFalse(paragon.isKneeling());
        assertFalse(TestGame.run("attack " + paragon.body.m_19879_()).contains("hurt #" + paragon.m_19879_()));
    }

    /** Rule: close picks kick, backhand or slam by roll; near stomps; mid flames; far jumps. */
    @Test
    void attackChosenByDistanceBand() {
        // The second argument is the roll. In the close band, rolls 0, 1 and 2 give kick, backhand
        // and double fist. Each pair of checks pins a band edge, such as 3.9 against 4.0.
        assertEquals(ParagonEntity.ANI_KICK, ParagonEntity.chooseAttack(0.5D, 0));
        assertEquals(ParagonEntity.ANI_BACKHAND, ParagonEntity.chooseAttack(3.9D, 1));
        assertEquals(ParagonEntity.ANI_DOUBLE_FIST, ParagonEntity.chooseAttack(3.9D, 2));
        assertEquals(ParagonEntity.ANI_STOMP, ParagonEntity.chooseAttack(4.0D, 0));
        assertEquals(ParagonEntity.ANI_STOMP, ParagonEntity.chooseAttack(7.9D, 1));
        assertEquals(ParagonEntity.ANI_FLAME, ParagonEntity.chooseAttack(8.0D, 2));
        assertEquals(ParagonEntity.ANI_FLAME, ParagonEntity.chooseAttack(17.9D, 0));
        assertEquals(ParagonEntity.ANI_JUMP, ParagonEntity.chooseAttack(18.0D, 1));
    }

    /**
     * Job 2: a golem from obsidian has hardness-times-multi health, far above one from dirt; a dirt golem
     * throws dirt boulders from its right (facing -x: its -z side) that hurt the player.
     */
    @Test
    void golemIsMadeOfItsBlockAndThrowsBouldersOfIt() {
        TestGame.reset();
        try {
            // Both golems are spawned on these blocks, which the finally block turns back to
            // stone.
            TestGame.run("setblock 20 63 4 minecraft:obsidian", "setblock 20 63 -4 minecraft:dirt", "give mb:golem_spawn_egg 2");
            GolemEntity obsidian = (GolemEntity) entity(added(TestGame.run("useon 20 63 4"), "mb:golem"));
            GolemEntity dirt = (GolemEntity) entity(added(TestGame.run("useon 20 63 -4"), "mb:golem"));
            TestGame.run("tick 1");
            // 50 and 0.5 are the obsidian and dirt base values scaled by maxHealthMulti. For
            // example, a multi of 2 gives 100 and 1.
            assertEquals(50.0F * MBConfig.GOLEM.maxHealthMulti.get(), obsidian.m_21233_(), 1.0E-3);
            assertEquals(0.5F * MBConfig.GOLEM.maxHealthMulti.get(), dirt.m_21233_(), 1.0E-3);
            obsidian.m_146870_(); // its boulders (hardness 50) would kill the player; the dirt golem's hurt 0.5

            String out = "";
            // The output is replaced each tick, not appended, so added() reads the tick in which
            // the first boulder appears.
            for (int t = 0; t < 160 && added(out, "mb:boulder") < 0; t++) out = TestGame.run("tick 1");
            int id = added(out, "mb:boulder");
            // Read from the client level, so the block state checked is the one synced to the
            // client.
            BoulderEntity client = (BoulderEntity) Minecraft.m_91087_().f_91073_.m_6815_(id);
            assertEquals(Blocks.f_50493_.m_49966_(), client.getBlockState());
            // More than one block to the golem's -z side.
            assertTrue(client.m_20189_() < dirt.m_20189_() - 1.0D);
            for (int t = 0; t < 60 && !out.contains("hurt #1 "); t++) out = TestGame.run("tick 1");
            // The damage is formatted to two decimals as 0.5 × damageMulti. The source names the
            // golem as thrower and the boulder as the direct hitter.
            assertTrue(out.contains("hurt #1 minecraft:player: " + String.format(Locale.ROOT, "%.2f", 0.5F * MBConfig.GOLEM.damageMulti.get())
                + " from thrown by #" + dirt.m_19879_() + " mb:golem via #" + id + " mb:boulder"), out);
        } finally {
            TestGame.run("setblock 20 63 4 minecraft:stone", "setblock 20 63 -4 minecraft:stone");
        }
    }

    /** Job 3: the ring of bolts hurts the player in its path by damage; a spark wave brings sparkMin to sparkMax sparks. */
    @Test
    void brainBoltsHurtThePlayerInTheirPathAndSparksComeInWaves() {
        tough(() -> {
            TestGame.reset();
            Entity brain = summon("mb:brain", "0 64 8");
            String bolt = "hurt #1 minecraft:player: " + MBConfig.BRAIN.damage.get() + ".00 from mob_attack by #"
                + brain.m_19879_() + " mb:brain";
            String out = "";
            // Appended, so a bolt hit from any earlier tick is kept.
            for (int t = 0; t < 250 && !out.contains(bolt); t++) out += TestGame.run("tick 1");
            assertTrue(out.contains(bolt), out);
            out = "";
            // Replaced each tick, so the count below covers only the first tick with sparks, which
            // is one wave.
            for (int t = 0; t < 800 && added(out, "mb:spark") < 0; t++) out = TestGame.run("tick 1");
            // Splitting with limit -1 keeps a trailing empty piece, so pieces minus one equals
            // matches; three matches give four pieces.
            int sparks = out.split("added #\\d+ mb:spark ", -1).length - 1;
            assertTrue(sparks >= MBConfig.BRAIN.sparkMin.get() && sparks <= MBConfig.BRAIN.sparkMax.get(), out);
        });
    }

    /** Rule: the spark count lies between the two bounds whichever is larger (the config may hold min above max). */
    @Test
    void sparkCountTakesEitherOrderOfBounds() {
        TestGame.reset();
        BrainEntity brain = (BrainEntity) summon("mb:brain", "0 64 8");
        Set<Integer> minFirst = new TreeSet<>();
        Set<Integer> maxFirst = new TreeSet<>();
        // 200 draws each make all four values from 3 to 6 almost certain to appear. Both argument
        // orders must give the same inclusive set.
        for (int i = 0; i < 200; i++) {
            minFirst.add(BrainEntity.sparkCount(brain, 3, 6));
            maxFirst.add(BrainEntity.sparkCount(brain, 6, 3));
        }
        assertEquals(Set.of(3, 4, 5, 6), minFirst);
        assertEquals(Set.of(3, 4, 5, 6), maxFirst);
    }
}
