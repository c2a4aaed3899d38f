// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * A baked model part: pivot (in pixels, 16 to a block), rotation (radians, applied Z then Y then
 * X), scale, its cubes and its named children. Rendering emits 4 vertices for each of the 6 faces
 * of every cube (24 a cube), then renders the children inside this part's transform.
 */
public final class ModelPart {
    /** x, y, z: pivot in pixels */
    public float f_104200_, f_104201_, f_104202_;
    /** xRot, yRot, zRot in radians */
    public float f_104203_, f_104204_, f_104205_;
    /** xScale, yScale, zScale */
    public float f_233553_ = 1.0F, f_233554_ = 1.0F, f_233555_ = 1.0F;
    /** visible: a hidden part draws neither itself nor its children */
    public boolean f_104207_ = true;

    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** render */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                          float red, float green, float blue, float alpha) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.m_85836_();
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (f_233553_ != 1 || f_233554_ != 1 || f_233555_ != 1) {
            poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
        }
        int r = colour(red), g = colour(green), b = colour(blue), a = colour(alpha);
        PoseStack.Pose pose = poseStack.m_85850_();
        for (Cube cube : cubes) cube.emit(pose.m_252922_(), pose.m_252943_(), consumer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    private static int colour(float c) {
        return Math.max(0, Math.min(255, Math.round(c * 255.0F)));
    }

    /** One box, its corners in pixels (the cube's size plus its deformation on each side). */
    public static final class Cube {
        /** Corner indices of each face (bit 0: max x, bit 1: max y, bit 2: max z) and its normal. */
        private static final int[][] FACES = {
                {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}, {0, 4, 6, 2}, {1, 3, 7, 5}};
        private static final float[][] NORMALS = {
                {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

        public final float minX, minY, minZ, maxX, maxY, maxZ;
        private final float u, v;
        public final boolean mirror;

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            this.minX = x - growX;
            this.minY = y - growY;
            this.minZ = z - growZ;
            this.maxX = x + width + growX;
            this.maxY = y + height + growY;
            this.maxZ = z + depth + growZ;
            this.mirror = mirror;
            this.u = texU / texWidth;
            this.v = texV / texHeight;
        }

        void emit(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, int light, int overlay,
                  int r, int g, int b, int a) {
            for (int f = 0; f < 6; f++) {
                float nx = mirror ? -NORMALS[f][0] : NORMALS[f][0];
                for (int corner : FACES[f]) {
                    float x = ((corner & 1) == 0 ? minX : maxX) / 16.0F;
                    float y = ((corner & 2) == 0 ? minY : maxY) / 16.0F;
                    float z = ((corner & 4) == 0 ? minZ : maxZ) / 16.0F;
                    // Every vertex gets the cube's texture offset as its UV in this stub, while
                    // Minecraft maps each face to its own area of the texture.
                    consumer.m_252986_(pose, x, y, z).m_6122_(r, g, b, a).m_7421_(u, v).m_86008_(overlay)
                            .m_85969_(light).m_252939_(normal, nx, NORMALS[f][1], NORMALS[f][2]).m_5752_();
                }
            }
        }
    }
}
