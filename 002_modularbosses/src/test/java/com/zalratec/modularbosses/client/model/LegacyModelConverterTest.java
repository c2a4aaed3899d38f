package com.zalratec.modularbosses.client.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import com.Zalratec.ModularBosses.client.models.item.ModelLegendsBow;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.geom.ModelPart;

class LegacyModelConverterTest {
    @Test
    void aConverted18PartKeepsItsPivotRotationAndBox() {
        TestGame.reset();
        ModelRenderer string = new ModelLegendsBow().TopString;
        // The bow as the game baked it; TopString hangs under the last top blade joint.
        ModelPart part = LegendsBowMesh.find(Minecraft.m_91087_().m_167973_().m_171103_(LegendsBowModel.LAYER), "TopString");
        assertArrayEquals(new float[] {string.field_78800_c, string.field_78797_d, string.field_78798_e},
                new float[] {part.f_104200_, part.f_104201_, part.f_104202_});
        assertArrayEquals(new float[] {string.field_78795_f, string.field_78796_g, string.field_78808_h},
                new float[] {part.f_104203_, part.f_104204_, part.f_104205_});

        // Drawn at the origin unturned, its vertices span the 1.8 box (pixels, 16 to a block).
        part.f_104200_ = part.f_104201_ = part.f_104202_ = 0F;
        part.f_104203_ = part.f_104204_ = part.f_104205_ = 0F;
        float[] span = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        part.m_104306_(new PoseStack(), new VertexConsumer() {
            public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
                org.joml.Vector3f v = m.transformPosition(x, y, z, new org.joml.Vector3f());
                float[] p = {v.x, v.y, v.z};
                for (int i = 0; i < 3; i++) {
                    span[i] = Math.min(span[i], p[i] * 16F);
                    span[i + 3] = Math.max(span[i + 3], p[i] * 16F);
                }
                return this;
            }
            public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
            public VertexConsumer m_7421_(float u, float v) { return this; }
            public VertexConsumer m_86008_(int overlay) { return this; }
            public VertexConsumer m_85969_(int light) { return this; }
            public VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { return this; }
            public void m_5752_() {}
        }, 0, 0, 1F, 1F, 1F, 1F);
        assertEquals(1, string.hostBoxes.size());
        float[] b = string.hostBoxes.get(0);
        assertArrayEquals(new float[] {b[0], b[1], b[2], b[0] + b[3], b[1] + b[4], b[2] + b[5]}, span, 1e-4F);
    }
}
