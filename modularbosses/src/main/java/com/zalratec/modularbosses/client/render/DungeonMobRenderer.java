package com.zalratec.modularbosses.client.render;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * Generic renderer for dungeon mobs. Each variant supplies its own
 * {@link EntityModel} and texture name, so this class just wires them into the
 * standard {@link MobRenderer} plumbing.
 */
public class DungeonMobRenderer<T extends Mob> extends MobRenderer<T, EntityModel<T>> {

    /**
     * Resolved once in the constructor and shared by every entity this renderer draws.
     */
    private final ResourceLocation texture;

    public DungeonMobRenderer(EntityRendererProvider.Context ctx,
                              EntityModel<T> model,
                              float shadowRadius,
                              String textureName) {
        super(ctx, model, shadowRadius);
        // For example, the name "knight" gives mb:textures/entity/knight.png. The name must use
        // valid path characters, or ResourceLocation throws.
        this.texture = new ResourceLocation("mb", "textures/entity/" + textureName + ".png");
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }
}
