/*
 * Renders the shade howler through its model and, during part of the howl, adds a tinted,
 * scrolling cone that runs from 1.2 above the entity origin toward the entity's howlEndX and
 * howlEndZ. The cone is built in a pose rotated so its local z axis points at that target, then
 * drawn as 40 quads.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.ShadeHowlerModel;
import com.zalratec.modularbosses.entity.ShadeHowlerEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class ShadeHowlerRenderer extends MobRenderer<ShadeHowlerEntity, ShadeHowlerModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("mb", "textures/entity/shadehowler.png");

    private static final ResourceLocation BEAM = new ResourceLocation("textures/entity/end_crystal/end_crystal_beam.png");
    private static final RenderType BEAM_TYPE = RenderType.m_110476_(BEAM);

    public ShadeHowlerRenderer(EntityRendererProvider.Context context) {
        // Shadow radius 0, so no shadow is drawn.
        super(context, new ShadeHowlerModel(context.m_174023_(ShadeHowlerModel.LAYER)), 0F);
    }

    @Override
    public boolean m_5523_(ShadeHowlerEntity entity, Frustum frustum, double x, double y, double z) {
        // Always visible, so the beam still shows when the boss itself is off screen.
        return true;
    }

    @Override
    public void m_7392_(ShadeHowlerEntity shade, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.m_7392_(shade, yaw, partialTick, poseStack, buffer, packedLight);

        // Only id 3 draws the beam, on frames 5 to 29; id 7 plays the same howl keyframes in the
        // model but without the beam.
        if(shade.aniId == 3 && shade.aniFrame > 4 && shade.aniFrame < 30)
            drawRay(shade, partialTick, poseStack, buffer);
    }

    private void drawRay(ShadeHowlerEntity shade, float pt, PoseStack ps, MultiBufferSource buffer) {
        // This works out to (0.81 + 0.9) * 0.4 = 0.684, giving a fixed vertical offset dy of
        // 0.184; the target's height is not used.
        float brightness = 0.9F;
        brightness = (brightness * brightness + brightness) * 0.4F;
        float dy = brightness - 0.5F;

        // Uses the entity's position interpolated by pt, so the beam stays attached while the boss
        // moves between ticks.
        float dx = (float) (shade.howlEndX - Mth.m_14139_(pt, shade.f_19854_, shade.m_20185_()));
        float dz = (float) (shade.howlEndZ - Mth.m_14139_(pt, shade.f_19856_, shade.m_20189_()));
        float horizontal = Mth.m_14116_(dx * dx + dz * dz);
        float dist = Mth.m_14116_(dx * dx + dy * dy + dz * dz);

        ps.m_85836_();
        ps.m_85837_(0D, 1.2D, 0D);
        // A turn from the horizontal offset, then one from horizontal against dy, aim local +z
        // along (dx, dy, dz), so z = dist reaches the target.
        ps.m_252781_(Axis.f_252436_.m_252977_((float)(-Math.atan2(dz, dx)) * 180F / (float) Math.PI - 90F));
        ps.m_252781_(Axis.f_252529_.m_252977_((float)(-Math.atan2(horizontal, dy)) * 180F / (float) Math.PI - 90F));

        // Moves the cone's start 1 unit along the beam direction.
        ps.m_85837_(0D, 0D, 1D);
        float age = shade.f_19797_ + pt;
        // Texture v scrolls by 0.01 per tick of age; v2 also subtracts dist/32, so the texture
        // repeats once per 32 units, e.g. twice over a dist of 64.
        float v1 = 0F - age * 0.01F;
        float v2 = dist / -32F - age * 0.01F;
        VertexConsumer vc = buffer.m_6299_(BEAM_TYPE);
        Matrix4f pose = ps.m_85850_().m_252922_();
        Matrix3f normal = ps.m_85850_().m_252943_();
        int faces = 40;
        float begin = 0F + 0.01F;
        // Radius 5 at the far end; begin shrinks the near end to radius 0.05 at z 0.4.
        float end = 5F;

        // cone from a narrow tip near the head out to the howl's end point
        for(int i = 0; i < faces; i++) {
            // Each face spans 1/40 of a turn, 9 degrees.
            float a1 = i * (float) Math.PI * 2F / faces;
            float a2 = (i + 1) * (float) Math.PI * 2F / faces;
            float x1 = Mth.m_14031_(a1) * end;
            float y1 = Mth.m_14089_(a1) * end;
            float x2 = Mth.m_14031_(a2) * end;
            float y2 = Mth.m_14089_(a2) * end;

            vertex(vc, pose, normal, x1, y1, dist, v1 + 0.2F);
            vertex(vc, pose, normal, x1 * begin, y1 * begin, 0.4F, v2);
            vertex(vc, pose, normal, x2 * begin, y2 * begin, 0.4F, v2);
            vertex(vc, pose, normal, x2, y2, dist, v1 + 0.2F);
        }

        ps.m_85849_();
    }

    private static void vertex(VertexConsumer vc, Matrix4f pose, Matrix3f normal, float x, float y, float z, float v) {
        // Fixed tint (169, 138, 199) at full alpha, u fixed at 1, and fixed packed light 0xF000F0.
        vc.m_252986_(pose, x, y, z)
                .m_6122_(169, 138, 199, 255)
                .m_7421_(1F, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_( 0xF000F0)
                .m_252939_(normal, 0F, 1F, 0F)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(ShadeHowlerEntity entity) {
        return TEXTURE;
    }
}
