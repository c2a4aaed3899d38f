/*
 * Draws a fixed, unanimated sword: the constructor keeps the baked root part, the layer shape
 * comes from LegendsSwordMesh, and each render call passes the pose stack, buffer, light, overlay
 * and colour straight to that root so the whole part tree is drawn.
 */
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
 * Static Legend's Sword: renders the whole part tree built by {@link LegendsSwordMesh}.
 */
public class LegendsSwordModel extends Model {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "legends_sword"), "main");

	private final ModelPart root;

	public LegendsSwordModel(ModelPart root) {
		super(RenderType::m_110458_);
		// No part is ever posed, so the tree keeps the rest pose built by the mesh on every frame.
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		return LegendsSwordMesh.createBodyLayer();
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
							   float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
