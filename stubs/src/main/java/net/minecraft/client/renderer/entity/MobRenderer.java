// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

import standin.client.WalkAnimations;

/**
 * Draws a mob's model: turned to its body yaw, tipped over while dying, flipped into model space
 * (y down, 24 pixels to the feet), posed by setupAnim, drawn in the render type of
 * {@link #m_7225_}, then its layers.
 */
public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    /** Overlay v row that tints the model red (hurt or dying). */
    private static final int RED_OVERLAY = 3 << 16;

    /** model */
    protected M f_115290_;
    /** layers */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    /** getRenderType: the model's own type when visible, translucent when only that is asked, else none. */
    @Nullable
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation texture = m_5478_(entity);
        if (translucent) return RenderType.m_110473_(texture);
        if (bodyVisible) return f_115290_.m_103119_(texture);
        // The glowing flag is ignored here; the game returns an outline render type when it is
        // set.
        return null;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        float bodyYaw = entity.f_20883_;
        float netHeadYaw = wrapDegrees(entity.m_6080_() - bodyYaw);
        float headPitch = entity.m_146909_();
        float ageInTicks = entity.f_19797_ + partialTick;

        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
        if (entity.f_20919_ > 0) {
            // A dying mob tips over onto its side during its first 20 death ticks.
            float fall = (float) Math.sqrt((entity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min(fall, 1.0F) * 90.0F));
        }
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);

        float[] walk = WalkAnimations.of(entity);
        f_115290_.m_6973_(entity, walk[0], walk[1], ageInTicks, netHeadYaw, headPitch);
        // The host has no invisibility, spectators or glowing outlines: the body is always visible.
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null) {
            // Only dying tints red here; the game also tints the model red while hurtTime is above
            // zero.
            int overlay = entity.f_20919_ > 0 ? RED_OVERLAY : OverlayTexture.f_118083_;
            f_115290_.m_7695_(poseStack, buffer.m_6299_(type), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, walk[0], walk[1], partialTick, ageInTicks,
                    netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
}
