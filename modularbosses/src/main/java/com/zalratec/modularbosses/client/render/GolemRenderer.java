/*
 * Renders the golem with its model baked from LAYER and a shadow size of 1. The texture is chosen
 * per entity from the block id the golem reports, so two golems can wear different textures.
 */
package com.zalratec.modularbosses.client.render;

import com.zalratec.modularbosses.client.BlockTextures;
import com.zalratec.modularbosses.client.model.GolemModel;
import com.zalratec.modularbosses.entity.GolemEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GolemRenderer extends MobRenderer<GolemEntity, GolemModel> {
    public GolemRenderer(EntityRendererProvider.Context context) {
        super(context, new GolemModel(context.m_174023_(GolemModel.LAYER)), 1F);
    }

    @Override
    public ResourceLocation m_5478_(GolemEntity entity) {
        return BlockTextures.of(entity.getTextureBlockId());
    }
}
