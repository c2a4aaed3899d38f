package com.zalratec.modularbosses.client.model;

import java.util.HashMap;

import com.Zalratec.ModularBosses.client.models.entity.ModelSandWormBody;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Mesh of one Sand Worm body segment: the geometry of the 1.8 {@link ModelSandWormBody} (root
 * BODYSEGMENT with its three rings of plates, texture 256x64), converted by
 * {@link LegacyModelConverter}.
 */
public final class SandWormSegmentMesh {
    private SandWormSegmentMesh() {}

    public static LayerDefinition createBodyLayer() {
        // Paths go into a fresh map that is dropped after the call, so segment parts cannot later
        // be found by name.
        return LegacyModelConverter.convert(new ModelSandWormBody(), null, new HashMap<>());
    }
}
