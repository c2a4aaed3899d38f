// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Receives vertices one attribute at a time; {@link #m_5752_()} ends the vertex. */
public interface VertexConsumer {
    /** vertex: the position, transformed by the matrix */
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z);

    /** color */
    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    /** uv */
    VertexConsumer m_7421_(float u, float v);

    /** overlayCoords */
    VertexConsumer m_86008_(int overlay);

    /** uv2 (packed light) */
    VertexConsumer m_85969_(int light);

    /** normal, transformed by the matrix */
    VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z);

    /** endVertex */
    void m_5752_();
}
