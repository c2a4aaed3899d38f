// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** How vertices are drawn: a named pipeline state and the texture it binds (none for some). */
public final class RenderType {
    private final String name;
    @Nullable
    private final ResourceLocation texture;

    private RenderType(String name, @Nullable ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        // Each call makes a new, unequal instance, while Minecraft memoizes these per texture and
        // returns the same object.
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    /** entitySmoothCutout */
    public static RenderType m_110476_(ResourceLocation texture) {
        return new RenderType("entity_smooth_cutout", texture);
    }

    /** eyes (full-bright, additive) */
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    /** lightning (untextured, additive colours) */
    public static RenderType m_110502_() {
        return new RenderType("lightning", null);
    }

    /** A render type the host itself uses (block and item drawing). */
    public static RenderType hostNamed(String name, @Nullable ResourceLocation texture) {
        return new RenderType(name, texture);
    }

    public String hostName() {
        return name;
    }

    @Nullable
    public ResourceLocation hostTexture() {
        return texture;
    }

    @Override
    public String toString() {
        return texture == null ? name : name + " " + texture;
    }
}
