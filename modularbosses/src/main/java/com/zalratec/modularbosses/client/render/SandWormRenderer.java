/*
 * Draws the sand worm as a head plus a chain of separately placed segments. The head is posed from
 * the entity's blended yaw and pitch and drawn first. Each segment is then placed from its own
 * stored world position, relative to the entity's blended position, with its own yaw, pitch and
 * light. Every pose change sits inside a push and pop pair, so the head's rotations never carry
 * into the segments. Culling is bypassed so that segments outside the entity's own bounds still
 * draw.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.SandWormHeadModel;
import com.zalratec.modularbosses.client.model.SandWormSegmentModel;
import com.zalratec.modularbosses.entity.SandWormEntity;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Draws the worm's head and its trailing segments as one continuous body.
 */
public class SandWormRenderer extends EntityRenderer<SandWormEntity> {

    private static final ResourceLocation HEAD_TEXTURE =
            new ResourceLocation("mb", "textures/entity/sandworm.png");
    private static final ResourceLocation SEGMENT_TEXTURE =
            new ResourceLocation("mb", "textures/entity/sandworm_segment.png");

    /**
     * Applied equally to the head and to every segment so the pieces line up.
     */
    private static final float SCALE = 2.28F;

    private final SandWormHeadModel headModel;
    private final SandWormSegmentModel segmentModel;

    public SandWormRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.headModel = new SandWormHeadModel(context.m_174023_(SandWormHeadModel.LAYER));
        this.segmentModel = new SandWormSegmentModel(context.m_174023_(SandWormSegmentModel.LAYER));
    }

    @Override
    public boolean m_5523_(SandWormEntity worm, Frustum frustum, double cameraX, double cameraY, double cameraZ) {
        // Reports true for any frustum and camera, so the worm is drawn even when its own position
        // is out of view; its segments are drawn at their stored positions, which need not lie
        // near it.
        return true;
    }

    @Override
    public void m_7392_(SandWormEntity worm, float entityYaw, float partialTicks, PoseStack matrixStack,
                        MultiBufferSource buffer, int packedLight) {
        // Adding the partial tick to the tick count lets the head animation move smoothly between
        // ticks.
        float ageInTicks = worm.f_19797_ + partialTicks;

        matrixStack.m_85836_();
        // Sink the body below the entity origin.
        matrixStack.m_85837_(0.0D, -5.0D, 0.0D);
        matrixStack.m_85841_(SCALE, SCALE, SCALE);
        // Yaw and pitch are blended from their previous to current values by partialTicks, then
        // negated before the rotation.
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14179_(partialTicks, worm.yawO, worm.yaw)));
        matrixStack.m_252781_(Axis.f_252529_.m_252977_(-Mth.m_14179_(partialTicks, worm.pitchO, worm.pitch)));
        matrixStack.m_252781_(Axis.f_252403_.m_252977_(180F));

        headModel.m_6973_(worm, 0F, 0F, ageInTicks, 0F, 0F);
        VertexConsumer vertexConsumer = buffer.m_6299_(headModel.m_103119_(HEAD_TEXTURE));
        headModel.m_7695_(matrixStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);

        // Popping here drops the head's offset, scale and rotations before any segment is placed.
        matrixStack.m_85849_();

        // Segment positions are absolute, while the pose stack is relative to the entity's blended
        // position, so that position is subtracted below; a segment at x 105.0 with the entity at
        // 100.0 is moved 5.0 along x.
        double originX = Mth.m_14139_(partialTicks, worm.f_19854_, worm.m_20185_());
        double originY = Mth.m_14139_(partialTicks, worm.f_19855_, worm.m_20186_());
        double originZ = Mth.m_14139_(partialTicks, worm.f_19856_, worm.m_20189_());

        for (int i = 0; i < SandWormEntity.SEGMENTS; i++) {
            Vec3 segPos = worm.segPos[i];
            Vec3 segPosO = worm.segPosO[i];
            // A segment whose current or previous position is still null is skipped for this
            // frame.
            if (segPos == null || segPosO == null) {
                continue;
            }
            double x = Mth.m_14139_(partialTicks, segPosO.f_82479_, segPos.f_82479_);
            double y = Mth.m_14139_(partialTicks, segPosO.f_82480_, segPos.f_82480_);
            double z = Mth.m_14139_(partialTicks, segPosO.f_82481_, segPos.f_82481_);
            // Light is sampled at the block under each segment, not taken from the head's
            // packedLight, so a buried segment can be darker than the head.
            int segPackedLight = LevelRenderer.m_109541_(worm.m_9236_(), BlockPos.m_274561_(x, y, z));

            matrixStack.m_85836_();
            // The extra -5.0 matches the head's sink so the segments sit at the same depth.
            matrixStack.m_85837_(x - originX, y - originY - 5.0D, z - originZ);
            matrixStack.m_85841_(SCALE, SCALE, SCALE);
            // Unlike the head, a segment adds 90 degrees to its yaw and applies its pitch about
            // the third axis instead of the second.
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14179_(partialTicks, worm.segYawO[i], worm.segYaw[i]) + 90F));
            matrixStack.m_252781_(Axis.f_252403_.m_252977_(-Mth.m_14179_(partialTicks, worm.segPitchO[i], worm.segPitch[i])));

            VertexConsumer segConsumer = buffer.m_6299_(segmentModel.m_103119_(SEGMENT_TEXTURE));
            segmentModel.m_7695_(matrixStack, segConsumer, segPackedLight, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
            matrixStack.m_85849_();
        }

        // The base renderer runs last, with the head's packedLight.
        super.m_7392_(worm, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(SandWormEntity worm) {
        return HEAD_TEXTURE;
    }
}
