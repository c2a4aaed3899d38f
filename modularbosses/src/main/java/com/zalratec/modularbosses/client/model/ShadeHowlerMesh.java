package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Placeholder for missing art: the Shade Howler mesh is not in the project. This blank stand-in
 * holds the parts ShadeHowlerModel looks up, one plain cube each. S_BODY, straight under the root,
 * is the holder the model moves and scales (0.2 here, so the parts below are built five times
 * size); it holds BODY, and BODY holds the HEAD (with TOPJAW and BOTJAW), the arms
 * (ARM > FOREARM > HAND > FINGERS) and the legs (LEG > LOWLEG > FOOT > TOES). Pivots are the
 * positions of the "Stand" pose of ShadeHowlerAnimations, which the model sets every frame.
 */
public final class ShadeHowlerMesh {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ShadeHowlerMesh() {}

    /** Part name -> child path from the root, filled as the parts are added. */
    private static final Map<String, String[]> PATHS = new HashMap<>();

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Passing PATHS here is what fills the lookup map. Every parent below is added before its
        // children.
        PartPaths p = new PartPaths(mesh, PATHS);
        p.add("ROOT", "S_BODY", 0F, -7F, 10F, -1F, -1F, -1F, 2, 2, 2);
        // BODY's box is the largest. Laid out as 2*(60+90) by 90+50, it needs 300 by 140 texture
        // pixels, which fits the 512 by 256 sheet. Under the 0.2 holder scale its 90-unit length
        // shows as 18.
        p.add("S_BODY", "BODY", 0F, 0F, 0F, -30F, -25F, -40F, 60, 50, 90);
        p.add("BODY", "HEAD", 0F, 3F, -45F, -20F, -20F, -40F, 40, 35, 40);
        p.add("HEAD", "TOPJAW", 0F, -10F, 0F, -15F, -5F, -30F, 30, 10, 30);
        p.add("HEAD", "BOTJAW", 0F, 0F, 0F, -15F, 0F, -30F, 30, 8, 30);
        // Stand-pose pivots per side: arm, forearm, hand, fingers; leg, lower leg, foot, toes.
        p.add("BODY", "RARM", -50F, -10F, -5F, -10F, -5F, -10F, 20, 90, 20);
        p.add("RARM", "RFOREARM", 0F, 85F, 0F, -8F, 0F, -8F, 16, 80, 16);
        p.add("RFOREARM", "RHAND", -2.5F, 80F, -5F, -10F, 0F, -10F, 20, 20, 20);
        p.add("RHAND", "RFINGERS", 3F, 19.5F, -2F, -10F, 0F, -12F, 20, 10, 20);
        p.add("BODY", "LARM", 50F, -10F, -5F, -10F, -5F, -10F, 20, 90, 20);
        p.add("LARM", "LFOREARM", 10F, 85F, 0F, -8F, 0F, -8F, 16, 80, 16);
        p.add("LFOREARM", "LHAND", -7.5F, 80F, -5F, -10F, 0F, -10F, 20, 20, 20);
        p.add("LHAND", "LFINGERS", 2F, 19.5F, -2F, -10F, 0F, -12F, 20, 10, 20);
        p.add("BODY", "RLEG", -27F, 85F, 45F, -10F, -5F, -10F, 20, 45, 20);
        p.add("RLEG", "RLOWLEG", 0F, 40F, 0F, -8F, 0F, -8F, 16, 20, 16);
        p.add("RLOWLEG", "RFOOT", -3F, 20F, 55F, -10F, 0F, -15F, 20, 5, 30);
        p.add("RFOOT", "RTOES", 0F, 4F, 14F, -10F, 0F, 0F, 20, 4, 10);
        p.add("BODY", "LLEG", 27F, 85F, 45F, -10F, -5F, -10F, 20, 45, 20);
        p.add("LLEG", "LLOWLEG", 0F, 40F, 0F, -8F, 0F, -8F, 16, 20, 16);
        p.add("LLOWLEG", "LFOOT", 7F, 20F, 55F, -10F, 0F, -15F, 20, 5, 30);
        p.add("LFOOT", "LTOES", 0F, 4F, 14F, -10F, 0F, 0F, 20, 4, 10);
        return LayerDefinition.m_171565_(mesh, 512, 256);
    }

    /** Walks from root along the stored path of name, e.g. "LFOREARM". */
    public static ModelPart find(ModelPart root, String name) {
        // The layer is built here only to fill PATHS, and the returned definition is dropped. This
        // lets find work before the layer is registered; later calls see a filled map and skip it.
        if (PATHS.isEmpty()) createBodyLayer();
        return PartPaths.find(PATHS, root, name);
    }

    /** Scales the S_BODY holder to 0.2 (the model resets its y scale from the melt each frame). */
    public static void applyScales(ModelPart root) {
        ModelPart holder = find(root, "S_BODY");
        holder.f_233553_ = 0.2F;
        holder.f_233554_ = 0.2F;
        holder.f_233555_ = 0.2F;
    }
}
