package com.zalratec.modularbosses.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Placeholder for missing art: the Legend's Sword mesh is not in the project. This blank stand-in
 * is one plain bar from the pommel end (y=0) out along -y, with the grip round y=-20 where
 * WeaponItemRenderer puts the hand; at its 0.064 item scale the bar is about 1.4 blocks long.
 */
public final class LegendsSwordMesh {
    private LegendsSwordMesh() {}

    /**
     * The box runs from y=-340 to 0 off a pivot at 0. 340 units x 0.064 is about 21.8 units, or
     * 1.36 blocks.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("sword",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8F, -340F, -4F, 16, 340, 8, new CubeDeformation(0F)),
                PartPose.m_171419_(0F, 0F, 0F));
        // The box UV layout needs 2*(8+16)=48 by 8+340=348, which fits within 64x512.
        return LayerDefinition.m_171565_(mesh, 64, 512);
    }
}
