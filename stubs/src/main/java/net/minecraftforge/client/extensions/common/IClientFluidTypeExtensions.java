// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.client.extensions.common;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** Client-side textures a fluid type hands over in FluidType.initializeClient. */
public interface IClientFluidTypeExtensions {
    @Nullable
    default ResourceLocation getStillTexture() {
        return null;
    }

    @Nullable
    default ResourceLocation getFlowingTexture() {
        return null;
    }

    @Nullable
    default ResourceLocation getOverlayTexture() {
        return null;
    }
}
