/*
 * Draws the energy claw projectile. It advances the model by the entity's fractional age and
 * orients it by rotation angles interpolated across the tick. It then draws the model at fixed
 * packed light with a white tint.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.EnergyClawModel;
import com.zalratec.modularbosses.entity.projectile.EnergyClawEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class EnergyClawRenderer extends EntityRenderer<EnergyClawEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("mb", "textures/entity/flame_thrower.png");

    private final EnergyClawModel model;

    public EnergyClawRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new EnergyClawModel(context.m_174023_(EnergyClawModel.LAYER));
    }

    @Override
    public boolean m_5523_(EnergyClawEntity entity, Frustum frustum, double x, double y, double z) {
        // Always reports visible, so the claw is drawn even when the frustum test would drop it.
        return true;
    }

    @Override
    public void m_7392_(EnergyClawEntity claw, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Age includes partialTick so the model's motion stays smooth between ticks.
        model.advance(claw.f_19797_ + partialTick);

        poseStack.m_85836_();

        // Each angle is interpolated by partialTick from the previous tick's value to the current
        // one; the second is negated before rotating.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTick, claw.f_19859_, claw.m_146908_())));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-Mth.m_14179_(partialTick, claw.f_19860_, claw.m_146909_())));

        // Offset and scale come after rotation, so the 0.5 shift follows the claw's facing.
        poseStack.m_85837_(0, 0.05, 0.5);
        poseStack.m_85841_(0.76F, 0.76F, 0.76F);

        // 15728880 equals 0xF000F0, a fixed packed light, so the claw ignores the packedLight
        // passed in.
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110488_(TEXTURE)), 15728880, OverlayTexture.f_118083_,
                1F, 1F, 1F, 1F);

        poseStack.m_85849_();

        super.m_7392_(claw, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(EnergyClawEntity entity) {
        return TEXTURE;
    }
}
