package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.HeartEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Placeholder for missing art: the Heart model's mesh is not in the project. Its blank stand-in
 * is one plain cube standing on the ground line (y=24), about the heart's 3 by 4 block size.
 * Model for the {@link HeartEntity}.
 */
public class HeartModel extends EntityModel<HeartEntity> {
    /**
     * Layer id "mb:heart"; the renderer bakes the part tree registered under it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "heart"), "main");

    /**
     * The baked tree, drawn unchanged every frame.
     */
    private final ModelPart root;

    public HeartModel(ModelPart root) {
        this.root = root;
    }

    /**
     * The box runs from y=-56 to 0 about a pivot at y=24. So it spans y=-32 to 24, with its base
     * on the ground line.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20F, -56F, -16F, 40, 56, 32, new CubeDeformation(0F)),
                PartPose.m_171419_(0F, 24F, 0F));
        // The box UV layout needs 2*(32+40)=144 by 32+56=88, which fits within 256x128.
        return LayerDefinition.m_171565_(mesh, 256, 128);
    }

    /**
     * Left empty: the placeholder has no part to animate.
     */
    @Override
    public void m_6973_(HeartEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Draws the whole tree with the caller's light, overlay and colour. No pose change is made
        // here.
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
