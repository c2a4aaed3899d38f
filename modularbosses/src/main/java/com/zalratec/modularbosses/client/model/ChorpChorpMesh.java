package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Placeholder for missing art: the Chorp Chorp mesh is not in the project. This blank stand-in
 * holds the parts ChorpModel looks up, one plain cube each, all straight under the root because
 * the model sets each one's angles outright: the body (Body3, Body4, HeadMidRear1 stacked on one
 * pivot, so they sway as one), the tail (Tail3, Tail4), three arms a side reaching forward
 * (Right...Arm3 at -x, Left...Arm3 at +x) and six legs. Each leg is three parts on one pivot at the
 * body side: Leg..4 reaching out (+x on the left, -x on the right), Leg..4T going down from its end
 * to the ground line (y=24) and Leg..Claw at the foot. Front is -z.
 */
public final class ChorpChorpMesh {
    private ChorpChorpMesh() {}

    /** Part name -> child path from the root, filled as the parts are added. */
    private static final Map<String, String[]> PATHS = new HashMap<>();

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartPaths p = new PartPaths(mesh, PATHS);
        // Body3, Body4 and HeadMidRear1 share the pivot (0, 8, 0) and stack upward by their box
        // offsets, so the same angles turn them as one.
        p.add("ROOT", "Body3", 0F, 8F, 0F, -8F, -8F, -10F, 16, 16, 20);
        p.add("ROOT", "Body4", 0F, 8F, 0F, -6F, -20F, -8F, 12, 12, 16);
        p.add("ROOT", "HeadMidRear1", 0F, 8F, 0F, -5F, -30F, -8F, 10, 10, 10);
        // The tails pivot at z=10 and z=18: the back face of Body3 (box -10 to 10) and the end of
        // Tail3 (10 + 8).
        p.add("ROOT", "Tail3", 0F, 14F, 10F, -3F, -3F, 0F, 6, 6, 8);
        p.add("ROOT", "Tail4", 0F, 14F, 18F, -2F, -2F, 0F, 4, 4, 8);
        String[] arms = {"Top", "Mid", "Bot"};
        for (int i = 0; i < 3; i++) {
            // Arm rows sit at y=-6, -2 and 2 for Top, Mid and Bot.
            float y = -6F + 4F * i;
            // Arm boxes run from z=0 to -10 off a pivot at z=-8, so they reach forward to z=-18.
            p.add("ROOT", "Right" + arms[i] + "Arm3", -6F, y, -8F, -1F, -1F, -10F, 2, 2, 10);
            p.add("ROOT", "Left" + arms[i] + "Arm3", 6F, y, -8F, -1F, -1F, -10F, 2, 2, 10);
        }
        // Legs front (F), middle (M), back (B) on each side.
        String[] rows = {"F", "M", "B"};
        for (int i = 0; i < 3; i++) {
            // Leg rows sit at z=-6, 0 and 6 for front, middle and back.
            float z = -6F + 6F * i;
            p.add("ROOT", "LegL" + rows[i] + "4", 8F, 12F, z, 0F, -1.5F, -1.5F, 10, 3, 3);
            // With the pivot at y=12, the 4T box (y 0 to 10) reaches y=22 and the claw (y 10 to
            // 12) ends at y=24. Both start at x=8, the outer end of the 10-long Leg..4 box.
            p.add("ROOT", "LegL" + rows[i] + "4T", 8F, 12F, z, 8F, 0F, -1F, 2, 10, 2);
            p.add("ROOT", "LegL" + rows[i] + "Claw", 8F, 12F, z, 8F, 10F, -2F, 4, 2, 4);
            // Right legs mirror the left in x: their boxes run from -10 to 0 off a pivot at x=-8.
            p.add("ROOT", "LegR" + rows[i] + "4", -8F, 12F, z, -10F, -1.5F, -1.5F, 10, 3, 3);
            p.add("ROOT", "LegR" + rows[i] + "4T", -8F, 12F, z, -10F, 0F, -1F, 2, 10, 2);
            p.add("ROOT", "LegR" + rows[i] + "Claw", -8F, 12F, z, -12F, 10F, -2F, 4, 2, 4);
        }
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /** Walks from root along the stored path of name, e.g. "LegLFClaw". */
    public static ModelPart find(ModelPart root, String name) {
        // PATHS is filled only by createBodyLayer, so the first lookup builds the layer once to
        // fill it.
        if (PATHS.isEmpty()) createBodyLayer();
        return PartPaths.find(PATHS, root, name);
    }
}
