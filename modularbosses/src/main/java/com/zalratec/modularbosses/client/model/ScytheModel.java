package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain Model rather than EntityModel, so its rotation is driven only through setSpin by whoever
 * renders it.
 */
public class ScytheModel extends Model {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "scythe"), "main");

    private final ModelPart root;
    private final ModelPart shape;

    public ScytheModel(ModelPart root) {
        // Pass the RenderType factory for this model
        super(RenderType::m_110458_);

        this.root = root;

        // The geometry lives under the child named "shape285"
        this.shape = root.m_171324_("shape285");
        // (ModelPart#m_171324_ → get child by name)
    }

    /** Sets the spin rotations (yRot and xRot) of the scythe shape. */
    public void setSpin(float yRot, float xRot) {
        this.shape.f_104204_ = yRot; // y rotation
        this.shape.f_104203_ = xRot; // x rotation
    }

    public static LayerDefinition createBodyLayer() {
        return ScytheMesh.createBodyLayer();
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                        int packedLight, int packedOverlay,
                        float r, float g, float b, float a) {
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, a);
    }
}
