/*
 * Checks the mod's renderers through the text frames the console's "render" command records. Every
 * mod entity type is put in the world, either summoned or thrown the way the game throws it, and
 * each must draw vertices with a texture. Held items are checked in first and third person. Models
 * rebuilt on ModelPart are compared with the 1.8 ModelRenderer classes: box counts times 24
 * vertices, which is 6 faces of 4 vertices each, and the rotations both produce for the same
 * animation count. The octopus beam and the howler cone are checked frame by frame against the
 * state of the client's copy of each entity.
 */
package com.zalratec.modularbosses.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.Zalratec.ModularBosses.client.models.entity.ModelSandWorm;
import com.Zalratec.ModularBosses.client.models.entity.ModelSandWormBody;
import com.Zalratec.ModularBosses.client.models.entity.ModelSandWormHead;
import com.Zalratec.ModularBosses.client.models.item.ModelLegendsBow;
import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.client.model.LegacyModelConverter;
import com.zalratec.modularbosses.client.model.LegendsBowMesh;
import com.zalratec.modularbosses.client.model.LegendsBowModel;
import com.zalratec.modularbosses.client.model.SandWormHeadMesh;
import com.zalratec.modularbosses.client.model.SandWormHeadModel;
import com.zalratec.modularbosses.client.model.ScytheMesh;
import com.zalratec.modularbosses.client.model.ScytheModel;
import com.zalratec.modularbosses.client.model.ShadeHowlerMesh;
import com.zalratec.modularbosses.client.model.ShadeHowlerModel;
import com.zalratec.modularbosses.entity.EyeballOctopusEntity;
import com.zalratec.modularbosses.entity.ShadeHowlerEntity;
import com.zalratec.modularbosses.entity.projectile.CustomFallingBlockEntity;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod's renderers as the game registers them, seen through the console's recorded frames. */
class RenderersTest {

    /** What `render` printed for one entity type (first match): renderer, vertex count, the rest of the line. */
    private static Matcher line(String frame, String type) {
        // The lazy .*? takes the first ": vertices" after the renderer name. Group 1 is the entity
        // id, 2 the renderer, 3 the vertex count and 4 the rest of the line. find() only looks at
        // the first line for the type, so with several entities of one type only one is checked.
        // Pattern.quote keeps the type text literal.
        Matcher m = Pattern.compile("#(\\d+) " + Pattern.quote(type) + " (\\S+).*?: vertices (\\d+)(.*)").matcher(frame);
        assertTrue(m.find(), type + " not drawn: " + frame);
        return m;
    }

    private static int id(String summoned) {
        return Integer.parseInt(summoned.replaceAll("(?s).*summoned \\S+ id (\\d+).*", "$1"));
    }

    /** Boxes of a 1.8 part and the parts under it. */
    private static int boxes(ModelRenderer r) {
        // A null part counts 0. Otherwise the count is the part's own hostBoxes plus, recursively,
        // the boxes of each part in field_78805_m when that list is present. For example, 2 own
        // boxes and one child with 3 gives 5.
        int n = r == null ? 0 : r.hostBoxes.size();
        if (r != null && r.field_78805_m != null) for (ModelRenderer c : r.field_78805_m) n += boxes(c);
        return n;
    }

    @Test
    void everyEntityTypeOfTheModIsDrawnWithItsTexture() {
        TestGame.reset();
        ServerLevel level = TestGame.overworld();
        // The two that exist only as something throws them: a scythe from its thrower, a falling
        // block out of the ground (as Paragon's slams raise them).
        TestGame.run("give mb:scythe", "use");
        // The falling block is made directly in code, standing on the block at 3 63 8.
        level.m_7967_(new CustomFallingBlockEntity(level, TestGame.player(), 3, 64, 8, 0.4F, 0F, new BlockPos(3, 63, 8), 1));
        // x is raised by 3 before each summon, so the entities stand at -33, -30, -27 and onward
        // along z 20, 3 blocks apart.
        int x = -36;
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            // Skips the two types already created above.
            if (id.m_135827_().equals("mb") && !id.m_135815_().equals("scythe") && !id.m_135815_().equals("custom_falling_block")) {
                TestGame.run("summon " + id + " " + (x += 3) + " 64 20");
            }
        }
        // One tick lets the client receive every entity before the frame is recorded.
        String frame = TestGame.run("tick 1", "render");
        int types = 0;
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            if (!id.m_135827_().equals("mb")) continue;
            types++;
            Matcher m = line(frame, id.toString());
            assertTrue(Integer.parseInt(m.group(3)) > 0, m.group());
            // Each render type carries the renderer's texture; only the flare's type has none.
            assertTrue(m.group(4).contains(".png x") || m.group(4).contains("lightning x"), m.group());
        }
        // Exactly 24 types in the mb namespace, so adding or removing an entity type fails here
        // until this number changes.
        assertEquals(24, types);
    }

    @Test
    void heldWeaponsAndBaitAreDrawnByTheirItemRenderersInFirstAndThirdPerson() {
        TestGame.reset();
        // Each row holds the item id, the renderer name printed in the frame, and the texture it
        // must draw with.
        String[][] items = {
                {"mb:legends_sword", "WeaponItemRenderer", "mb:textures/entity/legends_sword.png"},
                {"mb:legends_bow", "WeaponItemRenderer", "mb:textures/entity/legends_bow.png"},
                {"mb:scythe", "WeaponItemRenderer", "mb:textures/entity/scythe_item.png"},
                {"mb:bait", "BaitItemRenderer", "mb:textures/entity/bait.png"}};
        // Slot i is selected for row i below, so the test counts on the four gives filling hotbar
        // slots 0 to 3 in table order.
        for (String[] item : items) TestGame.run("give " + item[0]);
        Minecraft mc = Minecraft.m_91087_();
        try {
            for (int slot = 0; slot < items.length; slot++) {
                String[] boxes = new String[2];
                for (CameraType camera : new CameraType[] {CameraType.FIRST_PERSON, CameraType.THIRD_PERSON_BACK}) {
                    mc.f_91066_.m_92157_(camera);
                    String frame = TestGame.run("select " + slot, "tick 1", "render");
                    String context = camera == CameraType.FIRST_PERSON ? "FIRST_PERSON_RIGHT_HAND" : "THIRD_PERSON_RIGHT_HAND";
                    // The \1 back-reference requires the texture's count after "x" to equal the
                    // line's total vertex count, so the whole item is drawn with that one texture.
                    // Group 2 captures the box text.
                    Matcher m = Pattern.compile("held " + items[slot][0] + " " + items[slot][1] + " \\(" + context
                            + "\\): vertices (\\d+), \\S+ " + Pattern.quote(items[slot][2]) + " x\\1, box (.*)").matcher(frame);
                    assertTrue(m.find(), frame);
                    boxes[camera == CameraType.FIRST_PERSON ? 0 : 1] = m.group(2);
                }
                // Each context poses the model its own way.
                assertNotEquals(boxes[0], boxes[1], items[slot][0]);
            }
            // The scythe's parts are found by name, down to a ring on the shaft.
            ModelPart scythe = mc.m_167973_().m_171103_(ScytheModel.LAYER);
            // Finding the part by name alone must return the same part as walking shape285, then
            // shape73, then shape1_3 by hand.
            assertSame(scythe.m_171324_("shape285").m_171324_("shape73").m_171324_("shape1_3"), ScytheMesh.find(scythe, "shape1_3"));
        } finally {
            mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        }
    }

    @Test
    void drawnLegendsBowShowsThe18BowBentWithItsArrowStringAndFlare() {
        TestGame.reset();
        ModelLegendsBow legacy = new ModelLegendsBow();
        // 24 vertices per box of the 1.8 model: bow counts the parts under HandleBase, arrow the
        // parts under ARROW.
        int bow = 24 * boxes(legacy.HandleBase), arrow = 24 * boxes(legacy.ARROW);
        String rest = TestGame.run("gamemode creative", "give mb:legends_bow", "tick 1", "render");
        assertTrue(rest.contains("mb:textures/entity/legends_bow.png x" + bow + ","), rest);
        assertFalse(rest.contains("lightning"), rest);

        // Right-click and keep holding (the console's use would release at once).
        ServerPlayer player = TestGame.player();
        // Calls the item's use directly so that the bow stays drawn across the ticks below.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        String drawing = TestGame.run("tick 5", "render");
        // While the bow is drawn, the arrow boxes join the bow's texture count, and the flare must
        // still be missing.
        assertTrue(drawing.contains("mb:textures/entity/legends_bow.png x" + (bow + arrow) + ","), drawing);
        assertFalse(drawing.contains("lightning"), drawing);

        // The renderer's count (1000 less the ticks drawn) bends blades and strings as the 1.8 render did.
        int count = 1000 - Minecraft.m_91087_().f_91074_.m_21252_();
        ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(LegendsBowModel.LAYER);
        // The same count is fed to the new model and to the 1.8 render, which uses the 1/16 scale
        // 0.0625F, so their rotations can be compared part by part.
        new LegendsBowModel(root).setAniCount(count);
        legacy.func_78088_a(null, count, 0, 0, 0, 0, 0.0625F);
        // After 5 ticks of drawing, the top blade must already be bent past -2 degrees.
        assertTrue(legacy.T_BLADE_2.field_78795_f < (float) Math.toRadians(-2), "blades bent at count " + count);
        // Rotations, and the ARROW's position value, must match the 1.8 model to within 1e-6.
        assertEquals(legacy.T_BLADE_2.field_78795_f, LegendsBowMesh.find(root, "T_BLADE_2").f_104203_, 1e-6);
        assertEquals(legacy.B_BLADE_5.field_78795_f, LegendsBowMesh.find(root, "B_BLADE_5").f_104203_, 1e-6);
        assertEquals(legacy.TopString.field_78795_f, LegendsBowMesh.find(root, "TopString").f_104203_, 1e-6);
        assertEquals(legacy.ARROW.field_78798_e, LegendsBowMesh.find(root, "ARROW").f_104202_, 1e-6);

        // Fully drawn (20 ticks) the charge flare grows at the nock.
        String charged = TestGame.run("tick 35", "render");
        // By now the bow has been held more than the 20 ticks of a full draw. The flare must
        // follow the bow's texture on the same line, with 468 vertices.
        assertTrue(charged.contains("legends_bow.png x" + (bow + arrow) + ", lightning x468,"), charged);
        player.m_5810_();
        TestGame.run("gamemode survival");
    }

    @Test
    void sandWormDrawsThe18HeadWithScaledFeetAndTenSegmentsOfThe18Body() {
        TestGame.reset();
        ModelSandWorm legacyHead = new ModelSandWorm();
        int head = 0;
        // Adds up, over the part names the converter lists for the head, the boxes of the
        // ModelSandWorm field with each name, read by reflection. A missing or unreadable field
        // becomes an AssertionError, so the test fails instead of throwing a checked exception.
        for (String name : LegacyModelConverter.partNames(ModelSandWormHead.class)) {
            try {
                head += boxes((ModelRenderer) ModelSandWorm.class.getField(name).get(legacyHead));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        int segment = boxes(new ModelSandWormBody().BODYSEGMENT);
        String frame = TestGame.run("summon mb:sandworm 40 64 40", "tick 2", "render");
        Matcher m = line(frame, "mb:sandworm");
        // Guards against both expected counts below being trivially zero.
        assertTrue(head > 0 && segment > 0);
        assertTrue(m.group(4).contains("mb:textures/entity/sandworm.png x" + 24 * head + ","), m.group());
        // Ten segments of 24 × segment vertices each, all drawn with the segment texture.
        assertTrue(m.group(4).contains("mb:textures/entity/sandworm_segment.png x" + 10 * 24 * segment + ","), m.group());

        ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(SandWormHeadModel.LAYER);
        // The model is built over root and then discarded. The assertions read the feet straight
        // from root.
        new SandWormHeadModel(root);
        ModelPart foot = SandWormHeadMesh.find(root, "FOOT"), foot3 = SandWormHeadMesh.find(root, "FOOT_3");
        assertEquals(3.0F, foot.f_233553_);
        assertEquals(3.0F, foot.f_233555_);
        assertEquals(2.5F, foot3.f_233553_);
        assertEquals(2.0F, foot3.f_233554_);
    }

    @Test
    void octopusBeamShowsWhileItsCounterRunsAndTheHowlConeInHowlFrames5To29() {
        TestGame.reset();
        int octopus = id(TestGame.run("summon mb:eyeball_octopus 0 64 5"));
        // Aimed from the start, so a random stroll cannot take the attack's move slot first.
        ((EyeballOctopusEntity) TestGame.overworld().m_6815_(octopus)).m_6710_(TestGame.player());
        int beams = 0, idleAfter = 0;
        // Until a beam has come and gone.
        for (int t = 0; t < 600 && idleAfter == 0; t++) {
            String frame = TestGame.run("tick 1", "render");
            // This is the client level's copy of the octopus, the one the renderer draws.
            EyeballOctopusEntity copy = (EyeballOctopusEntity) Minecraft.m_91087_().f_91073_.m_6815_(octopus);
            Matcher m = line(frame, "mb:eyeball_octopus");
            boolean beam = m.group(4).contains("end_crystal_beam.png x32");
            // The beam, drawn as 32 vertices with the end crystal beam texture, must appear in
            // exactly the frames where the copy's attackCounter is above zero.
            assertEquals(copy.attackCounter > 0, beam, m.group());
            if (beam) {
                beams++;
                // From the octopus (z 5) to the player it aims at (z 0).
                assertTrue(Float.parseFloat(m.group(4).replaceAll(".*box \\(\\S+ \\S+ (\\S+)\\).*", "$1")) < 1.0F, m.group());
            } else if (beams > 0) {
                idleAfter++;
            }
        }
        assertTrue(beams > 0 && idleAfter > 0, beams + " beam frames");

        TestGame.reset();
        int howlerId = id(TestGame.run("summon mb:shadehowler 0 64 8"));
        ShadeHowlerEntity howler = (ShadeHowlerEntity) TestGame.overworld().m_6815_(howlerId);
        // Saves the howler, overwrites NextAttack, and loads the tag back into the same entity.
        CompoundTag saved = howler.m_20240_(new CompoundTag());
        saved.m_128405_("NextAttack", 3); // ATTACKS[3], the howl, comes first
        howler.m_20258_(saved);
        int cones = 0;
        for (int t = 0; t < 200; t++) {
            String frame = TestGame.run("tick 1", "render");
            ShadeHowlerEntity copy = (ShadeHowlerEntity) Minecraft.m_91087_().f_91073_.m_6815_(howlerId);
            Matcher m = line(frame, "mb:shadehowler");
            boolean cone = m.group(4).contains("end_crystal_beam.png x160");
            // The cone, 160 vertices of the beam texture, must show exactly in howl frames 5 to 29
            // inclusive.
            assertEquals(copy.aniId == ShadeHowlerEntity.ANI_HOWL && copy.aniFrame >= 5 && copy.aniFrame <= 29, cone, m.group());
            if (cone) cones++;
        }
        // 29 − 5 + 1 = 25, so within 200 ticks the howl plays once and each of its cone frames is
        // rendered once.
        assertEquals(25, cones);

        // Two frames before the jump's end the head is on its way back from -25 to -10 degrees.
        ModelPart howlerRoot = Minecraft.m_91087_().m_167973_().m_171103_(ShadeHowlerModel.LAYER);
        howler.aniId = ShadeHowlerEntity.ANI_JUMP;
        howler.aniFrame = 28;
        // Frame 28 of the jump is set on the server entity and the new model's animation is run on
        // it directly.
        new ShadeHowlerModel(howlerRoot).m_6973_(howler, 0F, 0F, howler.f_19797_, 0F, 0F);
        assertEquals(-16.0D, Math.toDegrees(ShadeHowlerMesh.find(howlerRoot, "HEAD").f_104203_), 0.01D);
    }
}
