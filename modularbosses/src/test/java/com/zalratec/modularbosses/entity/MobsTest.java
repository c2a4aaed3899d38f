/*
 * Plays the mod's dungeon mobs and Tatters through TestGame's text console. Each test summons mobs
 * and reads their ids back from the printed reply, then drives ticks, attacks, teleports and
 * commands, and checks both the printed event lines and the live entity fields. All tests share
 * one game world and player, so each starts with TestGame.reset and most reset again at the end.
 * clearUp also waits out temporary blood, so a later test scanning for blood does not find
 * leftovers. The player shows up in the log as #1.
 */
package com.zalratec.modularbosses.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.ScytheEntity;
import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModFluids;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** The first commit's dungeon mobs and Tatters, played from the console. */
class MobsTest {
    /**
     * Captures the numeric id from a reply such as "summoned mb:heart id 42"; \S+ lets any type
     * name match.
     */
    private static final Pattern SUMMONED = Pattern.compile("summoned \\S+ id (\\d+)");

    @SuppressWarnings("unchecked")
    private static <T extends Entity> T summon(String type, String at) {
        // find() rather than matches(), because the reply may hold other printed lines around the
        // summon line; the assertion message names the type that failed.
        Matcher m = SUMMONED.matcher(TestGame.run("summon " + type + " " + at));
        assertTrue(m.find(), type);
        // The cast is unchecked, so a wrong T only fails later, with a ClassCastException where
        // the caller assigns the result.
        return (T) TestGame.overworld().m_6815_(Integer.parseInt(m.group(1)));
    }

    /** Ticks one at a time until done (at most max ticks); returns what was printed meanwhile. */
    private static String tickUntil(BooleanSupplier done, int max) {
        StringBuilder out = new StringBuilder();
        // The condition is checked before every tick, so nothing is ticked if it already holds,
        // and the loop stops on the tick that makes it true.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) out.append(TestGame.run("tick 1"));
        // The failure message is built lazily from everything printed, so a timeout shows the
        // whole log.
        assertTrue(done.getAsBoolean(), out::toString);
        return out.toString();
    }

    /**
     * Scans only the layer at height y, over a square 2*radius+1 wide; radius 30 checks 61×61 =
     * 3721 blocks, and it stops at the first blood block.
     */
    private static boolean bloodNear(int x, int y, int z, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (TestGame.overworld().m_8055_(new BlockPos(x + dx, y, z + dz)).m_60713_(ModFluids.TEMP_BLOOD.block().get())) return true;
            }
        }
        return false;
    }

    /** No mob left, and the temporary blood has dried up (it goes 100 ticks after it is placed). */
    private static void clearUp() {
        TestGame.reset();
        TestGame.run("tick 100");
    }

    @Test
    void heartBeatsLobsBloodWhileInvulnerableAndDiesWithRewards() {
        TestGame.reset();
        HeartEntity heart = summon("mb:heart", "0 64 12");
        int id = heart.m_19879_();
        int flips = 0;
        StringBuilder calm = new StringBuilder();
        // Counts changes of pump over 60 unhurt ticks; two or more flips means it went both up and
        // down.
        for (int i = 0; i < 60; i++) {
            boolean before = heart.pump;
            calm.append(TestGame.run("tick 1"));
            if (heart.pump != before) flips++;
        }
        assertTrue(flips >= 2, "beats up and down: " + flips);
        assertFalse(calm.toString().contains("mb:blood_blob"));

        // The 60 ticks give the lobbed blobs time to fly and land before the blood check.
        String hit = TestGame.run("attack " + id, "tick 60");
        assertTrue(hit.contains("hurt #" + id + " mb:heart"), hit);
        assertTrue(hit.contains("added") && hit.contains("mb:blood_blob"), hit);
        assertTrue(bloodNear(0, 64, 12, 30), "blood where a blob landed");

        // With health at 1 the next hit kills; the 40 ticks first let the window opened by the
        // earlier hit run out.
        heart.m_21153_(1.0F);
        assertTrue(TestGame.run("tick 40", "attack " + id).contains("death #" + id), "hit again after the window");
        // Rewards and removal come together on the 21st tick after the killing hit: nothing
        // through 20, then an orb, one note and removal.
        String dying = TestGame.run("tick 20");
        assertFalse(dying.contains("mb:note") || dying.contains("removed #" + id), dying);
        String gone = TestGame.run("tick 1");
        assertTrue(gone.contains("minecraft:experience_orb") && gone.contains("item=1 mb:note") && gone.contains("removed #" + id), gone);
        clearUp();
    }

    @Test
    void sparkVariantsPulseAtPlayersWithinFourBlocksAndSurviveSaveAndLoad() {
        Player player = TestGame.player();
        // Iterates the variant ints from ORANGE up to PURPLE; the named cases check orange, purple
        // and green, and the default case checks every other value in that range.
        for (int variant = SparkEntity.ORANGE; variant <= SparkEntity.PURPLE; variant++) {
            TestGame.reset();
            SparkEntity spark = summon("mb:spark", "0 64 3");
            SparkEntity other = summon("mb:spark", "3 64 4");
            HeartEntity heart = summon("mb:heart", "4 64 0");
            // The variant is set by editing the saved tag and loading it back, the same path the
            // save-and-load check uses.
            CompoundTag tag = spark.m_20240_(new CompoundTag());
            tag.m_128405_("Variant", variant);
            spark.m_20258_(tag);
            CompoundTag idle = other.m_20240_(new CompoundTag());
            idle.m_128405_("Variant", 0);
            other.m_20258_(idle);
            // A fresh spark that is never added to the world loads the tag, so the variant must
            // come from the save data alone.
            SparkEntity loaded = ModEntities.SPARK.get().m_20615_(TestGame.overworld());
            loaded.m_20258_(spark.m_20240_(new CompoundTag()));
            assertEquals(variant, loaded.getVariant(), "variant after save and load");
            // The second spark is left at 5 health so the green case can show that sparks are not
            // healed.
            other.m_21153_(5.0F);
            heart.m_21153_(100.0F);

            // The pulse fires on the 19th tick: 18 ticks pass with the player unhurt and the heart
            // unhealed.
            String quiet = TestGame.run("tick 18");
            assertFalse(quiet.contains("hurt #1 "), quiet);
            assertEquals(100.0F, heart.m_21223_());
            String pulse = TestGame.run("tick 1");
            switch (variant) {
                case SparkEntity.ORANGE -> assertTrue(pulse.contains("hurt #1 minecraft:player")
                        && pulse.contains("by #" + spark.m_19879_() + " mb:spark"), pulse);
                case SparkEntity.PURPLE -> assertTrue(player.m_21023_(MobEffects.f_19610_));
                case SparkEntity.GREEN -> {
                    assertEquals(100.0F + MBConfig.SPARK.heal.get(), heart.m_21223_());
                    assertEquals(5.0F, other.m_21223_());
                }
                default -> {
                    TestGame.run("tick 5");
                    // Five more ticks let the push carry the player toward negative z, away from
                    // the spark at z 3.
                    assertTrue(player.m_20189_() < -2.0D, "kicked away: " + player);
                }
            }
        }
        TestGame.reset();
    }

    @Test
    void skullChasesAPlayerHurtsOnContactAndBacksOffFor40Ticks() {
        TestGame.reset();
        SkullEntity skull = summon("mb:skull", "0 65 8");
        // Contact is detected as the player's health first dropping below its maximum.
        String contact = tickUntil(() -> TestGame.player().m_21223_() < TestGame.player().m_21233_(), 200);
        assertTrue(contact.contains("by #" + skull.m_19879_() + " mb:skull"), contact);
        double z = skull.m_20189_();
        // Puts the player 12 blocks toward -z from the skull; the skull's z rising between the two
        // readings means it is moving away.
        TestGame.run("tp 0 64 " + (z - 12), "tick 20");
        double backing = skull.m_20189_();
        TestGame.run("tick 19");
        assertTrue(skull.m_20189_() > backing, "moves away from the player while backing off");
        // After 89 ticks the back-off is over and the skull has closed more than 5 blocks toward
        // the player.
        TestGame.run("tick 50");
        assertTrue(skull.m_20189_() < backing - 5.0D, "chases again: " + skull);
        TestGame.reset();
    }

    @Test
    void tickGrowsOnBitesAndInBloodAndBleedsWhenFullGrown() {
        TestGame.reset();
        double base = MBConfig.TICK.maxHealth.get();
        TickEntity biter = summon("mb:tick", "0 64 2");
        tickUntil(() -> TestGame.player().m_21223_() < TestGame.player().m_21233_(), 150);
        // One bite is one growth stage, worth 20% more max health: a base of 10 gives 12.
        assertEquals(1, biter.getGrowth());
        assertEquals(base * 1.2D, biter.m_21233_(), 1.0E-4D);

        TestGame.run("gamemode creative", "setblock 20 64 20 mb:worm_blood");
        TickEntity soaked = summon("mb:tick", "20.5 64 20.5");
        TestGame.run("tick 10", "setblock 20 64 20 minecraft:air");
        // Ten ticks in worm blood reach stage 5, double the base max health, and the tick is
        // healed up to the new maximum.
        assertEquals(5, soaked.getGrowth());
        assertEquals(base * 2.0D, soaked.m_21233_(), 1.0E-4D);
        assertEquals(soaked.m_21233_(), soaked.m_21223_(), 1.0E-4D);
        TickEntity reloaded = ModEntities.TICK.get().m_20615_(TestGame.overworld());
        reloaded.m_20258_(soaked.m_20240_(new CompoundTag()));
        assertEquals(5, reloaded.getGrowth(), "the stage is saved with the raised health");

        TestGame.run("give mb:legends_sword");
        for (int i = 0; i < 10 && !soaked.m_21224_(); i++) {
            TestGame.run("attack " + soaked.m_19879_());
            // Eleven ticks between hits let each attack land after the hurt cooldown from the
            // previous one.
            if (!soaked.m_21224_()) TestGame.run("tick 11");
        }
        BlockPos died = soaked.m_20183_(); // its first dying tick, next, puts the blood here before the knockback slides it on
        TestGame.run("tick 1");
        assertTrue(bloodNear(died.m_123341_(), died.m_123342_(), died.m_123343_(), 1), "blood where it died");
        // A hundred ticks later the blood near the death spot has gone again.
        TestGame.run("tick 100");
        assertFalse(bloodNear(died.m_123341_(), died.m_123342_(), died.m_123343_(), 1), "the blood was temporary");
        TestGame.reset();
    }

    @Test
    void eyeballOctopusBeamsAPlayerInRange() {
        TestGame.reset();
        EyeballOctopusEntity eye = summon("mb:eyeball_octopus", "0 64 6");
        // Aimed at the player from the start: a random stroll, which shares the beam goal's priority,
        // would otherwise now and then take the move slot first and put the beam off for long.
        eye.m_6710_(TestGame.player());
        // A counter above zero marks the tick the beam started.
        String shot = tickUntil(() -> eye.attackCounter > 0, 150);
        assertTrue(shot.contains("hurt #1 minecraft:player") && shot.contains("by #" + eye.m_19879_() + " mb:eyeball_octopus"), shot);
        // The client-side copy must show the client's own player as the beam target, so the target
        // is synced to the client.
        EyeballOctopusEntity seen = (EyeballOctopusEntity) Minecraft.m_91087_().f_91073_.m_6815_(eye.m_19879_());
        assertSame(Minecraft.m_91087_().f_91074_, seen.getBeamTarget());
        // With attackSeconds 3 the target is still set 58 ticks after the beam started and cleared
        // at tick 59.
        TestGame.run("tick " + (MBConfig.EYEBALL_OCTOPUS.attackSeconds.get() * 20 - 2));
        assertNotNull(seen.getBeamTarget());
        TestGame.run("tick 1");
        assertNull(seen.getBeamTarget());
        TestGame.reset();
    }

    @Test
    void tattersThrowsItsScytheWhichHurtsPlayersAndIsCaughtKeepsTwoAtHalfHealthAndDropsRewardsLate() {
        TestGame.reset();
        TattersEntity tatters = summon("mb:tatters", "0 64 6");
        int id = tatters.m_19879_();
        assertTrue(TestGame.run("tick 20").contains("mb:scythe"));
        ScytheEntity scythe = tatters.scythes[0];
        // thrown is 1 while the scythe is in flight and drops back to 0 once it is caught.
        assertEquals(1, scythe.thrown);
        TestGame.run("tick 4");
        // Position plus velocity is where the scythe will be after the next tick; standing there
        // makes it hit, and the damage names Tatters as the attacker.
        Vec3 next = scythe.m_20182_().m_82549_(scythe.m_20184_());
        String hit = TestGame.run("tp " + next.f_82479_ + " 64 " + next.f_82481_, "tick 1");
        assertTrue(hit.contains("hurt #1 minecraft:player") && hit.contains("by #" + id + " mb:tatters"), hit);
        tickUntil(() -> scythe.thrown == 0, 200);

        // At half health a second scythe fills slot 1.
        tatters.m_21153_(tatters.m_21233_() / 2.0F);
        tickUntil(() -> tatters.scythes[1] != null, 100);

        tatters.m_21153_(1.0F);
        for (int i = 0; i < 40 && !tatters.m_21224_(); i++) TestGame.run("attack " + id);
        // Tatters drops its note and is removed only on the 100th tick after death.
        String dying = TestGame.run("tick 99");
        assertFalse(dying.contains("mb:note") || dying.contains("removed #" + id), dying);
        String gone = TestGame.run("tick 1");
        assertTrue(gone.contains("item=1 mb:note") && gone.contains("removed #" + id), gone);
        TestGame.reset();
    }

    /**
     * Tries up to 999 seeds, spread out by a fixed multiplier, and returns the first whose first
     * nextInt(chance) result is 0 exactly when teleport is wanted. The test relies on Tatters
     * making that draw first when it is hit. fail throws but is declared to return a value, which
     * lets it end the method.
     */
    private static long seedWhere(int chance, boolean teleport) {
        for (long i = 1; i < 1000; i++) {
            long seed = i * 0x9E3779B97F4A7C15L;
            if ((RandomSource.m_216335_(seed).m_188503_(chance) == 0) == teleport) return seed;
        }
        return fail("no seed for teleport=" + teleport);
    }

    @Test
    void heartTakesOneHitPerWindowAndTattersTeleportsInsteadOfAHit() {
        TestGame.reset();
        HeartEntity heart = summon("mb:heart", "-20 64 -20");
        String attackHeart = "attack " + heart.m_19879_();
        String hurtHeart = "hurt #" + heart.m_19879_() + " ";
        // With invulSeconds 3 the window is 60 ticks. A second hit in the same tick, or one 59
        // ticks later, does nothing; one hit at tick 60 hurts.
        int window = MBConfig.HEART.invulSeconds.get() * 20;
        assertTrue(TestGame.run(attackHeart).contains(hurtHeart));
        assertFalse(TestGame.run(attackHeart).contains(hurtHeart));
        assertFalse(TestGame.run("tick " + (window - 1), attackHeart).contains(hurtHeart));
        assertTrue(TestGame.run("tick 1", attackHeart).contains(hurtHeart));
        clearUp();

        TattersEntity tatters = summon("mb:tatters", "0 64 6");
        String attackTatters = "attack " + tatters.m_19879_();
        // Moves the player to z 25, so a teleport shows as Tatters' z reaching 15 or more.
        TestGame.run("tick 20", "tp 0 64 25");
        int chance = MBConfig.TATTERS.teleportChance.get();
        float health = tatters.m_21223_();
        // Reseeding the mob's own random fixes the outcome of its next teleport roll.
        tatters.m_217043_().m_188584_(seedWhere(chance, true));
        assertFalse(TestGame.run(attackTatters).contains("hurt #" + tatters.m_19879_() + " "));
        assertEquals(health, tatters.m_21223_());
        assertTrue(tatters.m_20189_() >= 15.0D, "teleported next to the player: " + tatters);
        tatters.m_217043_().m_188584_(seedWhere(chance, false));
        assertTrue(TestGame.run(attackTatters).contains("hurt #" + tatters.m_19879_() + " mb:tatters"));
        TestGame.reset();
    }
}
