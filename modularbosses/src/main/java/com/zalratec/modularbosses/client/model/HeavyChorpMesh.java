package com.zalratec.modularbosses.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Placeholder for missing art: the Heavy Chorp mesh is not in the project. Its blank stand-in is
 * the Chorp Chorp placeholder, which holds the same parts ChorpModel looks up; ChorpModel draws the
 * heavy one twice as big.
 */
public final class HeavyChorpMesh {
    private HeavyChorpMesh() {}

    /**
     * Builds the same tree as ChorpChorpMesh, so the heavy layer holds every name ChorpModel looks
     * up.
     */
    public static LayerDefinition createBodyLayer() {
        return ChorpChorpMesh.createBodyLayer();
    }

    /**
     * Shares ChorpChorpMesh's PATHS, so lookups follow that tree.
     */
    public static ModelPart find(ModelPart root, String name) {
        return ChorpChorpMesh.find(root, name);
    }
}
