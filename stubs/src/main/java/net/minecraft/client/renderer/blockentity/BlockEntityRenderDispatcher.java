// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.blockentity;

/**
 * The client's block entity renderer registry. The mod registers no block entity renderers, so
 * the host's holds none; item renderers only receive it.
 */
public class BlockEntityRenderDispatcher {
    public BlockEntityRenderDispatcher() {}
}
