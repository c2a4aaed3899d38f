package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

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

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartPaths p = new PartPaths(mesh, PATHS);
        // The eye box spans y=0 to 12 about a pivot at y=6, so the tentacles start at its bottom
        // face, y=12.
        p.add("ROOT", "EYEBALL", 0F, 6F, 0F, -6F, -6F, -6F, 12, 12, 12);
        for (int n = 1; n <= 8; n++) {
            // Four tentacles per side, spread from front to back under the eye.
            float x = n <= 4 ? 4F : -4F;
            // (n-1)%4 gives z=-4.5, -1.5, 1.5 and 4.5, so tentacles n and n+4 share a z and mirror
            // each other in x.
            float z = -4.5F + 3F * ((n - 1) % 4);
            // Names join n and k with no separator (e.g. tentacle34), so they stay unique only
            // while both are single digits.
            p.add("ROOT", "tentacle" + n + "1", x, 12F, z, -1F, 0F, -1F, 2, 3, 2);
            // Each segment's pivot is 3 below its parent, the height of the parent's box, so
            // segments join end to end and the fourth ends at y=12+9+3=24. The parent is always
            // added in the step before.
            for (int k = 2; k <= 4; k++)
                p.add("tentacle" + n + (k - 1), "tentacle" + n + k, 0F, 3F, 0F, -1F, 0F, -1F, 2, 3, 2);
        }
        return LayerDefinition.m_171565_(mesh, 48, 24);
    }

    /** Walks from root along the stored path of name, e.g. "tentacle34". */
    public static ModelPart find(ModelPart root, String name) {
        // PATHS is filled only by createBodyLayer, so the first lookup builds the layer once to
        // fill it.
        if (PATHS.isEmpty()) createBodyLayer();
        return PartPaths.find(PATHS, root, name);
    }

    /** The placeholder has no scaled part, so there is nothing to set. */
    public static void applyScales(ModelPart root) {
    }
}
