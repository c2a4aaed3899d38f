/*
 * Entity model for BloodBlobEntity that renders the single-cube mesh from BoulderMesh without
 * posing. The constructor keeps the baked root, and drawing forwards straight to it.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.projectile.BloodBlobEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class BoulderModel extends EntityModel<BloodBlobEntity> {
    /**
     * Registered under namespace mb, path blood_blob and layer main, while the geometry comes from
     * BoulderMesh.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb","blood_blob"), "main");
    private final ModelPart root;

    public BoulderModel(ModelPart root) { this.root = root; }

    public static LayerDefinition createBodyLayer() { return BoulderMesh.createBodyLayer(); }

    /**
     * Empty, so the cube never turns or moves with the entity's state.
     */
    @Override public void m_6973_(BloodBlobEntity e, float l, float a, float age, float yaw, float pitch) {}
    @Override public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
