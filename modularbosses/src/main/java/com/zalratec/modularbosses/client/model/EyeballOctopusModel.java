/*
 * Poses and draws the eyeball octopus. The constructor applies EyeballOctopusMesh's scales to the
 * baked root and looks up the eyeball and 32 tentacle segments by name once, caching them. Each
 * animation call writes rotations onto those cached parts, and the render call then draws the root
 * they belong to. Tentacles 1–4 and 5–8 are driven as mirrored pairs, index g with g + 4.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.EyeballOctopusEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Model for the {@link EyeballOctopusEntity}: the eyeball turns with the head yaw and the tentacles
 * wave based on limb swing.
 */
public class EyeballOctopusModel extends EntityModel<EyeballOctopusEntity>
{
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "eyeball_octopus"), "main");

    private final ModelPart root;
    private final ModelPart eyeball;
    private final ModelPart[][] tentacles = new ModelPart[8][4];

    public EyeballOctopusModel(ModelPart root)
    {
        this.root = root;
        EyeballOctopusMesh.applyScales(root);

        this.eyeball = EyeballOctopusMesh.find(root, "EYEBALL");

        for (int n = 0; n < 8; n++)
        {
            for (int k = 0; k < 4; k++)
            {
                // Slot [n][k] holds part "tentacle" + (n+1) + (k+1); for example, [2][0] looks up
                // "tentacle31".
                this.tentacles[n][k] = EyeballOctopusMesh.find(root, "tentacle" + (n + 1) + (k + 1));
            }
        }
    }

    public static LayerDefinition createBodyLayer()
    {
        return EyeballOctopusMesh.createBodyLayer();
    }

    @Override
    public void m_6973_(EyeballOctopusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch)
    {
        // Converts the head yaw from degrees to radians: 90 degrees gives 90 / 57.2958 ≈ 1.571.
        this.eyeball.f_104204_ = netHeadYaw / (180F / (float) Math.PI);

        for (int g = 0; g < 4; g++)
        {
            // Each pair g is shifted by g radians of phase, so the four pairs wave out of step.
            // The amplitude is 0.7 × limbSwingAmount; with an amount of 1, z and x stay within
            // -0.7..0.7.
            float z = Mth.m_14089_(limbSwing * 0.6662F + g) * 1.4F * limbSwingAmount / 2F;
            float x = Mth.m_14031_(limbSwing * 0.6662F + g) * 1.4F * limbSwingAmount / 2F;

            // Keeps the x rotation at zero or below, so the tentacles bend only one way. A
            // positive sine, such as 0.5, becomes 0.
            if (x > 0F) x = 0F;

            for (int k = 0; k < 4; k++)
            {
                this.tentacles[g][k].f_104203_ = x;
                // Every segment of both tentacles in a pair gets the same x rotation, so each
                // tentacle bends as one piece.
                this.tentacles[g + 4][k].f_104203_ = x;
            }

            this.tentacles[g][0].f_104205_ = z;
            // Only the first segment gets a z rotation, and the second half takes the opposite
            // sign, so the two sides splay as mirror images.
            this.tentacles[g + 4][0].f_104205_ = -z;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha)
    {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
