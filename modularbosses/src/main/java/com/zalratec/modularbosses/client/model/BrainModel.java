/*
 * Draws the brain entity as a static model whose part tree and scaling both come from BrainMesh.
 * The constructor scales the baked root once, the animation hook leaves every part untouched, and
 * the render call draws that same root.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.BrainEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Model for the {@link BrainEntity}; the mesh comes from {@link BrainMesh}.
 */
public class BrainModel extends EntityModel<BrainEntity>
{
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "brain"), "main");

    private final ModelPart root;

    public BrainModel(ModelPart root)
    {
        this.root = root;
        // Scaling happens once per model instance. Because the render method draws this same root
        // object, the scaled pose carries into every frame.
        BrainMesh.applyScales(root);
    }

    public static LayerDefinition createBodyLayer()
    {
        return BrainMesh.createBodyLayer();
    }

    @Override
    public void m_6973_(BrainEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch)
    {
        // static model: no animation to apply
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha)
    {
        // Renders the whole part tree in one call from the root, passing light, overlay and colour
        // through unchanged.
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
