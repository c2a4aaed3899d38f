/*
 * Draws two crossed strands, each made of 100 copies of one small cube, with their positions kept
 * as per-model state in the y and spread arrays. The constructor seeds each cube with a random
 * height in -20..20 and a spread of -1, 0 or 1. advance scrolls the heights by the age elapsed,
 * and m_7695_ then places and draws every cube once per strand, tilted +45 and -45 degrees, always
 * red with the given alpha.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Animated ribbon of cubes; the per-frame cube positions are computed in code.
 */
public class EnergyClawModel extends Model {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("mb", "energy_claw"), "main");

    private static final int CUBES = 100;
    private static final int MIN = -20;
    private static final int MAX = 20;

    private final ModelPart cube;
    private final float[] y = new float[CUBES];
    private final float[] spread = new float[CUBES];
    /**
     * Starting at -1 means the first advance sees a delta of age + 1, which is dropped to 0
     * whenever it exceeds 10.
     */
    private float lastAge = -1;

    public EnergyClawModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.cube = root.m_171324_("cube");
        Random random = new Random();
        for (int i = 0; i < CUBES; i++) {
            // nextInt(41) gives 0..40; adding MIN shifts it to -20..20 inclusive.
            y[i] = MIN + random.nextInt(MAX - MIN + 1);
            spread[i] = random.nextInt(3) - 1;
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("cube",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-0.5F, 0F, -0.5F, 1, 2, 1),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 4, 3);
    }

    /** Steps the wriggling ribbon by the age elapsed since the last call. */
    public void advance(float age) {
        float delta = age - lastAge;
        lastAge = age;
        // A negative delta, or one over 10, moves nothing; age 5.0 after 4.5 moves each cube down
        // 0.5 * 6 = 3 units.
        if (delta < 0 || delta > 10) {
            delta = 0;
        }
        for (int i = 0; i < CUBES; i++) {
            y[i] -= delta * 6.0F;
            // A cube that drops below -20 wraps back to 20, so the strand scrolls without end.
            if (y[i] < MIN) {
                y[i] = MAX;
            }
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        for (int b = 0; b < 2; b++) {
            for (int i = 0; i < CUBES; i++) {
                poseStack.m_85836_();
                poseStack.m_252781_(Axis.f_252403_.m_252977_(b == 0 ? 45.0F : -45.0F));
                // The single cube part is reposed and drawn for each copy. Its x sways with y
                // scaled by spread, and its z follows a separate wave of y with amplitude 2.
                cube.f_104201_ = y[i];
                cube.f_104204_ = spread[i];
                cube.f_104200_ = Mth.m_14089_(y[i] / 13.0F) * spread[i];
                cube.f_104202_ = Mth.m_14031_((y[i] + 15.0F) / 10.0F) * 2.0F;
                cube.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 0.0F, 0.0F, alpha);
                poseStack.m_85849_();
            }
        }
    }
}
