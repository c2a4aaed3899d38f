// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.client.extensions.common;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/** Client-side hooks an item hands over in Item.initializeClient. */
public interface IClientItemExtensions {
    /** The renderer for items drawn by code; null (the default) when the item has none. */
    @Nullable
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        // Forge returns the vanilla block-entity item renderer here, not null as this stub does.
        return null;
    }
}
