package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import com.Zalratec.ModularBosses.client.models.item.ModelLegendsBow;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Mesh of the Legend's Bow: the geometry of the 1.8 {@link ModelLegendsBow} (roots HandleBase and
 * ARROW, texture 64x256), converted part for part by {@link LegacyModelConverter}.
 */
public final class LegendsBowMesh {
    private LegendsBowMesh() {}

    /** Part name -> child path from the root, filled when the layer is built. */
    private static final Map<String, String[]> PATHS = new HashMap<>();

    public static LayerDefinition createBodyLayer() {
        // Each call builds a new ModelLegendsBow and writes the same names into PATHS again. A
        // null onlyRoots converts every root.
        return LegacyModelConverter.convert(new ModelLegendsBow(), null, PATHS);
    }

    /** Walks from root along the path of name (the 1.8 field name, e.g. "T_BLADE_2"). */
    public static ModelPart find(ModelPart root, String name) {
        // PATHS is filled only by createBodyLayer, so the first lookup builds the layer once to
        // fill it.
        if (PATHS.isEmpty()) createBodyLayer();
        return PartPaths.find(PATHS, root, name);
    }
}
