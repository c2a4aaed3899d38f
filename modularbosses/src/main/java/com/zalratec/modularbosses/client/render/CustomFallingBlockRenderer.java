/*
 * Draws a falling-block projectile as the ordinary block model of the state it carries, turned to
 * the entity's yaw. Air and blocks not drawn as a plain model return early, so the base renderer
 * runs only after a block has been drawn.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.entity.projectile.CustomFallingBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class CustomFallingBlockRenderer extends EntityRenderer<CustomFallingBlockEntity> {

    private final BlockRenderDispatcher dispatcher;

    public CustomFallingBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.dispatcher = context.m_234597_();
        // Shadow radius of zero, so no round entity shadow is cast beneath the block.
        this.f_114477_ = 0f;
    }

    @Override
    public void m_7392_(CustomFallingBlockEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BlockState state = entity.getBlockState();
        // The block dispatcher call below draws block models only; other cases return before any
        // pose is pushed.
        if (state.m_60795_() || state.m_60799_() != RenderShape.MODEL) return;

        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        // Shifting after the rotation centres the unit block on the entity in x and z, so it turns
        // about its own vertical middle with its bottom at the entity's feet.
        poseStack.m_85837_(-0.5, 0.0, -0.5);
        dispatcher.m_110912_(state, poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();

        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(CustomFallingBlockEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
