// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/** Collects the cubes of one part; texture offset and mirror apply to the cubes added after them. */
public class CubeListBuilder {
    private final List<Definition> cubes = new ArrayList<>();
    private int texU, texV;
    private boolean mirror;

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int u, int v) {
        this.texU = u;
        this.texV = v;
        return this;
    }

    /** mirror */
    public CubeListBuilder m_171480_() {
        this.mirror = true;
        return this;
    }

    /** addBox */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return m_171488_(x, y, z, width, height, depth, new CubeDeformation(0.0F));
    }

    /** addBox with a deformation */
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth,
                                      CubeDeformation deformation) {
        cubes.add(new Definition(texU, texV, x, y, z, width, height, depth, deformation, mirror));
        return this;
    }

    List<ModelPart.Cube> bake(int texWidth, int texHeight) {
        List<ModelPart.Cube> baked = new ArrayList<>();
        for (Definition d : cubes) {
            baked.add(new ModelPart.Cube(d.u, d.v, d.x, d.y, d.z, d.width, d.height, d.depth,
                    d.grow.growX, d.grow.growY, d.grow.growZ, d.mirror, texWidth, texHeight));
        }
        return baked;
    }

    private record Definition(int u, int v, float x, float y, float z, float width, float height, float depth,
                              CubeDeformation grow, boolean mirror) {}
}
