/*
 * Draws the brain energy projectile without a model: the render call hands everything to
 * FlareRenderer with a fixed size argument and two constant three-value arrays.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalratec.modularbosses.entity.projectile.BrainEnergyEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class BrainEnergyRenderer extends EntityRenderer<BrainEnergyEntity> {

    /**
     * Both arrays go to FlareRenderer unchanged as its root and tip arguments; each value lies in
     * 0 to 255.
     */
    private static final int[] ROOT = {0xff, 0xff, 0xc8};
    private static final int[] TIP  = {0xff, 0x90, 0x00};

    public BrainEnergyRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BrainEnergyEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // No entity state, partial tick or packed light is passed on, and the base renderer is not
        // called.
        FlareRenderer.render(poseStack, buffer, 0.02f, ROOT, TIP);
    }

    @Override
    public ResourceLocation m_5478_(BrainEnergyEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
