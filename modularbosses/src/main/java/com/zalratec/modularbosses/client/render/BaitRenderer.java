package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalratec.modularbosses.client.model.BaitModel;
import com.zalratec.modularbosses.entity.projectile.BaitEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Entity renderer for the bait projectile. Instead of using an item sprite,
 * it renders the same BaitModel as the held item.
 */
public class BaitRenderer extends EntityRenderer<BaitEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/bait.png");

    /**
     * Built once when the renderer is created, from the layer baked at that point.
     */
    private final BaitModel model;

    public BaitRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new BaitModel(ctx.m_174023_(BaitModel.LAYER));
    }

    @Override
    public void m_7392_(BaitEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int light) {
        // The transforms below stay local to the model. They are popped before the parent call, so
        // the parent sees the untouched stack.
        poseStack.m_85836_();

        // Lower the model so the body is roughly centered in the bounding box.
        poseStack.m_85837_(0.0, -0.5, 0.0);

        // Drawn larger than the held item, which uses 0.44.
        float scale = 0.76f;
        poseStack.m_85841_(scale, scale, scale);

        model.m_7695_(poseStack,
                buffer.m_6299_(model.m_103119_(TEXTURE)),
                light,
                OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
        // Called only after the stack is restored, so the parent's drawing is not offset or
        // scaled.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, light);
    }

    /**
     * Render binds TEXTURE directly, so this only answers callers that ask for the texture.
     */
    @Override
    public ResourceLocation m_5478_(BaitEntity entity) {
        return TEXTURE;
    }
}
