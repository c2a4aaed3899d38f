/*
 * Renders the flame thrower projectile as 50 unit cubes spreading out from the origin. The
 * constructor picks a random vector for each cube, stores it in ax/ay/az and sets the cube's
 * rotation to it once. Each animation call places every cube at its vector scaled by the age in
 * ticks, and render draws them all through the root. The part names created in createBodyLayer,
 * "cube0" through "cube49", must match the names the constructor looks up.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.projectile.FlameThrowerEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Model for the {@link FlameThrowerEntity}: a swarm of cubes ("cube0".."cube49") that drift outward
 * as the projectile ages.
 *
 * Each cube moves along its own random direction, chosen once in the constructor.
 */
public class FlameThrowerModel extends EntityModel<FlameThrowerEntity>
{
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "flame_thrower"), "main");

    /**
     * Both the layer definition and the constructor's lookups loop over this count, so the two
     * stay in step when it changes.
     */
    private static final int CUBES = 50;

    private final ModelPart root;
    private final ModelPart[] cubes = new ModelPart[CUBES];
    private final float[] ax = new float[CUBES];
    private final float[] ay = new float[CUBES];
    private final float[] az = new float[CUBES];

    public FlameThrowerModel(ModelPart root)
    {
        this.root = root;
        // The generator is unseeded, so each model instance gets its own directions. Those
        // directions are then fixed and shared by every entity this instance draws.
        RandomSource rand = RandomSource.m_216327_();

        for (int i = 0; i < CUBES; i++)
        {
            this.cubes[i] = root.m_171324_("cube" + i);

            // random direction per cube; y only points upward
            this.ax[i] = rand.m_188501_() * 2 - 1;
            // The random floats fall in [0, 1), which puts ax and az in [-1, 1) and ay in [0, 1).
            this.ay[i] = rand.m_188501_();
            this.az[i] = rand.m_188501_() * 2 - 1;

            // the same values also serve as the cube's rotation
            this.cubes[i].f_104203_ = this.ax[i];
            this.cubes[i].f_104204_ = this.ay[i];
            this.cubes[i].f_104205_ = this.az[i];
        }
    }

    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // 50 unit cubes; their positions are set each frame from the age
        for (int i = 0; i < CUBES; i++)
        {
            root.m_171599_("cube" + i, CubeListBuilder.m_171558_()
                    .m_171514_(0, 0).m_171481_(0F, 0F, 0F, 1F, 1F, 1F), PartPose.f_171404_);
        }

        // The texture is 10×10, and every cube maps from texture offset 0,0.
        return LayerDefinition.m_171565_(mesh, 10, 10);
    }

    @Override
    public void m_6973_(FlameThrowerEntity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch)
    {
        for (int i = 0; i < CUBES; i++)
        {
            // Position grows linearly with age and has no limit. For example, ax 0.5 and ay 0.8 at
            // age 20 give x = 0.2 × 0.5 × 20 = 2 and y = 0.5 × 0.8 × 20 = 8. Horizontal drift is
            // at most 0.2 per tick, against up to 0.5 vertically.
            this.cubes[i].f_104200_ = 0.2F * this.ax[i] * ageInTicks;
            this.cubes[i].f_104201_ = 0.5F * this.ay[i] * ageInTicks;
            this.cubes[i].f_104202_ = 0.2F * this.az[i] * ageInTicks;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha)
    {
        // Draws all 50 cubes through the root, at the positions set by the latest animation call.
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
