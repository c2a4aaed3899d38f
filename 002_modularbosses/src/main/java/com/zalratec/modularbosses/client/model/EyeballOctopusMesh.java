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
 * Placeholder for missing art: the Eyeball Octopus mesh is not in the project. This blank stand-in
 * holds the parts EyeballOctopusModel looks up, one plain cube each: the EYEBALL, and eight
 * tentacles tentacleN1..tentacleN4 hanging under it, each segment a child of the one above.
 * Tentacles 1-4 stand on the +x side and 5-8 mirror them on the -x side, the pairs the model swings
 * together.
 */
public final class EyeballOctopusMesh {
    private EyeballOctopusMesh() {}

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
        add(p, "ROOT", "EYEBALL", 0F, 6F, 0F, -6F, -6F, -6F, 12, 12, 12);
        for (int n = 1; n <= 8; n++) {
            // Four tentacles per side, spread from front to back under the eye.
            float x = n <= 4 ? 4F : -4F;
            float z = -4.5F + 3F * ((n - 1) % 4);
            add(p, "ROOT", "tentacle" + n + "1", x, 12F, z, -1F, 0F, -1F, 2, 3, 2);
            for (int k = 2; k <= 4; k++)
                add(p, "tentacle" + n + (k - 1), "tentacle" + n + k, 0F, 3F, 0F, -1F, 0F, -1F, 2, 3, 2);
        }
        return LayerDefinition.m_171565_(mesh, 48, 24);
    }

    /** Walks from root along the stored path of name, e.g. "tentacle34". */
    public static ModelPart find(ModelPart root, String name) {
        if (PATHS.isEmpty()) createBodyLayer();
        ModelPart cur = root;
        for (String k : PATHS.get(name)) cur = cur.m_171324_(k);
        return cur;
    }

    /** The placeholder has no scaled part, so there is nothing to set. */
    public static void applyScales(ModelPart root) {
    }
}
