package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.BaitModel;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Item renderer that draws the bait model at a size suitable for a held item.
 */
public class BaitItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Same texture path as BaitRenderer, so the held bait and the thrown bait look alike.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mb", "textures/entity/bait.png");

    /** Scale applied to the model in every display context. */
    private static final float HAND_SCALE = 0.44F;
    /** Height of the bait model's visual centre above its origin, in pixels. */
    private static final float MODEL_CENTER_Y = 13.0F;

    /**
     * Kept so the model can be rebuilt from the current layer set whenever resources reload.
     */
    private final EntityModelSet modelSet;
    private BaitModel model;

    public BaitItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
        super(dispatcher, modelSet);
        this.modelSet = modelSet;
    }

    /**
     * Rebuilds the model on resource reload so it picks up the current layer definition.
     */
    @Override
    public void m_6213_(ResourceManager manager) {
        this.model = new BaitModel(modelSet.m_171103_(BaitModel.LAYER));
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack poseStack,
                          MultiBufferSource buffer, int light, int overlay) {
        // Rendering can happen before any reload has built the model, so it is built here on
        // demand and is never null below.
        if (model == null) {
            model = new BaitModel(modelSet.m_171103_(BaitModel.LAYER));
        }

        poseStack.m_85836_();
        // Pivot on the centre of the item's block space.
        poseStack.m_85837_(0.5, 0.5, 0.5);

        // These rotations come after the pivot translation, so the model turns about the block
        // centre rather than a corner.
        switch (ctx) {
            case FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND -> {
                // Tilted in the player's hand.
                poseStack.m_252781_(Axis.f_252529_.m_252977_(5.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(35.0F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(35.0F));
            }
            case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND ->
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
            // All other display contexts get no rotation.
            default -> {
            }
        }

        // The scale comes before the downward shift, so the shift is in scaled units. For example,
        // 13 / 16 = 0.8125 model units becomes about 0.36 blocks at a scale of 0.44.
        poseStack.m_85841_(HAND_SCALE, HAND_SCALE, HAND_SCALE);
        // Shift down by the model's centre so its geometric middle, not its
        // origin, sits on the pivot.
        poseStack.m_85837_(0.0, -MODEL_CENTER_Y / 16.0, 0.0);

        // Colour is white and fully opaque. Light and overlay are passed through from the caller.
        model.m_7695_(poseStack,
                buffer.m_6299_(model.m_103119_(TEXTURE)),
                light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
