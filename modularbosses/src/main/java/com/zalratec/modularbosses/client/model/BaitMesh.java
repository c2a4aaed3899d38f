package com.zalratec.modularbosses.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Placeholder for missing art: the bait's mesh is not in the project. This blank stand-in is one
 * plain 6x6x6 cube centred at y=13, the model centre BaitItemRenderer shifts by.
 */
public final class BaitMesh {
    private BaitMesh() {}

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Offsets of -3 with size 6 centre the cube on its pivot, so it spans 10 to 16 on the
        // model's y axis.
        mesh.m_171576_().m_171599_("bait",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3F, -3F, -3F, 6, 6, 6, new CubeDeformation(0F)),
                PartPose.m_171419_(0F, 13F, 0F));
        // 32x16 holds the box-mapped faces of the 6x6x6 cube (24 by 12 texels).
        return LayerDefinition.m_171565_(mesh, 32, 16);
    }
}
