package com.zalratec.modularbosses.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.dungeon.WormDungeonManager;
import com.zalratec.modularbosses.registry.ModBlocks;
import com.zalratec.modularbosses.registry.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SandWormTest {

    /**
     * The first sand worm found in the overworld, or null if there is none.
     */
    private static SandWormEntity worm() {
        for (Entity e : TestGame.overworld().hostEntities()) {
            if (e instanceof SandWormEntity w) return w;
        }
        return null;
    }

    private static int count(String text, String part) {
        // Pattern.quote makes part literal. Limit -1 also counts a match at the very end.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * Job 2: spawned with its item it hunts a survival player (not a creative one), turns to thrown
     * bait, and swallows the player into its dungeon, whose exit portal brings them back.
     */
    @Test
    void huntsTurnsToBaitSwallowsAndTheExitPortalBringsThePlayerBack() {
        TestGame.reset();
        ServerPlayer player = TestGame.player();
        player.m_146922_(0.0F); // facing +z: the bait flies off to the side of the worm's path
        // Creative mode at first, so the worm stays put at its spawn point; that is asserted next.
        String out = TestGame.run("give mb:sandworm_spawn_egg", "useon 30 63 0", "gamemode creative", "tick 10");
        assertTrue(out.contains("mb:sandworm at (30.50, 63.00, 0.50)"), out);
        SandWormEntity worm = worm();
        assertEquals(30.5D, worm.m_20185_(), 1.0E-6D);
        TestGame.run("gamemode survival", "tick 10");
        // In ten survival ticks the worm moves six blocks toward the player, from x 30.5 to 24.5.
        assertEquals(24.5D, worm.m_20185_(), 0.1D);
        assertEquals(0.5D, worm.m_20189_(), 0.2D);
        TestGame.run("give mb:bait", "use", "tick 50");
        // The bait, thrown toward +z, drew the worm off its path to beyond z 4.
        assertTrue(worm.m_20189_() > 4.0D, worm.m_20182_().toString());

        // Far from the spawn, so the dungeon's rooms stay clear of other tests' blocks.
        TestGame.reset();
        // The player stands on the placed stone, with the worm 30 blocks away along +z.
        TestGame.run("tp 1000 64 1000", "setblock 1000 63 1000 minecraft:stone", "summon mb:sandworm 1000 63 1030");
        worm = worm();
        try {
            out = TestGame.run("tick 50");
            // The swallowed player arrives at 1010.5 65.0 1010.5 in mb:boss.
            assertTrue(out.contains("changed dimension minecraft:overworld -> mb:boss at 1010.5 65.0 1010.5"), out);
            out += TestGame.run("tick 25");
            // 21 placed pieces make up one dungeon.
            assertEquals(21, count(out, "placed mb:worm/"), out);
            assertTrue(out.contains(" at 1000 64 1000 in mb:boss"), out);

            ServerLevel boss = TestGame.game().server().m_129880_(ModDimensions.BOSS);
            BlockPos portal = null;
            // Scans this box for the return portal block; the last match is kept.
            for (BlockPos p : BlockPos.m_121940_(new BlockPos(1042, 64, 874), new BlockPos(1062, 73, 894))) {
                if (boss.m_8055_(p).m_60713_(ModBlocks.PORTAL_RETURN_BLOCK.get())) portal = p.m_7949_();
            }
            assertNotNull(portal);
            out = TestGame.run("tp " + portal.m_123341_() + " " + portal.m_123342_() + " " + portal.m_123343_(), "tick 2");
            // The exit returns the player to the block centre of the place they were swallowed at.
            assertTrue(out.contains("changed dimension mb:boss -> minecraft:overworld at 1000.5 64.0 1000.5"), out);
            // Back inside the worm that took them: it does not swallow the same player twice.
            TestGame.run("tick 10");
            assertSame(TestGame.overworld(), player.m_9236_());
            assertTrue(worm.m_20191_().m_82381_(player.m_20191_()));
        } finally {
            // The dungeon is removed by id so later tests do not meet its blocks or state.
            WormDungeonManager.get(TestGame.game().server()).remove(worm.dungeonId());
            TestGame.run("setblock 1000 63 1000 minecraft:air");
            TestGame.reset();
        }
    }

    /** The segments hang straight down at first, then keep their spacing behind the moving head. */
    @Test
    void segmentsKeepTheirSpacingBehindTheMovingHead() {
        TestGame.reset();
        TestGame.run("summon mb:sandworm 20 63 0", "tick 1");
        SandWormEntity worm = worm();
        Vec3 head = worm.m_20182_();
        for (int i = 0; i < SandWormEntity.SEGMENTS; i++) {
            // At spawn, segment i hangs (i + 1) × SEGMENT_SPACING straight below the head.
            Vec3 below = head.m_82520_(0.0D, -SandWormEntity.SEGMENT_SPACING * (i + 1), 0.0D);
            assertTrue(worm.segPos[i].m_82554_(below) < 1.0E-6D, i + ": " + worm.segPos[i]);
        }
        for (int t = 0; t < 30; t++) {
            TestGame.run("tick 1");
            Vec3 ahead = worm.m_20182_();
            for (int i = 0; i < SandWormEntity.SEGMENTS; i++) {
                // On every tick, each segment is exactly SEGMENT_SPACING from the one ahead of it,
                // within 1.0E-6.
                assertEquals(SandWormEntity.SEGMENT_SPACING, worm.segPos[i].m_82554_(ahead), 1.0E-6D, "segment " + i);
                ahead = worm.segPos[i];
            }
        }
        // The head moved from x 20 to below 5 in 30 ticks.
        assertTrue(worm.m_20185_() < 5.0D, worm.m_20182_().toString());
        // Dragged after the head, the first segment has swung toward it.
        assertTrue(worm.segPos[0].f_82479_ < head.f_82479_ - 1.0D, worm.segPos[0].toString());
        TestGame.reset();
    }

    /** However many players a worm swallows, it makes one dungeon and sends all into its entrance room. */
    @Test
    void oneDungeonPerWormForEveryPlayerItSwallows() {
        TestGame.reset();
        ServerPlayer first = TestGame.player();
        ServerLevel overworld = TestGame.overworld();
        TestGame.run("summon mb:sandworm 2000 64 2000", "tp 2000 64 2000");
        SandWormEntity worm = worm();
        try {
            String out = TestGame.run("tick 30");
            // A second player is built and added directly, one block off the first.
            ServerPlayer second = new ServerPlayer(TestGame.game().server(), overworld, "Second");
            second.m_6034_(2001, 64, 2001);
            overworld.m_7967_(second);
            out += TestGame.run("tick 30");
            assertEquals(2, count(out, "changed dimension minecraft:overworld -> mb:boss"), out);
            // Still 21 pieces for two swallowed players, so only one dungeon was built.
            assertEquals(21, count(out, "placed mb:worm/"), out);
            assertSame(first.m_9236_(), second.m_9236_());
            // Both players arrive at the same x and z.
            assertEquals(first.m_20185_(), second.m_20185_(), 1.0E-6D);
            assertEquals(first.m_20189_(), second.m_20189_(), 1.0E-6D);
        } finally {
            WormDungeonManager.get(TestGame.game().server()).remove(worm.dungeonId());
            TestGame.reset();
        }
    }
}
