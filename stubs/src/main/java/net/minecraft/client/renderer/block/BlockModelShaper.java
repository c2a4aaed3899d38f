// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Block models reduced to their particle sprite. The host has no block model files, so a block's
 * sprite is named after the block, as most simple block models are: &lt;ns&gt;:block/&lt;name&gt;.
 */
public class BlockModelShaper {
    private final Map<Block, TextureAtlasSprite> sprites = new HashMap<>();

    /** getParticleIcon */
    public TextureAtlasSprite m_110882_(BlockState state) {
        return sprites.computeIfAbsent(state.m_60734_(), block -> {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            ResourceLocation name = id == null ? new ResourceLocation("minecraft", "missingno")
                    : new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_());
            return new TextureAtlasSprite(TextureAtlas.f_118259_, new SpriteContents(name));
        });
    }
}
