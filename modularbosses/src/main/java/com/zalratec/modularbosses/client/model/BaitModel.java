/*
 * Entity model for BaitEntity that draws a fixed mesh. The layer is built by BaitMesh under the
 * LAYER key, and the baked root part given to the constructor is rendered as it is, with no
 * per-entity posing.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.projectile.BaitEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class BaitModel extends EntityModel<BaitEntity> {
    /**
     * Key made of namespace mb, path bait and layer name main.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb","bait"), "main");
    private final ModelPart root;

    public BaitModel(ModelPart root) { this.root = root; }

    public static LayerDefinition createBodyLayer() { return BaitMesh.createBodyLayer(); }

    /**
     * Left empty, so entity state, age and rotation never move any part, and the mesh stays in the
     * pose it was built with.
     */
    @Override public void m_6973_(BaitEntity e, float l, float a, float age, float yaw, float pitch) {}
    @Override public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
