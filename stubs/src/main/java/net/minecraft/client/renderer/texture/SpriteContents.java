// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** The image behind a sprite; only its name (e.g. minecraft:block/stone) is kept. */
public class SpriteContents {
    private final ResourceLocation name;

    public SpriteContents(ResourceLocation name) {
        this.name = name;
    }

    /** name */
    public ResourceLocation m_246162_() {
        return name;
    }
}
