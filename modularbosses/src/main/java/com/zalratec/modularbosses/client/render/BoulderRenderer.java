/*
 * Draws a thrown boulder as the boulder model at 0.76 scale, textured after whatever block state
 * the entity carries. The texture is looked up on every frame through m_5478_, so the draw follows
 * the entity's current block state, and the render type comes from the model for that texture.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalratec.modularbosses.client.BlockTextures;
import com.zalratec.modularbosses.client.model.BoulderModel;
import com.zalratec.modularbosses.entity.projectile.BoulderEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Entity renderer for a thrown boulder (see {@link BoulderModel}), textured
 * after the block state the boulder carries.
 */
public class BoulderRenderer extends EntityRenderer<BoulderEntity> {

    private final BoulderModel model;

    public BoulderRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new BoulderModel(ctx.m_174023_(BoulderModel.LAYER));
    }

    @Override
    public void m_7392_(BoulderEntity boulder, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int light) {

        poseStack.m_85836_();

        float scale = 0.76f;
        poseStack.m_85841_(scale, scale, scale);

        // Render type and buffer are picked per call from the boulder's texture, so boulders
        // carrying different blocks draw into different buffers.
        model.m_7695_(poseStack,
                buffer.m_6299_(model.m_103119_(m_5478_(boulder))),
                light,
                OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
        super.m_7392_(boulder, entityYaw, partialTick, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(BoulderEntity entity) {
        // The carried block state is turned into its numeric id by Block.m_49956_ before the
        // lookup.
        return BlockTextures.of(Block.m_49956_(entity.getBlockState()));
    }
}
