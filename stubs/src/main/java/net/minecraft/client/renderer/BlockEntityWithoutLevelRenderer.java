// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Draws items whose look is code rather than a model file. The base draws nothing. */
public class BlockEntityWithoutLevelRenderer {
    /**
     * The base draws nothing here, while Minecraft's draws chests, shields, tridents and similar
     * items.
     */
    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {}

    /** onResourceManagerReload: called once when the client first uses the renderer. */
    public void m_6213_(ResourceManager manager) {}

    /** renderByItem */
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {}
}
