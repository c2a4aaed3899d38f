package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Placeholder for missing art: the Tick mesh is not in the project. This blank stand-in holds the
 * parts TickModel looks up, one plain cube each: S_BODY straight under the root (the model scales
 * it, y negative, so its cube is built downward from the pivot and comes out upward), and eight
 * legs LLEG1-4 / RLEG1-4 reaching out along +x from the body, each with its lower segment
 * (lleg11 ... rleg41) as a child at its end. Legs start at the rest angles the model adds to its
 * swing: the left ones fan 60, 15, -15, -60 degrees, the right ones 120, 165, 195, 240, and each
 * lower segment bends 20 degrees down.
 */
public final class TickMesh {
    private TickMesh() {}

    /** Part name -> child path from the root, filled as the parts are added. */
    private static final Map<String, String[]> PATHS = new HashMap<>();

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartPaths p = new PartPaths(mesh, PATHS);
        p.add("ROOT", "S_BODY", 0F, 21F, 0F, -5F, 0F, -6F, 10, 8, 12, 0F, 0F, 0F);
        // Front to back: leg pivot z and rest yaw of each side.
        float[] z = {-4F, -1.5F, 1.5F, 4F};
        float[] leftYaw = {1.0472F, 0.261799F, -0.261799F, -1.0472F};
        // Each right yaw is pi minus the left one at the same index, e.g. 3.1416 - 1.0472 =
        // 2.0944. The last is written as -2.0944, the same turn as 240 degrees.
        float[] rightYaw = {2.0944F, 2.87979F, 3.40339F, -2.0944F};
        for (int i = 0; i < 4; i++) {
            // Names run 1 to 4, giving LLEG1 with lleg11 up to RLEG4 with rleg41. TickModel looks
            // them up by these exact strings.
            String n = String.valueOf(i + 1);
            p.add("ROOT", "LLEG" + n, 3F, 21F, z[i], 0F, -1F, -1F, 6, 2, 2, 0F, leftYaw[i], 0F);
            // The lower segment pivots 6 units out, at the end of the 6-long upper box, and starts
            // bent 0.349066 rad (20 degrees).
            p.add("LLEG" + n, "lleg" + n + "1", 6F, 0F, 0F, 0F, -1F, -1F, 8, 2, 2, 0F, 0F, 0.349066F);
            p.add("ROOT", "RLEG" + n, -3F, 21F, z[i], 0F, -1F, -1F, 6, 2, 2, 0F, rightYaw[i], 0F);
            p.add("RLEG" + n, "rleg" + n + "1", 6F, 0F, 0F, 0F, -1F, -1F, 8, 2, 2, 0F, 0F, 0.349066F);
        }
        // The body box unfolds to 2*(10+12) = 44 by 12+8 = 20, which fits the 64 by 32 sheet.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Walks from root along the stored path of name, e.g. "lleg21". */
    public static ModelPart find(ModelPart root, String name) {
        if (PATHS.isEmpty()) createBodyLayer();
        return PartPaths.find(PATHS, root, name);
    }

    /** The body scale is set by TickModel each frame; the placeholder has no other scaled part. */
    public static void applyScales(ModelPart root) {
    }
}
