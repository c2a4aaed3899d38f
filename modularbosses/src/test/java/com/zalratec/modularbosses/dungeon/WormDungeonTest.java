/*
 * Tests the worm dungeon manager. It checks that rooms are built one per tick, that the exit
 * portal stores the way back and sends the player there while deleting the dungeon, that a missing
 * room template is logged and skipped, and that layouts keep their north door rule and survive a
 * save and load. The boss dimension's level is looked up once for the whole class.
 */
package com.zalratec.modularbosses.dungeon;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.registry.ModDimensions;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class WormDungeonTest {
    /**
     * Resolved when the class is initialised, so the test game's server must be running before
     * this class loads.
     */
    private static final ServerLevel BOSS = TestGame.game().server().m_129880_(ModDimensions.BOSS);

    @Test
    void dungeonIsBuiltARoomATickAndItsExitPortalReturnsThePlayerAndRemovesIt() {
        TestGame.reset();
        WormDungeonManager manager = WormDungeonManager.get(TestGame.game().server());
        WormDungeon dungeon = manager.create("t-build", new BlockPos(5000, 66, 5000), "minecraft:overworld");
        String out = TestGame.run("tick 20");
        // A limit of -1 keeps trailing empty pieces, so pieces − 1 is exactly the number of
        // "placed mb:worm/" lines: 20 ticks, 20 rooms.
        assertEquals(20, out.split("placed mb:worm/", -1).length - 1, out);
        BlockPos portal = dungeon.roomPos(20, 21, 21).m_7918_(10, 1, 10);
        // After 20 rooms the portal spot, 10 1 10 from that room's corner, must still be air.
        assertTrue(BOSS.m_8055_(portal).m_60795_());

        out = TestGame.run("tick 1");
        // The 21st room is placed on the 21st tick.
        assertTrue(out.contains("placed mb:worm/wwwd at 5042 64 4874 in mb:boss"), out);
        CompoundTag link = BOSS.m_7702_(portal).m_187482_();
        assertEquals("minecraft:overworld", link.m_128461_("returnDimension"));
        // The dungeon was created at y 66, but the stored return Y must be 64.
        assertEquals("5000 64 5000", link.m_128451_("returnX") + " " + link.m_128451_("returnY") + " " + link.m_128451_("returnZ"));

        ServerPlayer player = TestGame.player();
        // Standing the player on the portal block for one tick must send them back to the
        // overworld at the return position, and must delete the dungeon.
        player.m_8999_(BOSS, portal.m_123341_() + 0.5, portal.m_123342_(), portal.m_123343_() + 0.5, 0.0F, 0.0F);
        TestGame.run("tick 1");
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
        assertEquals(new BlockPos(5000, 64, 5000), player.m_20183_());
        assertFalse(manager.has("t-build"));
    }

    @Test
    void aMissingRoomFileIsLoggedAndSkipped() {
        TestGame.reset();
        WormDungeonManager manager = WormDungeonManager.get(TestGame.game().server());
        WormDungeon dungeon = manager.create("t-missing", new BlockPos(3000, 66, 3000), "minecraft:overworld");
        // "X" names a template that does not exist. The log shows it in lower case as mb:worm/x.
        dungeon.rooms[0][1].code[0] = "X";
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures System.err to read the log. The finally block restores the stream and removes
        // the dungeon even when the run fails.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        String out;
        try {
            out = TestGame.run("tick 3");
        } finally {
            System.setErr(err);
            manager.remove("t-missing");
        }
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("Missing worm room template mb:worm/x"), log.toString());
        assertTrue(out.contains("at 3000 64 3000 in mb:boss") && out.contains("at 3042 64 3000 in mb:boss"), out);
        assertFalse(out.contains("at 3021 64 3000"), out);
        // The skipped room at 3021 is still counted, so built reaches 3 after 3 ticks.
        assertEquals(3, dungeon.built);
    }

    /** Rules: every row has a door north into the row above, and dungeons survive the manager's save and load. */
    @Test
    void layoutsAlwaysLeadNorthAndSurviveSaveAndLoad() {
        WormDungeonManager manager = new WormDungeonManager();
        // Forty dungeons, with built set to i % 22, which covers 0 to 21.
        for (int i = 0; i < 40; i++) {
            WormDungeon d = manager.create("d" + i, new BlockPos(i, 66, -i), "minecraft:the_nether");
            d.built = i % 22;
            for (int row = 0; row < WormDungeon.ROWS - 1; row++) {
                boolean north = false;
                for (int col = 0; col < WormDungeon.COLUMNS; col++) {
                    // A column is a way north only if this room's code[0] and the code[2] of the
                    // room above in the same column are both "D". Every row but the top needs at
                    // least one such column.
                    north |= d.rooms[row][col].code[0].equals("D") && d.rooms[row + 1][col].code[2].equals("D");
                }
                assertTrue(north, "dungeon " + i + " row " + row + " has no way north");
            }
        }

        // Saves into a fresh tag and loads a separate manager from it.
        WormDungeonManager loaded = WormDungeonManager.load(manager.m_7176_(new CompoundTag()));
        for (int i = 0; i < 40; i++) {
            WormDungeon d = manager.find("d" + i), l = loaded.find("d" + i);
            assertEquals(d.origin, l.origin);
            assertEquals("minecraft:the_nether", l.returnDimension);
            assertEquals(d.built, l.built);
            for (int room = 0; room < WormDungeon.ROWS * WormDungeon.COLUMNS; room++) {
                // Maps the flat index to a row and column, three rooms per row.
                assertArrayEquals(d.rooms[room / 3][room % 3].code, l.rooms[room / 3][room % 3].code);
            }
        }
    }
}
