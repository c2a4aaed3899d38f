/*
 * Draws a flying scythe one unit above its position, turned to a horizontal heading and spun by
 * its model. A scythe marked as thrown faces directly away from a live shooter; any other scythe
 * uses its own yaw plus a half turn. The spin angle grows with the scythe's age times its spin
 * rate, so faster scythes turn faster.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.ScytheModel;
import com.zalratec.modularbosses.entity.projectile.ScytheEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws a scythe that spins about its local origin in place.
 */
public class ScytheRenderer extends EntityRenderer<ScytheEntity> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/scythe.png");

    private final ScytheModel model;

    public ScytheRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new ScytheModel(context.m_174023_(ScytheModel.LAYER));
    }

    @Override
    public void m_7392_(ScytheEntity scythe, float entityYaw, float partialTicks, PoseStack stack,
                        MultiBufferSource bufferSource, int packedLight) {
        LivingEntity shooter = scythe.getShooter();
        // This default heading holds unless the thrown case below replaces it.
        float yaw = scythe.m_146908_() + 180.0F;
        // Thrown scythes point away from their shooter; others follow their own yaw.
        if (shooter != null && scythe.thrown == 1) {
            // Both positions are blended by partialTicks, so the heading tracks the drawn
            // positions rather than the last tick's.
            double dx = Mth.m_14139_(partialTicks, scythe.f_19854_, scythe.m_20185_())
                    - Mth.m_14139_(partialTicks, shooter.f_19854_, shooter.m_20185_());
            double dz = Mth.m_14139_(partialTicks, scythe.f_19856_, scythe.m_20189_())
                    - Mth.m_14139_(partialTicks, shooter.f_19856_, shooter.m_20189_());
            // atan2(dx, dz) measures the heading from the z axis: an offset of dx 1, dz 0 gives 90
            // degrees, and dx 0, dz 1 gives 0.
            yaw = (float) Math.toDegrees(Math.atan2(dx, dz));
        }

        stack.m_85836_();
        stack.m_85837_(0.0D, 1.0D, 0.0D);
        stack.m_252781_(Axis.f_252436_.m_252977_(-yaw));
        stack.m_85841_(0.76F, 0.76F, 0.76F);
        // Age plus partial tick times spin gives degrees, converted to radians; with spin 30 and
        // an age of 3 ticks that is 90 degrees, about 1.571.
        model.setSpin(6.28F, (float) Math.toRadians((scythe.f_19797_ + partialTicks) * scythe.spin));
        model.m_7695_(stack, bufferSource.m_6299_(model.m_103119_(TEXTURE)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        stack.m_85849_();
        super.m_7392_(scythe, entityYaw, partialTicks, stack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ScytheEntity entity) {
        return TEXTURE;
    }
}
