package com.zalratec.modularbosses.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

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

    /** Adds a part with one plain cube under parent (parents first) and records its path. */
    private static void add(Map<String, PartDefinition> p, String parent, String name,
            float px, float py, float pz, float bx, float by, float bz, float w, float h, float d) {
        p.put(name, p.get(parent).m_171599_(name,
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(bx, by, bz, w, h, d, new CubeDeformation(0F)),
                PartPose.m_171419_(px, py, pz)));
        String[] up = PATHS.getOrDefault(parent, new String[0]);
        String[] path = Arrays.copyOf(up, up.length + 1);
        path[up.length] = name;
        PATHS.put(name, path);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        Map<String, PartDefinition> p = new HashMap<>();
        p.put("ROOT", mesh.m_171576_());
        add(p, "ROOT", "Body3", 0F, 8F, 0F, -8F, -8F, -10F, 16, 16, 20);
        add(p, "ROOT", "Body4", 0F, 8F, 0F, -6F, -20F, -8F, 12, 12, 16);
        add(p, "ROOT", "HeadMidRear1", 0F, 8F, 0F, -5F, -30F, -8F, 10, 10, 10);
        add(p, "ROOT", "Tail3", 0F, 14F, 10F, -3F, -3F, 0F, 6, 6, 8);
        add(p, "ROOT", "Tail4", 0F, 14F, 18F, -2F, -2F, 0F, 4, 4, 8);
        String[] arms = {"Top", "Mid", "Bot"};
        for (int i = 0; i < 3; i++) {
            float y = -6F + 4F * i;
            add(p, "ROOT", "Right" + arms[i] + "Arm3", -6F, y, -8F, -1F, -1F, -10F, 2, 2, 10);
            add(p, "ROOT", "Left" + arms[i] + "Arm3", 6F, y, -8F, -1F, -1F, -10F, 2, 2, 10);
        }
        // Legs front (F), middle (M), back (B) on each side.
        String[] rows = {"F", "M", "B"};
        for (int i = 0; i < 3; i++) {
            float z = -6F + 6F * i;
            add(p, "ROOT", "LegL" + rows[i] + "4", 8F, 12F, z, 0F, -1.5F, -1.5F, 10, 3, 3);
            add(p, "ROOT", "LegL" + rows[i] + "4T", 8F, 12F, z, 8F, 0F, -1F, 2, 10, 2);
            add(p, "ROOT", "LegL" + rows[i] + "Claw", 8F, 12F, z, 8F, 10F, -2F, 4, 2, 4);
            add(p, "ROOT", "LegR" + rows[i] + "4", -8F, 12F, z, -10F, -1.5F, -1.5F, 10, 3, 3);
            add(p, "ROOT", "LegR" + rows[i] + "4T", -8F, 12F, z, -10F, 0F, -1F, 2, 10, 2);
            add(p, "ROOT", "LegR" + rows[i] + "Claw", -8F, 12F, z, -12F, 10F, -2F, 4, 2, 4);
        }
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /** Walks from root along the stored path of name, e.g. "LegLFClaw". */
    public static ModelPart find(ModelPart root, String name) {
        if (PATHS.isEmpty()) createBodyLayer();
        ModelPart cur = root;
        for (String k : PATHS.get(name)) cur = cur.m_171324_(k);
        return cur;
    }
}
