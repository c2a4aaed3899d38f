/*
 * Draws the flame thrower projectile as an animated model at 0.76 scale and full brightness,
 * tinted by age from white through yellow to a fading red. The model's animation is set from age
 * plus partial tick before drawing, while the tint uses whole ticks only.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.client.model.FlameThrowerModel;
import com.zalratec.modularbosses.entity.projectile.FlameThrowerEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class FlameThrowerRenderer extends EntityRenderer<FlameThrowerEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/flame_thrower.png");

    private final FlameThrowerModel model;

    public FlameThrowerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new FlameThrowerModel(ctx.m_174023_(FlameThrowerModel.LAYER));
    }

    @Override
    public void m_7392_(FlameThrowerEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Animation time for the model
        float ageInTicks = entity.f_19797_ + partialTick;

        // Color: white at first, blue drops out after tick 3 and green fades
        // out after tick 15, leaving red.
        float g = entity.f_19797_ > 15 ? Math.max(0f, 1f - entity.f_19797_ * 0.025f) : 1f;
        // Worked values: ticks 0 to 3 give white, 4 to 15 give (1, 1, 0), tick 16 drops green to
        // 0.6, tick 20 to 0.5, and from tick 40 on green stays 0, leaving pure red.
        float b = entity.f_19797_ > 3  ? 0f : 1f;

        poseStack.m_85836_();

        float scale = 0.76f;
        poseStack.m_85841_(scale, scale, scale);

        model.m_6973_(entity, 0, 0, ageInTicks, 0f, 0f);
        VertexConsumer vc = buffer.m_6299_(model.m_103119_(TEXTURE));

        // Packed light 15728880 is full-bright, so the caller's packedLight reaches only the base
        // renderer.
        model.m_7695_(poseStack, vc,
                15728880,
                OverlayTexture.f_118083_,
                1f, g, b, 1f);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(FlameThrowerEntity entity) {
        return TEXTURE;
    }
}
