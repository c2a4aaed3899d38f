package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import com.Zalratec.ModularBosses.client.models.entity.ModelSandWorm;
import com.Zalratec.ModularBosses.client.models.entity.ModelSandWormHead;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Mesh of the Sand Worm head: the head parts of the 1.8 {@link ModelSandWorm} (built by its
 * buildParts, texture 320x320), converted by {@link LegacyModelConverter}. The head parts are the ones
 * the 1.8 {@link ModelSandWormHead} declares (mouths, shape1, hood, head and the eight feet); the
 * body segments of ModelSandWorm are left out, since the segments are drawn from
 * {@link SandWormSegmentMesh}. Head parts ModelSandWorm declares but never builds come out empty.
 */
public final class SandWormHeadMesh {
    /**
     * No instance is ever made; only the static builders and lookups are used.
     */
    private SandWormHeadMesh() {}

    /** Part name -> child path from the root, filled when the layer is built. */
    private static final Map<String, String[]> PATHS = new HashMap<>();

    /**
     * Per-part scales that ModelSandWorm's render (func_78088_a) applies with GlStateManager round
     * each part's pivot: {x, y, z}.
     */
    private static final Map<String, float[]> SCALES = Map.of(
            "FOOT", new float[]{3.0F, 3.0F, 3.0F},
            "FOOT_1", new float[]{3.0F, 3.0F, 3.0F},
            "FOOT_2", new float[]{2.5F, 2.0F, 2.0F},
            "FOOT_3", new float[]{2.5F, 2.0F, 2.0F},
            "FOOT_4", new float[]{2.0F, 2.0F, 2.0F},
            "FOOT_5", new float[]{2.0F, 2.0F, 2.0F},
            "FOOT_6", new float[]{2.5F, 2.0F, 2.5F},
            "FOOT_7", new float[]{2.5F, 2.0F, 2.5F},
            "HOOD", new float[]{1.2F, 1.0F, 1.0F});

    public static LayerDefinition createBodyLayer() {
        // Passing PATHS lets the conversion record each part's path, which find then walks.
        return LegacyModelConverter.convert(new ModelSandWorm(), LegacyModelConverter.partNames(ModelSandWormHead.class), PATHS);
    }

    /** Walks from root along the path of name (the 1.8 field name, e.g. "FOOT_3"). */
    public static ModelPart find(ModelPart root, String name) {
        // PATHS is filled only while a layer is built, so a lookup before any build runs one
        // first.
        if (PATHS.isEmpty()) createBodyLayer();
        return PartPaths.find(PATHS, root, name);
    }

    /**
     * Sets the feet and hood scales on the baked parts. The part scale applies after the part's
     * own rotation, where 1.8 scaled before it; the uniform foot scales come out the same, the
     * uneven ones differ by that turn.
     */
    public static void applyScales(ModelPart root) {
        // Overwrites the three scale fields of each listed part; parts not in SCALES keep whatever
        // scale they already have.
        for (Map.Entry<String, float[]> e : SCALES.entrySet()) {
            ModelPart part = find(root, e.getKey());
            part.f_233553_ = e.getValue()[0];
            part.f_233554_ = e.getValue()[1];
            part.f_233555_ = e.getValue()[2];
        }
    }
}
