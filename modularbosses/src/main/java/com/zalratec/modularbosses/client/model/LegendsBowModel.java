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
 * Legend's Bow: a handle with four top and four bottom blades plus two string pieces.
 * The blades and strings bend with the charge count, and the arrow is drawn only while
 * the charge count is above zero.
 */
public class LegendsBowModel extends Model {
	/**
	 * Layer key under which the bow's mesh is registered and looked up when the model is baked.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "legends_bow"), "main");

	private final ModelPart handle;
	private final ModelPart arrow;
	private final ModelPart[] topBlades = new ModelPart[4];
	private final ModelPart[] botBlades = new ModelPart[4];
	private final ModelPart topString, botString;
	private int aniCount;

	/**
	 * The root must contain every named part, including blades numbered 2 to 5 on each side.
	 */
	public LegendsBowModel(ModelPart root) {
		super(RenderType::m_110458_);
		handle = LegendsBowMesh.find(root, "HandleBase");
		arrow = LegendsBowMesh.find(root, "ARROW");
		for (int i = 0; i < 4; i++) {
			topBlades[i] = LegendsBowMesh.find(root, "T_BLADE_" + (i + 2));
			botBlades[i] = LegendsBowMesh.find(root, "B_BLADE_" + (i + 2));
		}
		topString = LegendsBowMesh.find(root, "TopString");
		botString = LegendsBowMesh.find(root, "BotString");
	}

	public static LayerDefinition createBodyLayer() {
		return LegendsBowMesh.createBodyLayer();
	}

	/** Bend in degrees: 2 while charging, easing to 0 over the last 20 counts, 0 at rest. */
	public static float bend(int aniCount) {
		// Below 980 the bend is 20/10 = 2; from 980 up it falls as (1000 - aniCount)/10, e.g. 990
		// gives 1.0 and 1000 gives 0.
		float value = aniCount < 980 ? 20 : 1000 - aniCount;
		value /= 10;
		// A count of 0 means at rest and overrides the 2-degree charging value.
		if (aniCount == 0) value = 0;
		return value;
	}

	public void setAniCount(int aniCount) {
		this.aniCount = aniCount;
		float bend = bend(aniCount);
		// Blades sit at -2 degrees at rest and -4 degrees at full bend.
		float bladeX = (float) Math.toRadians(-2 - bend);
		for (int i = 0; i < 4; i++) {
			topBlades[i].f_104203_ = bladeX;
			botBlades[i].f_104203_ = bladeX;
		}
		// String follows the bend.
		float stringX = (float) Math.toRadians(20 + bend * 14.0f);
		topString.f_104203_ = stringX;
		botString.f_104203_ = stringX;
		// Arrow rides the string back with the bend.
		arrow.f_104202_ = 72 + bend * 41.5f;
	}

	/**
	 * Only the handle tree is drawn, so blades and strings must hang under it to appear.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
							   float red, float green, float blue, float alpha) {
		handle.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// Uses the last count passed to setAniCount; the arrow stays hidden until a positive count
		// is set.
		if (aniCount > 0) arrow.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
