/*
 * Drives the shared test game through console commands and checks what the client shows after
 * server ticks. Covered are the knockdown lock on camera and input, the height of the local
 * player's model box, pitch shakes from a Paragon stomp, pushes from a blue spark and sandworm
 * segments, and the block texture a golem and its boulder copy. Each test begins with
 * TestGame.reset() and reads the text that "list" and "render" print, using regular expressions.
 * Tests that change the camera or input put them back in a finally block, because the Minecraft
 * client object is shared by every test.
 */
package com.zalratec.modularbosses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.effect.ModEffects;
import com.zalratec.modularbosses.entity.GolemEntity;
import com.zalratec.modularbosses.entity.ParagonEntity;
import com.zalratec.modularbosses.entity.SparkEntity;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

/** The mod's client handlers as the client runs them after each server tick. */
class ClientEventsTest {
    /**
     * Appended to an expected "list" line so that it must end there; without it, "forward 0.00
     * strafe 0.00" would also match a line that goes on with jump or sneak flags.
     */
    private static final String NL = System.lineSeparator();

    private static int id(String summoned) {
        // The (?s) flag lets .* run across line breaks, so the whole output collapses to the
        // digits after "summoned <type> id ". For example "summoned mb:spark id 7" plus other
        // lines gives 7. If that text is absent the string comes back unchanged and parseInt
        // throws, failing the test.
        return Integer.parseInt(summoned.replaceAll("(?s).*summoned \\S+ id (\\d+).*", "$1"));
    }

    /** Height of the box the local player's model spans in a frame, and what follows it on the line. */
    private static Matcher playerModel(String frame) {
        // Only a line with exactly 144 vertices matches. Groups 1 and 2 are the middle coordinate
        // of the box's two corners, and group 3 is everything printed after the closing
        // parenthesis.
        Matcher m = Pattern.compile("local player player model: vertices 144, .*box \\(\\S+ (\\S+) \\S+\\) to \\(\\S+ (\\S+) \\S+\\)(.*)").matcher(frame);
        assertTrue(m.find(), frame);
        return m;
    }

    @Test
    void knockdownHoldsTheLocalPlayerStillInThirdPersonLyingOnTheirBack() {
        TestGame.reset();
        Minecraft mc = Minecraft.m_91087_();
        // Starting in THIRD_PERSON_FRONT lets the test see knockdown switch the view to
        // THIRD_PERSON_BACK and then restore the view it found.
        mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_FRONT);
        try {
            // As a boulder hit gives it.
            TestGame.player().m_7292_(new MobEffectInstance(ModEffects.KNOCKDOWN.get(), 10, 0, false, false, false));
            // The effect lasts 10 ticks. The input holds forward 1, strafe 0.5, jump and sneak,
            // yet after one tick the client must report zero input with no flags.
            String down = TestGame.run("input 1 0.5 jump sneak", "tick 1", "list", "render");
            assertTrue(down.contains("camera THIRD_PERSON_BACK,"), down);
            assertTrue(down.contains("input forward 0.00 strafe 0.00" + NL), down);
            Matcher lying = playerModel(down);
            // Lying down, the box spans less than 0.6 blocks between its two corners. Standing, it
            // must span more than 1.5.
            assertTrue(Float.parseFloat(lying.group(2)) - Float.parseFloat(lying.group(1)) < 0.6F, lying.group());
            assertEquals("", lying.group(3), "pose stack balanced");

            // After 1 + 10 ticks the 10-tick effect is over, so the held input and the front
            // camera must come back unchanged.
            String up = TestGame.run("tick 10", "list", "render");
            assertTrue(up.contains("camera THIRD_PERSON_FRONT,"), up);
            assertTrue(up.contains("input forward 1.00 strafe 0.50 jump sneak" + NL), up);
            Matcher standing = playerModel(up);
            assertTrue(Float.parseFloat(standing.group(2)) - Float.parseFloat(standing.group(1)) > 1.5F, standing.group());
        } finally {
            // Runs even when an assertion fails, so later tests start with no input held and a
            // first-person camera.
            TestGame.run("input 0 0");
            mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        }
    }

    /** Ticks of a Paragon stomp (set going on the server) in which the local player's pitch left the server's. */
    private static int shakesOfAStomp(ParagonEntity paragon) {
        // Starts the stomp straight on the server entity at frame 0, then watches 20 ticks of it.
        paragon.aniId = ParagonEntity.ANI_STOMP;
        paragon.aniFrame = 0;
        int shakes = 0;
        for (int t = 0; t < 20; t++) {
            TestGame.run("tick 1");
            float pitch = Minecraft.m_91087_().f_91074_.m_146909_();
            // A tick counts as a shake only if the client's pitch differs from the server player's
            // pitch. Each difference must be exactly 6.0 × 0.15 = 0.9, within 1e-4.
            if (pitch != TestGame.player().m_146909_()) {
                assertEquals(6.0F * 0.15F, pitch - TestGame.player().m_146909_(), 1e-4);
                shakes++;
            }
        }
        return shakes;
    }

    @Test
    void blueSparkWormSegmentsAndParagonSlamsPushOrShakeTheLocalPlayer() {
        TestGame.reset();
        ServerPlayer player = TestGame.player();
        // The spark appears 3 blocks off along the third coordinate, and its id is read back to
        // find the entity.
        int spark = id(TestGame.run("summon mb:spark 0 64 3"));
        CompoundTag blue = new CompoundTag();
        // Writing Variant = BLUE into a tag and loading it into the spark turns it into the blue
        // variant.
        blue.m_128405_("Variant", SparkEntity.BLUE);
        ((SparkEntity) TestGame.overworld().m_6815_(spark)).m_7378_(blue);
        // For 20 ticks in creative the checked coordinate must stay exactly 0.0. Then 25 ticks in
        // survival must move the player away from the spark and up.
        TestGame.run("gamemode creative", "tick 20");
        assertEquals(0.0, player.m_20189_(), 1e-6, "a creative player is left alone");
        TestGame.run("gamemode survival", "tick 25");
        assertTrue(player.m_20189_() < -0.5 && player.m_20186_() > 64.5, player.hostDescribe());

        // The worm's first segment hangs 25 blocks below its head; a (creative, never swallowed)
        // player on its side is pushed up and away.
        TestGame.reset();
        // The worm's head is at y 70, so its first segment reaches down near the player. Three
        // ticks are enough for the push.
        TestGame.run("gamemode creative", "summon mb:sandworm 0 70 6", "tick 3");
        assertTrue(player.m_20189_() < -0.5 && player.m_20186_() > 65.0, player.hostDescribe());
        // Almost on a segment's axis the push is no harder than beside it.
        TestGame.reset();
        // With the worm almost straight above the player, the only check is a lower bound: the
        // player must not have been thrown more than 10 blocks that way in 2 ticks.
        TestGame.run("gamemode creative", "summon mb:sandworm 0.05 75 0", "tick 2");
        assertTrue(player.m_20185_() > -10.0, player.hostDescribe());

        // The stomp shakes a player near once, at its impact frame; one far off not at all.
        TestGame.reset();
        // The Paragon stands 6 blocks from the player, and its id is parsed from the summon output
        // to get the server entity.
        ParagonEntity paragon = (ParagonEntity) TestGame.overworld().m_6815_(id(TestGame.run("gamemode creative", "summon mb:paragon 0 64 6")));
        assertEquals(1, shakesOfAStomp(paragon));
        // At 40 64 0 the player is far from the Paragon at 0 64 6, so the second stomp must cause
        // no shake at all.
        TestGame.run("tp 40 64 0");
        assertEquals(0, shakesOfAStomp(paragon));
        TestGame.run("gamemode survival");
    }

    @Test
    void golemAndItsBoulderAreTexturedAfterTheirBlock() {
        TestGame.reset();
        try {
            // Test resources ship a texture file for worm_guts_1 only.
            TestGame.run("tp 20 64 20", "setblock 20 63 27 mb:worm_guts_1", "setblock 20 63 80 mb:worm_guts_2");
            int guts = id(TestGame.run("summon mb:golem 20.5 64 27.5"));
            int fallback = id(TestGame.run("summon mb:golem 20.5 64 80.5"));
            String frame = "";
            // Renders one tick at a time, for at most 100 ticks, until some golem's thrown boulder
            // shows up in a frame.
            for (int t = 0; t < 100 && !frame.contains("mb:boulder"); t++) frame = TestGame.run("tick 1", "render");
            assertTrue(Pattern.compile("#" + guts + " mb:golem .*mb:textures/block/worm_guts_1\\.png x24,").matcher(frame).find(), frame);
            assertTrue(Pattern.compile("mb:boulder .*mb:textures/block/worm_guts_1\\.png x24,").matcher(frame).find(), frame);
            // worm_guts_2 has no texture file, so that golem has to fall back to the stone
            // texture.
            assertTrue(Pattern.compile("#" + fallback + " mb:golem .*minecraft:textures/block/stone\\.png x24,").matcher(frame).find(), frame);
            int state = ((GolemEntity) TestGame.overworld().m_6815_(guts)).getTextureBlockId();
            // Two lookups for the same state id must return the very same object.
            assertSame(BlockTextures.of(state), BlockTextures.of(state), "cached per state id");
        } finally {
            // Puts stone back in both spots even when an assertion has failed.
            TestGame.run("setblock 20 63 27 minecraft:stone", "setblock 20 63 80 minecraft:stone");
        }
    }
}
