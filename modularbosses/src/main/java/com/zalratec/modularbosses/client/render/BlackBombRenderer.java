/*
 * Draws the black bomb as a growing, spinning burst of black spikes. A fixed-seed generator lays
 * out 260 three-sided pyramids from the entity origin, each opaque at the origin and transparent
 * at its far end. The burst's size grows with the entity's age, and its spin follows
 * Util.m_137550_(), so all bombs turn in step.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.entity.projectile.BlackBombEntity;

import java.util.Random;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BlackBombRenderer extends EntityRenderer<BlackBombEntity> {
    /**
     * Used both for the render type and as the reported texture.
     */
    private static final ResourceLocation WHITE = new ResourceLocation("mb", "textures/entity/flame_thrower.png");
    private static final RenderType TYPE = RenderType.m_110473_(WHITE);

    public BlackBombRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BlackBombEntity bomb, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float age = bomb.f_19797_ + partialTick;

        // Grows linearly, so at age 100 ticks the scale is 0.02.
        float scale = age * 0.0002F;

        // The low 14 bits of Util.m_137550_() (0 to 16383) map to 0 to 1720 degrees, so the spin
        // wraps every 16384 units of that value.
        float rotation = 1720F * (Util.m_137550_() & 0x3fff) / 16383F;

        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(rotation / 2F));

        // density is fixed, so fade is always (1.8 - 0.8) / 0.2 = 5, which adds 50 to every length
        // and 10 to every width.
        float density = 1.8F;
        float fade = density > 0.8F ? (density - 0.8F) / 0.2F : 0;
        // The fixed seed yields the same ray layout every frame, so the burst does not flicker.
        Random random = new Random(432);
        VertexConsumer vertexconsumer = buffer.m_6299_(TYPE);

        // Rotations are not pushed per ray, so each ray's orientation builds on all earlier ones;
        // with the fixed seed the result still repeats exactly.
        for(int k = 0; k < 260; ++k) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(random.nextFloat() * 360.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(random.nextFloat() * 360.0F));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(random.nextFloat() * 360.0F));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(random.nextFloat() * 360.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(random.nextFloat() * 360.0F));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(random.nextFloat() * 360.0F + density * 90.0F));
            // With fade 5, lengths fall in 55 to 75 and widths in 11 to 13 before the overall
            // scale.
            float length = random.nextFloat() * 20.0F + 5.0F + fade * 10.0F;
            float width = random.nextFloat() * 2.0F + 1.0F + fade * 2.0F;
            Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
            Matrix3f matrix3f = poseStack.m_85850_().m_252943_();
            // Three base corners on a circle of radius width, 120 degrees apart (0.866 and 0.5 are
            // the cosine and sine of 30 degrees).
            float x = -0.866F * width;
            float z = -0.5F * width;
            float x2 = 0.866F * width;
            float z2 = -0.5F * width;
            float z3 = width;

            // The three calls cover the three sides, forming a hollow pyramid from the origin to
            // the far triangle.
            BlackBombRenderer.triangle(vertexconsumer, matrix4f, matrix3f, length, x, z, x2, z2);
            BlackBombRenderer.triangle(vertexconsumer, matrix4f, matrix3f, length, x2, z2, 0, z3);
            BlackBombRenderer.triangle(vertexconsumer, matrix4f, matrix3f, length, 0, z3, x, z);
        }

        poseStack.m_85849_();

        super.m_7392_(bomb, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static void triangle(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float length, float x, float z, float x2, float z2) {
        // Origin vertex at alpha 255 and far corners at 0; the last corner is written twice so
        // each call emits four vertices.
        BlackBombRenderer.vertex(vertexConsumer, matrix4f, matrix3f, 0, 0, 0, 255);
        BlackBombRenderer.vertex(vertexConsumer, matrix4f, matrix3f, x, length, z, 0);
        BlackBombRenderer.vertex(vertexConsumer, matrix4f, matrix3f, x2, length, z2, 0);
        BlackBombRenderer.vertex(vertexConsumer, matrix4f, matrix3f, x2, length, z2, 0);
    }

    private static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int a) {
        // Black colour, fixed texture coordinate, fixed packed light 0xF000F0 and an upward
        // normal.
        vertexConsumer.m_252986_(matrix4f, x, y, z).m_6122_(0, 0, 0, a).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(BlackBombEntity entity) {
        return WHITE;
    }
}
