/*
 * Renders both chorp variants with one class. Each factory bakes its own model layer and passes a
 * texture base name, and every instance adds an eyes layer that draws the shared glow texture.
 */
package com.zalratec.modularbosses.client.render;

import com.zalratec.modularbosses.client.model.ChorpModel;
import com.zalratec.modularbosses.entity.AbstractChorpEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class ChorpRenderer extends MobRenderer<AbstractChorpEntity, ChorpModel> {

    private static final ResourceLocation GLOW = new ResourceLocation("mb", "textures/entity/chorp_glow.png");

    private final ResourceLocation texture;

    public ChorpRenderer(EntityRendererProvider.Context context, ChorpModel model, float shadow, String texture) {
        super(context, model, shadow);
        // A texture name such as "heavy_chorp" becomes mb:textures/entity/heavy_chorp.png; it is
        // fixed per renderer, so every entity it draws uses the same skin.
        this.texture = new ResourceLocation("mb", "textures/entity/" + texture + ".png");
        // Anonymous layer whose render type is built from GLOW, shared by both variants.
        this.m_115326_(new EyesLayer<>(this) {
            @Override
            public RenderType m_5708_() {
                return RenderType.m_110488_(GLOW);
            }
        });
    }

    public static ChorpRenderer chorp(EntityRendererProvider.Context context) {
        return new ChorpRenderer(context, ChorpModel.chorp(context.m_174023_(ChorpModel.CHORP_LAYER)), 1F, "chorp_chorp");
    }

    public static ChorpRenderer heavy(EntityRendererProvider.Context context) {
        return new ChorpRenderer(context, ChorpModel.heavy(context.m_174023_(ChorpModel.HEAVY_LAYER)), 1F, "heavy_chorp");
    }

    @Override
    public ResourceLocation m_5478_(AbstractChorpEntity entity) {
        return texture;
    }
}
