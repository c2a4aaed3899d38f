/*
 * Renders the paragon with its model baked from LAYER and a shadow size of 1. Every paragon uses
 * the one texture held in TEXTURE.
 */
package com.zalratec.modularbosses.client.render;

import com.zalratec.modularbosses.client.model.ParagonModel;
import com.zalratec.modularbosses.entity.ParagonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ParagonRenderer extends MobRenderer<ParagonEntity, ParagonModel> {
    /**
     * Built once and returned for every entity, whatever its state.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/paragon.png");

    public ParagonRenderer(EntityRendererProvider.Context context) {
        super(context, new ParagonModel(context.m_174023_(ParagonModel.LAYER)), 1F);
    }

    @Override
    public ResourceLocation m_5478_(ParagonEntity entity) {
        return TEXTURE;
    }
}
