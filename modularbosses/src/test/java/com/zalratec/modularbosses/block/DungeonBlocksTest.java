/*
 * Checks the worm dungeon's blocks in the one shared test game. Each test resets the player,
 * places blocks by console command and advances ticks. It then reads block states, block entity
 * fields, the redstone signal or the captured console text. Every test clears its blocks in a
 * finally block, because the overworld is shared with the other test classes. Each test works at
 * its own coordinates.
 */
package com.zalratec.modularbosses.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.registry.ModBlocks;
import com.zalratec.modularbosses.registry.ModFluids;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

/** The worm dungeon's blocks in the running game: control block, tumor, gas and fluids, force field. */
class DungeonBlocksTest {
    /**
     * Read when the class loads, after TestGame's static block has started the game, so it is the
     * same overworld every run() acts on.
     */
    private static final ServerLevel LEVEL = TestGame.overworld();

    private static boolean is(int x, int y, int z, Block block) {
        return LEVEL.m_8055_(new BlockPos(x, y, z)).m_60713_(block);
    }

    private static Entity summon(String args) {
        String out = TestGame.run("summon " + args);
        // Takes the number after the last " id " in the summon answer, e.g. "... id 17" gives 17,
        // and looks up that entity in LEVEL.
        return LEVEL.m_6815_(Integer.parseInt(out.substring(out.lastIndexOf(" id ") + 4).trim()));
    }

    @Test
    void controlBlockCommandSetsTheMessageOnlyWhereThereIsOne() {
        TestGame.reset();
        try {
            TestGame.run("setblock 26 64 -24 mb:control_block north", "mb controlblock 26 64 -24 Defeat the guardians");
            ControlBlockEntity control = (ControlBlockEntity) LEVEL.m_7702_(new BlockPos(26, 64, -24));
            assertEquals("Defeat the guardians", control.message);

            // There is no block at this position, so the command must answer with the error and
            // leave both the air block and the message above unchanged.
            String out = TestGame.run("mb controlblock 27 64 -24 Other words");
            assertTrue(out.contains("There is no control block at that position."), out);
            assertTrue(LEVEL.m_8055_(new BlockPos(27, 64, -24)).m_60795_());
            assertEquals("Defeat the guardians", control.message);
        } finally {
            TestGame.run("setblock 26 64 -24 minecraft:air");
        }
    }

    @Test
    void triggeredControlBlockKeepsTheMobsOfItsRoomAndSignalsWhenTheLastDies() {
        TestGame.reset();
        BlockPos pos = new BlockPos(24, 64, -18);
        try {
            // Facing north toward a force-field generator; the trigger is on its clockwise (east) side.
            TestGame.run("gamemode creative", "setblock 24 64 -18 mb:control_block north",
                    "setblock 24 64 -19 mb:force_field_gen north", "mb controlblock 24 64 -18 Defeat the guardians",
                    "tp 24.5 64 -14.5");
            // This tick is near the player; the one at z -31 is farther off and must stay out of
            // foundList.
            Entity inRoom = summon("mb:tick 22 64 -14");
            summon("mb:tick 24 64 -31");
            String out = TestGame.run("setblock 25 64 -18 minecraft:redstone_block", "tick 1");
            assertTrue(out.contains("[chat] Player: Defeat the guardians"), out);
            ControlBlockEntity control = (ControlBlockEntity) LEVEL.m_7702_(pos);
            assertEquals(List.of(inRoom), control.foundList);
            // The signal toward north is 0 while a mob of the room lives, and 15 once the list is
            // empty.
            assertEquals(0, LEVEL.m_277185_(pos, Direction.NORTH));

            // 1000 damage kills the tick in one hit; one tick later the control block has dropped
            // it from its list.
            inRoom.m_6469_(LEVEL.m_269111_().m_269264_(), 1000.0F);
            TestGame.run("tick 1");
            assertTrue(control.foundList.isEmpty());
            assertEquals(15, LEVEL.m_277185_(pos, Direction.NORTH));
        } finally {
            TestGame.run("setblock 25 64 -18 minecraft:air", "setblock 24 64 -19 minecraft:air",
                    "setblock 24 64 -18 minecraft:air");
        }
    }

    @Test
    void wormTumorTurnsIntoTemporaryAcidUnderASurvivalPlayerOnly() {
        TestGame.reset();
        try {
            // Standing on the tumor in creative for two ticks must leave it a tumor; only after
            // the switch to survival does one tick turn it into temporary acid.
            TestGame.run("gamemode creative", "setblock 22 64 4 mb:worm_tumor", "tp 22.5 64 4.5", "tick 2");
            assertTrue(is(22, 64, 4, ModBlocks.WORM_TUMOR.get()));
            TestGame.run("gamemode survival", "tick 1");
            assertTrue(is(22, 64, 4, ModFluids.TEMP_ACID.block().get()));
        } finally {
            TestGame.run("setblock 22 64 4 minecraft:air");
        }
    }

    @Test
    void wormGasAndFluidsHurtOnceASecondSalivaOnlySlowsTemporarySourcesLast100Ticks() {
        TestGame.reset();
        // Every hurt line the host prints for the player starts with this text, and the damage
        // kind follows it.
        String hurt = "hurt #" + TestGame.player().m_19879_() + " minecraft:player: 10.00 from ";
        String[][] kinds = {{"mb:worm_gas", "generic"}, {"mb:worm_acid", "generic"}, {"mb:worm_blood", "generic"},
                {"mb:temp_worm_acid", "wither"}, {"mb:temp_worm_blood", "wither"}};
        try {
            for (String[] kind : kinds) {
                TestGame.player().m_21153_(20.0F);
                String out = TestGame.run("setblock 24 64 4 " + kind[0], "tp 24.5 64 4.5", "tick 20");
                // split with limit -1 keeps trailing empty pieces, so pieces minus one is the
                // exact match count: 20 ticks must give one hit, once a second.
                assertEquals(1, out.split(hurt + kind[1], -1).length - 1, kind[0] + ":\n" + out);
            }
            // The temporary blood must still stand after 99 ticks and be air after the 100th.
            TestGame.run("setblock 24 64 4 minecraft:air", "setblock 26 64 4 mb:temp_worm_blood", "tick 99");
            assertTrue(is(26, 64, 4, ModFluids.TEMP_BLOOD.block().get()));
            TestGame.run("tick 1");
            assertTrue(LEVEL.m_8055_(new BlockPos(26, 64, 4)).m_60795_());

            // Walking ten ticks from the same spot, on the floor and then through saliva.
            TestGame.player().m_146922_(0.0F);
            // Both runs start at z 6.5 with rotation 0 and ten ticks of forward input, and they
            // compare the distance covered along z.
            TestGame.run("tp 24.5 64 6.5", "input 1 0", "tick 10", "input 0 0");
            double onFloor = TestGame.player().m_20189_() - 6.5;
            TestGame.run("tick 10", "setblock 24 64 6 mb:worm_saliva", "setblock 24 64 7 mb:worm_saliva",
                    "tp 24.5 64 6.5", "tick 10");
            String out = TestGame.run("input 1 0", "tick 10", "input 0 0");
            double inSaliva = TestGame.player().m_20189_() - 6.5;
            // Saliva must cut the ten-tick distance below 60 percent of the floor run: a floor run
            // of 1.0 allows less than 0.6.
            assertTrue(inSaliva < onFloor * 0.6, inSaliva + " vs " + onFloor);
            assertFalse(out.contains("hurt #"), out);
        } finally {
            TestGame.run("setblock 24 64 4 minecraft:air", "setblock 26 64 4 minecraft:air",
                    "setblock 24 64 6 minecraft:air", "setblock 24 64 7 minecraft:air");
        }
    }

    @Test
    void forceFieldGrowsAboveItsGeneratorAndDiesBackOnceTheBlockInFrontIsPowered() {
        TestGame.reset();
        Block field = ModBlocks.FORCE_FIELD_BLUE.get();
        try {
            TestGame.run("setblock 22 64 12 mb:force_field_gen north", "tick 60");
            // After 60 ticks the field reaches 22 66 12 above, x 32 and x 12, ten blocks either
            // side of the generator, but not x 33.
            assertTrue(is(22, 66, 12, field) && is(32, 70, 12, field) && is(12, 64, 12, field));
            assertFalse(is(33, 66, 12, field));

            // The redstone block powers the block in front of the generator (22 64 11), long after the
            // generator's state last changed: it keeps checking its input every 40 ticks.
            TestGame.run("tick 120", "setblock 22 64 10 minecraft:redstone_block", "tick 40");
            assertFalse(is(22, 66, 12, field) || is(32, 70, 12, field) || is(12, 64, 12, field));
        } finally {
            TestGame.run("setblock 22 64 10 minecraft:air", "setblock 22 64 12 minecraft:air");
        }
    }
}
