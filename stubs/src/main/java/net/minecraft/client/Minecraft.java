// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
// It also carries the Minecraft 1.8 members the 1.8 classes call (func_71410_x, field_71439_g).
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.packs.resources.ResourceManager;

/** The running client: its player, level, options and shared rendering parts. */
public class Minecraft {
    @Nullable
    private static Minecraft instance;

    /** player */
    @Nullable
    public LocalPlayer f_91074_;
    /** level */
    @Nullable
    public ClientLevel f_91073_;
    /** options */
    public final Options f_91066_ = new Options();
    /** 1.8 thePlayer: the local player seen through the 1.8 names */
    @Nullable
    public EntityPlayer field_71439_g;

    private final ResourceManager resourceManager;
    private final EntityModelSet entityModels;
    private final BlockRenderDispatcher blockRenderer;
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;

    public Minecraft(ResourceManager resourceManager, EntityModelSet entityModels,
                     BlockRenderDispatcher blockRenderer, BlockEntityRenderDispatcher blockEntityRenderDispatcher) {
        this.resourceManager = resourceManager;
        this.entityModels = entityModels;
        this.blockRenderer = blockRenderer;
        this.blockEntityRenderDispatcher = blockEntityRenderDispatcher;
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** 1.8 getMinecraft */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** getBlockRenderer */
    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getBlockEntityRenderDispatcher */
    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_() {
        return entityModels;
    }
}
