/*
 * Poses and renders the Paragon boss from keyframe tables. The constructor looks up the named
 * parts in the baked tree once. Each animation step reads the entity's animation id and frame,
 * picks that animation's tables, and interpolates each track toward the next frame by the partial
 * tick, writing offsets and radian angles into the parts. The gears spin from age alone, whatever
 * the animation. Rendering then draws the whole tree from the root, so the animation step must run
 * before it for the pose to be current.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.ParagonEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The Paragon boss model, driven by the {@link ParagonAnimations} tables. The animation step
 * samples the current animation's keyframe arrays at {@code aniFrame} plus the partial tick.
 */
public class ParagonModel extends EntityModel<ParagonEntity> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			new ResourceLocation("mb", "paragon"), "main");

	/**
	 * Degrees-to-radians factor (about pi/180); the tables store angles in degrees.
	 */
	private static final float DEG = 0.0174533F;

	// Animated parts
	private final ModelPart root;
	private final ModelPart hip, rArm, lArm, rForearm, lForearm, chest, rThigh, lThigh,
			rKnee, lKnee, rShin, lShin, rFoot, lFoot, grillR, grillL;
	// Ambient gears, spun in the animation step from the entity's age.
	private final ModelPart lShoulderGear, rShoulderGear, lLegGear, rLegGear;

	/**
	 * Every name looked up here must exist in the tree built by ParagonMesh, since the parts are
	 * cached and reused on every frame.
	 */
	public ParagonModel(ModelPart root) {
		this.root = root;
		hip = ParagonMesh.find(root, "HIP");
		rArm = ParagonMesh.find(root, "RARM");
		lArm = ParagonMesh.find(root, "LARM");
		rForearm = ParagonMesh.find(root, "RFOREARM");
		lForearm = ParagonMesh.find(root, "LFOREARM");
		chest = ParagonMesh.find(root, "CHEST");
		rThigh = ParagonMesh.find(root, "RTHIGH");
		lThigh = ParagonMesh.find(root, "LTHIGH");
		rKnee = ParagonMesh.find(root, "RKNEE");
		lKnee = ParagonMesh.find(root, "LKNEE");
		rShin = ParagonMesh.find(root, "RSHIN");
		lShin = ParagonMesh.find(root, "LSHIN");
		rFoot = ParagonMesh.find(root, "RFOOT");
		lFoot = ParagonMesh.find(root, "LFOOT");
		grillR = ParagonMesh.find(root, "GRILLR");
		grillL = ParagonMesh.find(root, "GRILLL");
		lShoulderGear = ParagonMesh.find(root, "LSHOULDERGEAR");
		rShoulderGear = ParagonMesh.find(root, "RSHOULDERGEAR");
		lLegGear = ParagonMesh.find(root, "LLEGGEAR");
		rLegGear = ParagonMesh.find(root, "RLEGGEAR");
	}

	public static LayerDefinition createBodyLayer() {
		return ParagonMesh.createBodyLayer();
	}

	/**
	 * Linear interpolation between one keyframe and the next, e.g. track {0,10,30}, frame 1,
	 * partial 0.5 gives 10 + 0.5 * 20 = 20.
	 */
	private static float sample(float[] track, int frame, float partial) {
		// The frame is clamped into the array, so a negative frame reads index 0 and a frame past
		// the end holds the last value; an empty track still indexes 0 and throws.
		int lower = Math.max(0, Math.min(frame, track.length - 1));
		// At the last keyframe upper equals lower, so the partial tick has no effect.
		int upper = Math.min(lower + 1, track.length - 1);
		return track[lower] + partial * (track[upper] - track[lower]);
	}

	@Override
	public void m_6973_(ParagonEntity e, float limbSwing, float limbSwingAmount, float ageInTicks,
						  float netHeadYaw, float headPitch) {
		// Fraction of a tick since the entity's f_19797_ counter, e.g. 120.4 - 120 = 0.4; clamping
		// to 0..1 keeps interpolation from running past the next keyframe.
		float partial = Math.max(0f, Math.min(1f, ageInTicks - e.f_19797_));
		ParagonAnimations.Anim anim = ParagonAnimations.byId(e.aniId);
		int f = e.aniFrame;
		boolean flameStance = e.aniId == ParagonEntity.ANI_FLAME; // flame stance: fixed right-arm pose

		// This track is an offset, not an angle, so it is not scaled by DEG.
		hip.f_104201_ = sample(anim.pHIPy, f, partial);
		hip.f_104203_ = sample(anim.aHIPx, f, partial) * DEG;

		// The fixed angles override only the right arm's and forearm's table values for the flame
		// animation: -0.174533 is 10 * DEG and -1.221731 is 70 * DEG, both negative.
		rArm.f_104203_ = flameStance ? -0.174533F : sample(anim.aRARM, f, partial) * DEG;
		rArm.f_104204_ = sample(anim.aRARMy, f, partial) * DEG;
		rArm.f_104205_ = sample(anim.aRARMz, f, partial) * DEG;
		lArm.f_104203_ = sample(anim.aLARM, f, partial) * DEG;
		lArm.f_104204_ = sample(anim.aLARMy, f, partial) * DEG;
		lArm.f_104205_ = sample(anim.aLARMz, f, partial) * DEG;

		rForearm.f_104203_ = flameStance ? -1.221731F : sample(anim.aRFOREARM, f, partial) * DEG;
		rForearm.f_104204_ = sample(anim.aRFOREARMy, f, partial) * DEG;
		rForearm.f_104205_ = sample(anim.aRFOREARMz, f, partial) * DEG;
		lForearm.f_104203_ = sample(anim.aLFOREARM, f, partial) * DEG;
		lForearm.f_104204_ = sample(anim.aLFOREARMy, f, partial) * DEG;
		lForearm.f_104205_ = sample(anim.aLFOREARMz, f, partial) * DEG;

		chest.f_104203_ = sample(anim.aCHEST, f, partial) * DEG;

		rThigh.f_104203_ = sample(anim.aRTHIGH, f, partial) * DEG;
		lThigh.f_104203_ = sample(anim.aLTHIGH, f, partial) * DEG;
		rKnee.f_104203_ = sample(anim.aRKNEE, f, partial) * DEG;
		lKnee.f_104203_ = sample(anim.aLKNEE, f, partial) * DEG;
		rShin.f_104203_ = sample(anim.aRSHIN, f, partial) * DEG;
		lShin.f_104203_ = sample(anim.aLSHIN, f, partial) * DEG;
		rFoot.f_104203_ = sample(anim.aRFOOT, f, partial) * DEG;
		lFoot.f_104203_ = sample(anim.aLFOOT, f, partial) * DEG;

		grillR.f_104204_ = sample(anim.aRGRILL, f, partial) * DEG;
		grillL.f_104204_ = sample(anim.aLGRILL, f, partial) * DEG;

		// Ambient gear spin: constant 8 degrees per tick.
		float spin = ageInTicks * 0.139626F;
		// All four gears share one angle, 0.139626 being 8 * DEG, which grows with age without
		// wrapping.
		lShoulderGear.f_104203_ = spin;
		rShoulderGear.f_104203_ = spin;
		lLegGear.f_104203_ = spin;
		rLegGear.f_104203_ = spin;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
							   float red, float green, float blue, float alpha) {
		// Children are drawn through the root, so each posed part inherits its parents'
		// transforms.
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
