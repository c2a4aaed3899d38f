/*
 * Draws one sand worm body segment as a static model. The baked root is kept as given, and the
 * animation method leaves it untouched. Rendering passes the caller's pose, light, overlay and
 * colour straight to the root.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.SandWormEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class SandWormSegmentModel extends EntityModel<SandWormEntity> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "sandworm_segment"), "main");

    private final ModelPart root;

    /**
     * Unlike the head model, no scale pass or part lookup runs here, so the segment keeps the
     * mesh's own size.
     */
    public SandWormSegmentModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        // Delegate to the mesh
        return SandWormSegmentMesh.createBodyLayer();
    }

    @Override
    public void m_6973_(SandWormEntity entity,
                        float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // No animation for the segment
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                        int packedLight, int packedOverlay,
                        float r, float g, float b, float a) {
        // With no animation, every segment draws in the same pose each frame.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, a);
    }
}
