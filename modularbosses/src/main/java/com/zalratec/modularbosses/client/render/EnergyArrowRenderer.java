/*
 * Draws the energy arrow as an animated model with the flame thrower texture, at full brightness
 * and aimed along the arrow's interpolated yaw and pitch. The model's animation clock is advanced
 * each frame before drawing, and culling is turned off so the arrow is drawn even outside the view
 * frustum.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.EnergyArrowModel;
import com.zalratec.modularbosses.entity.projectile.EnergyArrowEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class EnergyArrowRenderer extends EntityRenderer<EnergyArrowEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/flame_thrower.png");

    private final EnergyArrowModel model;

    public EnergyArrowRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new EnergyArrowModel(ctx.m_174023_(EnergyArrowModel.LAYER));
    }

    @Override
    public boolean m_5523_(EnergyArrowEntity entity, Frustum frustum,
                           double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public void m_7392_(EnergyArrowEntity arrow, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Age plus partial tick gives a smooth clock between ticks; tick 10 at partial 0.25
        // advances to 10.25.
        model.advance(arrow.f_19797_ + partialTick);

        poseStack.m_85836_();

        // Orient to arrow flight direction
        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTick, arrow.f_19859_, arrow.m_146908_())));
        // Both angles are lerped from last tick's values to the current ones by partialTick; pitch
        // is negated for the X rotation.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(
                -Mth.m_14179_(partialTick, arrow.f_19860_, arrow.m_146909_())));

        // Move the model forward along the arrow and stand it up along the flight axis
        poseStack.m_85837_(0, 0.05, 0.5);
        // Applied after the 0.5 forward shift, so the shift runs along the arrow while this turns
        // the model's up axis onto the flight axis.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
        float scale = 0.76f;
        poseStack.m_85841_(scale, scale, scale);

        // Packed light 15728880 is full-bright, so the light argument is ignored here and the
        // arrow glows in the dark.
        model.m_7695_(poseStack,
                buffer.m_6299_(RenderType.m_110488_(TEXTURE)),
                15728880, OverlayTexture.f_118083_,
                1f, 1f, 1f, 1f);

        poseStack.m_85849_();
        super.m_7392_(arrow, entityYaw, partialTick, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(EnergyArrowEntity entity) {
        return TEXTURE;
    }
}
