/*
 * Draws the blood blob projectile by reusing the boulder's model geometry with its own blood blob
 * texture, shrunk to 0.76 of full size. The model is baked once in the constructor and shared by
 * every blob this renderer draws; each frame only pushes a pose, scales, draws and pops.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalratec.modularbosses.client.model.BoulderModel;
import com.zalratec.modularbosses.entity.projectile.BloodBlobEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BloodBlobRenderer extends EntityRenderer<BloodBlobEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/blood_blob.png");

    private final BoulderModel model;

    public BloodBlobRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new BoulderModel(ctx.m_174023_(BoulderModel.LAYER));
    }

    @Override
    public void m_7392_(BloodBlobEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        float scale = 0.76f;
        // Uniform scale about the entity's origin with no translation, so the model's origin stays
        // on the entity position.
        poseStack.m_85841_(scale, scale, scale);
        model.m_7695_(poseStack,
                buffer.m_6299_(model.m_103119_(TEXTURE)),
                light,
                OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);
        poseStack.m_85849_();
        // Runs after the pop, so whatever the base renderer draws uses the unscaled pose.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(BloodBlobEntity entity) {
        return TEXTURE;
    }
}
