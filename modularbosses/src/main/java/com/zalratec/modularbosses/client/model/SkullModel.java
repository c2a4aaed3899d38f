package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.SkullEntity;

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
 * Placeholder for missing art: the Skull model's mesh is not in the project. Its blank stand-in
 * is one plain cube standing on the ground line (y=24), the skull's half-block size.
 * Model for the {@link SkullEntity}.
 */
public class SkullModel extends EntityModel<SkullEntity> {
    /**
     * Layer id "mb:skull"; the renderer bakes the part tree registered under it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "skull"), "main");

    /**
     * This is the baked part tree, and render draws all of it through this one root.
     */
    private final ModelPart root;

    public SkullModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The box spans y -8 to 0 from a pivot at 24, so it fills y 16 to 24 and its bottom sits
        // on the ground line. At 16 units per block, 8 units is half a block.
        mesh.m_171576_().m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4F, -8F, -4F, 8, 8, 8, new CubeDeformation(0F)),
                PartPose.m_171419_(0F, 24F, 0F));
        // An 8 by 8 by 8 box unfolds to 2*(8+8) by 8+8, which fills the 32 by 16 sheet exactly. A
        // bigger box would need a bigger sheet.
        return LayerDefinition.m_171565_(mesh, 32, 16);
    }

    /**
     * Left empty: the placeholder has no part to animate.
     */
    @Override
    public void m_6973_(SkullEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Light, overlay and colour pass unchanged to every part under the root.
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
