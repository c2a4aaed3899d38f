/*
 * Draws the eyeball octopus through the standard mob renderer and, while it has a beam target,
 * adds a red tapered beam toward that target. drawBeam measures the interpolated offset between
 * the two entities, rotates the pose so its local z axis points at the target, and emits an
 * eight-sided tube of quads whose texture scrolls with the octopus's age. Culling is off so the
 * beam still shows when the octopus is outside the view frustum.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.EyeballOctopusModel;
import com.zalratec.modularbosses.entity.EyeballOctopusEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class EyeballOctopusRenderer extends MobRenderer<EyeballOctopusEntity, EyeballOctopusModel> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/eyeball_octopus.png");

    // Vanilla end crystal beam texture
    private static final ResourceLocation BEAM =
            new ResourceLocation("textures/entity/end_crystal/end_crystal_beam.png");
    /**
     * Built once from the beam texture and reused for every frame's beam.
     */
    private static final RenderType BEAM_TYPE = RenderType.m_110476_(BEAM);

    public EyeballOctopusRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new EyeballOctopusModel(ctx.m_174023_(EyeballOctopusModel.LAYER)), 1.0f);
    }

    @Override
    public boolean m_5523_(EyeballOctopusEntity entity, Frustum frustum,
                           double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public void m_7392_(EyeballOctopusEntity octo, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The body is drawn first; the beam follows only when getBeamTarget returns non-null.
        super.m_7392_(octo, entityYaw, partialTick, poseStack, buffer, packedLight);

        LivingEntity target = octo.getBeamTarget();
        if (target != null) {
            drawBeam(octo, target, partialTick, poseStack, buffer);
        }
    }

    // Draws a tapered beam tube from the octopus towards the target.
    private void drawBeam(EyeballOctopusEntity octo, LivingEntity target, float pt,
                          PoseStack ps, MultiBufferSource buffer) {
        // Aim height offset on the target
        float aimHeight = 0.684F;

        float dx = (float) (Mth.m_14139_(pt, target.f_19854_, target.m_20185_())  - Mth.m_14139_(pt, octo.f_19854_, octo.m_20185_()));
        // dy aims 0.684 above the target's feet minus 0.5; each delta lerps both entities between
        // last tick and this one by pt.
        float dy = (float) (aimHeight + Mth.m_14139_(pt, target.f_19855_, target.m_20186_()) - 0.5D - Mth.m_14139_(pt, octo.f_19855_, octo.m_20186_()));
        float dz = (float) (Mth.m_14139_(pt, target.f_19856_, target.m_20189_()) - Mth.m_14139_(pt, octo.f_19856_, octo.m_20189_()));
        float horiz = Mth.m_14116_(dx * dx + dz * dz);
        float dist  = Mth.m_14116_(dx * dx + dy * dy + dz * dz);

        ps.m_85836_();
        // Raise the beam origin above the entity's feet
        ps.m_252880_(0.0F, 0.8F, 0.0F);
        // Yaw then pitch turn local +z onto the target; a level target along +x gives yaw -90 and
        // pitch -180, which together map +z to +x.
        ps.m_252781_(Axis.f_252436_.m_252977_((float) -Math.atan2(dz, dx) * 180.0F / 3.1415927F - 90.0F));
        ps.m_252781_(Axis.f_252529_.m_252977_((float) -Math.atan2(horiz, dy) * 180.0F / 3.1415927F - 90.0F));

        float r = 0.45f;       // outer ring radius at the target end
        float scroll = pt + octo.f_19797_;
        float vTop    = 0.0F - scroll * 0.01f;
        // One texture unit per 32 blocks of length; with dist 16 and scroll 0 the near end samples
        // v = -0.5 and the far end v = 0.2.
        float vBottom = dist / -32.0f - scroll * 0.01f;
        float pad = 0.2f;       // texture offset at the far end, and ring scale at the origin

        VertexConsumer vc = buffer.m_6299_(BEAM_TYPE);
        Matrix4f mat = ps.m_85850_().m_252922_();
        Matrix3f nor = ps.m_85850_().m_252943_();

        int segments = 8;
        // Each segment is one quad between two spokes; the modulo makes the last one close back
        // onto angle 0.
        for (int k = 0; k < segments; k++) {
            float angA = k * 3.1415927F * 2.0f / segments;
            float angB = (k + 1) % segments * 3.1415927F * 2.0f / segments;
            float ax = Mth.m_14031_(angA) * r;
            float ay = Mth.m_14089_(angA) * r;
            float bx = Mth.m_14031_(angB) * r;
            float by = Mth.m_14089_(angB) * r;

            vertex(vc, mat, nor, ax, ay, dist, vTop + pad);
            // Near end at z = 0 with radius r times pad (0.09), far end at z = dist with radius r,
            // so the tube widens toward the target.
            vertex(vc, mat, nor, ax * pad, ay * pad, 0.0F, vBottom);
            vertex(vc, mat, nor, bx * pad, by * pad, 0.0F, vBottom);
            vertex(vc, mat, nor, bx, by, dist, vTop + pad);
        }

        ps.m_85849_();
    }

    // Emits one full-bright red beam vertex.
    private static void vertex(VertexConsumer vc, Matrix4f mat, Matrix3f nor,
                               float x, float y, float z, float v) {
        // u is always 1, so only v varies along the beam, and the normal is a fixed up vector
        // whatever the beam's direction.
        vc.m_252986_(mat, x, y, z).m_6122_(255, 0, 0, 255).m_7421_(1f, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15_728_880).m_252939_(nor, 0f, 1f, 0f).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(EyeballOctopusEntity entity) {
        return TEXTURE;
    }
}
