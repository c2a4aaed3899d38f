package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Placeholder for missing art: the Paragon mesh is not in the project. This blank stand-in holds
 * the parts ParagonModel looks up, one plain cube each, as a plain biped standing on the ground
 * line (y=24): HIP at y=0 (the rest height ParagonAnimations gives) holds the CHEST, the two leg
 * gears and the thighs; the CHEST holds the grills, the shoulder gears and the arms; each arm holds
 * its forearm, and each thigh its KNEE, SHIN and FOOT in a chain. Right is -x, front is -z.
 */
public final class ParagonMesh {
    /**
     * No instance is ever made; the mesh is built and looked up only through the static methods.
     */
    private ParagonMesh() {}

    /** Part name -> child path from the root, filled as the parts are added. */
    private static final Map<String, String[]> PATHS = new HashMap<>();

    /**
     * Each call builds a fresh mesh but records into the static PATHS. The tree is the same every
     * time, so a repeat call, such as the one find makes, only rewrites each path with an equal
     * one.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartPaths p = new PartPaths(mesh, PATHS);
        // Parents must be added before their children because add looks the parent up by name. An
        // unknown parent throws NullPointerException.
        p.add("ROOT", "HIP", 0F, 0F, 0F, -7F, -2F, -4F, 14, 4, 8);
        // The chest pivot sits at the top of the hip cube (y=-2), and its cube spans -20..0 above
        // that pivot. It therefore fills y=-22..-2 and rests on the hip cube, which fills -2..2.
        p.add("HIP", "CHEST", 0F, -2F, 0F, -9F, -20F, -5F, 18, 20, 10);
        p.add("CHEST", "GRILLR", -3F, -17F, -5F, -2F, -2F, -1F, 4, 4, 1);
        p.add("CHEST", "GRILLL", 3F, -17F, -5F, -2F, -2F, -1F, 4, 4, 1);
        for (int s = 0; s < 2; s++) {
            String side = s == 0 ? "R" : "L";
            // x mirrors the side: -1 puts every right-hand part at negative x, matching "right is
            // -x".
            float x = s == 0 ? -1F : 1F;
            p.add("CHEST", side + "SHOULDERGEAR", 9F * x, -17F, 0F, -1F, -2F, -2F, 2, 4, 4);
            p.add("CHEST", side + "ARM", 11F * x, -17F, 0F, -3F, -2F, -3F, 6, 12, 6);
            p.add(side + "ARM", side + "FOREARM", 0F, 10F, 0F, -3F, 0F, -3F, 6, 12, 6);
            p.add("HIP", side + "LEGGEAR", 8F * x, 2F, 0F, -1F, -2F, -2F, 2, 4, 4);
            p.add("HIP", side + "THIGH", 4F * x, 2F, 0F, -3F, 0F, -3F, 6, 10, 6);
            p.add(side + "THIGH", side + "KNEE", 0F, 10F, 0F, -3F, -1F, -3F, 6, 2, 6);
            p.add(side + "KNEE", side + "SHIN", 0F, 1F, 0F, -3F, 0F, -3F, 6, 10, 6);
            // The sole ends on the ground line: 2 + 10 + 1 + 10 + 1 = 24.
            p.add(side + "SHIN", side + "FOOT", 0F, 10F, 0F, -3F, 0F, -5F, 6, 1, 8);
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Walks from root along the stored path of name, e.g. "RSHIN". */
    public static ModelPart find(ModelPart root, String name) {
        // PATHS is filled only while a layer is built, so a lookup that comes before any build
        // runs one first.
        if (PATHS.isEmpty()) createBodyLayer();
        return PartPaths.find(PATHS, root, name);
    }
}
