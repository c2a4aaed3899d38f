package com.zalratec.modularbosses.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Placeholder for missing art: the brain's mesh is not in the project. This blank stand-in is one
 * plain cube standing on the ground line (y=24), about the brain's 4x3 block size.
 */
public final class BrainMesh {
    private BrainMesh() {}

    /**
     * The box runs from y=-40 to 0 about a pivot at y=24. So it spans y=-16 to 24, with its base
     * on the ground line.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("brain",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-28F, -40F, -24F, 56, 40, 48, new CubeDeformation(0F)),
                PartPose.m_171419_(0F, 24F, 0F));
        // The box UV layout needs 2*(48+56)=208 by 48+40=88, which fits within 256x128.
        return LayerDefinition.m_171565_(mesh, 256, 128);
    }

    /** The placeholder has no scaled part, so there is nothing to set. */
    public static void applyScales(ModelPart root) {
    }
}
