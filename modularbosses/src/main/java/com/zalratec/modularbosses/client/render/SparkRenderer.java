/*
 * Draws a spark entity as a small flare burst, with no model of its own. The spark's variant picks
 * one root and tip colour pair, which is passed to FlareRenderer at a fixed scale.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalratec.modularbosses.entity.SparkEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the flare burst in a flat colour pair chosen by the spark's variant.
 */
public class SparkRenderer extends EntityRenderer<SparkEntity> {
    /**
     * Each array holds red, green and blue from 0 to 255; FlareRenderer gives root colours the
     * flare's shared alpha and tip colours alpha 0.
     */
    private static final int[] ORANGE = {255, 192, 0};
    private static final int[] ORANGE_TIP = {255, 0, 0};
    private static final int[] BLUE = {0, 255, 255};
    private static final int[] BLUE_TIP = {0, 0, 255};
    private static final int[] GREEN = {0, 0, 255};
    private static final int[] GREEN_TIP = {0, 255, 0};
    private static final int[] PURPLE = {102, 0, 204};
    private static final int[] PURPLE_TIP = {0, 0, 204};

    public SparkRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SparkEntity spark, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        int[] root;
        int[] tip;
        // BLUE, GREEN or PURPLE picks a pair; any other value, ORANGE included, gets orange.
        switch (spark.getVariant()) {
            case SparkEntity.BLUE: root = BLUE; tip = BLUE_TIP; break;
            case SparkEntity.GREEN: root = GREEN; tip = GREEN_TIP; break;
            case SparkEntity.PURPLE: root = PURPLE; tip = PURPLE_TIP; break;
            default: root = ORANGE; tip = ORANGE_TIP; break;
        }
        // The 0.04 scale shrinks the whole burst, including its spikes of 10 to 30 units.
        FlareRenderer.render(poseStack, buffer, 0.04F, root, tip);
    }

    @Override
    public ResourceLocation m_5478_(SparkEntity entity) {
        // The flare's render type is chosen inside FlareRenderer without this value, so the atlas
        // location returned here plays no part in the burst.
        return TextureAtlas.f_118259_;
    }
}
