package com.zalratec.modularbosses.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * BlockState-id to texture-path resolver for client renderers. The id is looked
 * up as a block state, its particle sprite is resolved to a .png path, and the
 * file is checked to exist; otherwise stone is used. Results are cached by id.
 */
public final class BlockTextures {

    private static final ResourceLocation FALLBACK =
            new ResourceLocation("minecraft", "textures/block/stone.png");
    private static final Map<Integer, ResourceLocation> CACHE = new HashMap<>();

    private BlockTextures() {}

    /** BlockState id -> resolved texture .png ResourceLocation. */
    public static ResourceLocation of(int blockStateId) {
        // Negative ids skip the lookup and are never cached, so the cache only holds ids of zero
        // or more.
        if (blockStateId < 0) return FALLBACK;
        // An id that resolves to the fallback is cached too, so the file check runs once per id
        // until clear() is called.
        return CACHE.computeIfAbsent(blockStateId, id -> {
            BlockState state = Block.m_49803_(id);
            TextureAtlasSprite sprite =
                    Minecraft.m_91087_().m_91289_().m_110907_().m_110882_(state);
            ResourceLocation sp = sprite.m_245424_().m_246162_();
            // The sprite name has no folder or extension, so "textures/" and ".png" are added to
            // reach the file on disk.
            ResourceLocation file = new ResourceLocation(sp.m_135827_(),
                    "textures/" + sp.m_135815_() + ".png");
            return Minecraft.m_91087_().m_91098_().m_213713_(file).isPresent()
                    ? file : FALLBACK;
        });
    }

    /**
     * Drops every cached path so later calls resolve again.
     */
    public static void clear() { CACHE.clear(); }
}
