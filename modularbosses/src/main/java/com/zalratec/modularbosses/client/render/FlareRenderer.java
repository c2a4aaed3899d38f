/*
 * Draws a rotating burst of thin three-sided spikes that fade from a solid root colour to a fully
 * transparent tip colour. render builds the pose once, then replays a fixed-seed sequence of
 * random rotations so the burst keeps the same shape every frame and only its overall spin changes
 * with time. Each spike's three side faces go through triangle, which sets the per-vertex colours.
 * The caller's stack is restored by the single pop at the end.
 */
package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix4f;

/**
 * Draws the rotating procedural-triangle flare burst.
 */
final class FlareRenderer {

    private FlareRenderer() {}

    /**
     * @param scale world-unit scale of the whole flare
     * @param root  root RGB
     * @param tip   tip RGB (alpha 0)
     */
    static void render(PoseStack stack, MultiBufferSource bufferSource, float scale,
                       int[] root, int[] tip) {
        // Masking with 16383 keeps the low 14 bits, so the angle ramps from 0 to 1720 degrees and
        // wraps every 16384 counts; a masked value of 8191 gives about 860 degrees.
        float angle = 1720F * (Util.m_137550_() & 16383L) / 16383F;
        stack.m_85836_();
        stack.m_85837_(0.0D, 1.0D, 0.0D);
        stack.m_85841_(scale, scale, scale);
        stack.m_252781_(Axis.f_252436_.m_252977_(angle));
        // The second spin turns at half the rate of the first.
        stack.m_252781_(Axis.f_252403_.m_252977_(angle / 2F));

        float period = 0.9F;
        // With period fixed at 0.9, g comes out at about 0.5, so alpha is about 127 and the spike
        // sizes below gain half their extra length and radius.
        float g = period > 0.8F ? (period - 0.8F) / 0.2F : 0F;
        int alpha = (int) (255F * (1F - g));
        // The fixed seed yields the same random rotations and sizes on every call.
        Random rand = new Random(432L);
        VertexConsumer builder = bufferSource.m_6299_(RenderType.m_110502_());
        // (0.9 + 0.81) / 2 * 60 = 51.3, so the loop runs 52 times.
        float quads = (period + period * period) / 2F * 60F;

        for (int i = 0; i < quads; i++) {
            // These rotations are never popped inside the loop, so each spike's turn builds on all
            // earlier ones.
            stack.m_252781_(Axis.f_252529_.m_252977_(rand.nextFloat() * 360F));
            stack.m_252781_(Axis.f_252436_.m_252977_(rand.nextFloat() * 360F));
            stack.m_252781_(Axis.f_252403_.m_252977_(rand.nextFloat() * 360F));
            stack.m_252781_(Axis.f_252529_.m_252977_(rand.nextFloat() * 360F));
            stack.m_252781_(Axis.f_252436_.m_252977_(rand.nextFloat() * 360F));
            stack.m_252781_(Axis.f_252403_.m_252977_(rand.nextFloat() * 360F + period * 90F));

            // With g at 0.5, length falls in 10 to 30 and radius in 2 to 4.
            float length = rand.nextFloat() * 20F + 5F + g * 10F;
            float radius = rand.nextFloat() * 2F + 1F + g * 2F;
            Matrix4f matrix4f = stack.m_85850_().m_252922_();

            float aX = 0F, aY = 0F, aZ = 0F;
            // b, c and d sit 120 degrees apart on a circle of that radius, forming a three-sided
            // pyramid with its apex at the origin.
            float bX = -0.866F * radius, bY = length, bZ = -0.5F * radius;
            float cX = 0.866F * radius, cY = length, cZ = -0.5F * radius;
            float dX = 0F, dY = length, dZ = radius;

            // Only the three sides are drawn; the base triangle b, c, d is left open.
            triangle(builder, matrix4f, root, tip, alpha, aX, aY, aZ, bX, bY, bZ, cX, cY, cZ);
            triangle(builder, matrix4f, root, tip, alpha, aX, aY, aZ, cX, cY, cZ, dX, dY, dZ);
            triangle(builder, matrix4f, root, tip, alpha, aX, aY, aZ, dX, dY, dZ, bX, bY, bZ);
        }
        stack.m_85849_();
    }

    private static void triangle(VertexConsumer builder, Matrix4f m, int[] root, int[] tip, int alpha,
                                 float aX, float aY, float aZ, float bX, float bY, float bZ,
                                 float cX, float cY, float cZ) {
        // The apex gets the root colour with the shared alpha and the other two corners get the
        // tip colour at alpha 0, so each face fades outward.
        builder.m_252986_(m, aX, aY, aZ).m_6122_(root[0], root[1], root[2], alpha).m_5752_();
        builder.m_252986_(m, bX, bY, bZ).m_6122_(tip[0], tip[1], tip[2], 0).m_5752_();
        builder.m_252986_(m, cX, cY, cZ).m_6122_(tip[0], tip[1], tip[2], 0).m_5752_();
    }
}
