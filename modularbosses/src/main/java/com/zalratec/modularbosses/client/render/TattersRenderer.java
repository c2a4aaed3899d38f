/*
 * Renders Tatters with its model baked from LAYER, a shadow size of 1 and one fixed texture. The
 * render type override swaps in a translucent type built from that texture, so the body can be
 * drawn see-through.
 */
package com.zalratec.modularbosses.client.render;

import com.zalratec.modularbosses.client.model.TattersModel;
import com.zalratec.modularbosses.entity.TattersEntity;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TattersRenderer extends MobRenderer<TattersEntity, TattersModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/tatters.png");

    public TattersRenderer(EntityRendererProvider.Context context) {
        super(context, new TattersModel(context.m_174023_(TattersModel.LAYER)), 1F);
    }

    /**
     * Draws the body translucent whenever it is visible or translucent; otherwise
     * the default render type is used.
     */
    @Override
    @Nullable
    protected RenderType m_7225_(TattersEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Only the case where bodyVisible and translucent are both false goes to the base choice,
        // which may return null; glowing affects only that path.
        return (!bodyVisible && !translucent)
                ? super.m_7225_(entity, bodyVisible, translucent, glowing)
                : RenderType.m_110473_(TEXTURE);
    }

    @Override
    public ResourceLocation m_5478_(TattersEntity entity) {
        return TEXTURE;
    }
}
