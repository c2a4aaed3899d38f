// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite placed on an atlas; its contents carry the sprite's name. */
public class TextureAtlasSprite {
    private final ResourceLocation atlas;
    private final SpriteContents contents;

    public TextureAtlasSprite(ResourceLocation atlas, SpriteContents contents) {
        this.atlas = atlas;
        this.contents = contents;
    }

    /** contents */
    public SpriteContents m_245424_() {
        return contents;
    }

    public ResourceLocation hostAtlas() {
        return atlas;
    }
}
