// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

/** Makes a renderer for one entity type from the client's shared parts. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    /** What a renderer may take while being built. */
    class Context {
        private final EntityModelSet modelSet;
        private final BlockRenderDispatcher blockRenderDispatcher;

        public Context(EntityModelSet modelSet, BlockRenderDispatcher blockRenderDispatcher) {
            this.modelSet = modelSet;
            this.blockRenderDispatcher = blockRenderDispatcher;
        }

        /** bakeLayer */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            return modelSet.m_171103_(layer);
        }

        /** getBlockRenderDispatcher */
        public BlockRenderDispatcher m_234597_() {
            return blockRenderDispatcher;
        }
    }
}
