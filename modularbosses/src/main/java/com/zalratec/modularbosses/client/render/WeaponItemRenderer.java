package com.zalratec.modularbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.client.model.LegendsBowModel;
import com.zalratec.modularbosses.client.model.LegendsSwordModel;
import com.zalratec.modularbosses.client.model.ScytheModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Custom-model item renderer for the sword, bow and scythe: the models are drawn
 * on top of the vanilla item transform.
 */
public class WeaponItemRenderer extends BlockEntityWithoutLevelRenderer {

    /** Which weapon model to draw. */
    public enum Kind { SWORD, BOW, SCYTHE }

    private static final ResourceLocation SWORD_TEXTURE =
            new ResourceLocation("mb", "textures/entity/legends_sword.png");
    private static final ResourceLocation BOW_TEXTURE =
            new ResourceLocation("mb", "textures/entity/legends_bow.png");
    private static final ResourceLocation SCYTHE_TEXTURE =
            new ResourceLocation("mb", "textures/entity/scythe_item.png");

    private static final float SWORD_SCALE = 0.064F;
    private static final float BOW_SCALE = 0.0576F;
    private static final float SCYTHE_SCALE = 0.296F;

    private final EntityModelSet modelSet;
    private final Kind kind;
    /**
     * Built lazily; null until the first reload or render.
     */
    private Model model;

    public WeaponItemRenderer(BlockEntityRenderDispatcher dispatcher,
                              EntityModelSet modelSet, Kind kind) {
        super(dispatcher, modelSet);
        this.modelSet = modelSet;
        this.kind = kind;
    }

    @Override
    public void m_6213_(ResourceManager resourceManager) {
        // Build the model for this renderer's kind; also called lazily on first render.
        this.model = switch (kind) {
            case SWORD -> new LegendsSwordModel(modelSet.m_171103_(LegendsSwordModel.LAYER));
            case BOW -> new LegendsBowModel(modelSet.m_171103_(LegendsBowModel.LAYER));
            case SCYTHE -> new ScytheModel(modelSet.m_171103_(ScytheModel.LAYER));
        };
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext display, PoseStack matrixStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (model == null) {
            // Rebuilds with a null resource manager, which the reload method never reads.
            m_6213_(null);
        }
        boolean firstPerson = display == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                || display == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;
        boolean thirdPerson = display == ItemDisplayContext.THIRD_PERSON_LEFT_HAND
                || display == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;

        matrixStack.m_85836_();
        // Centre the model on the item's own origin before posing.
        matrixStack.m_85837_(0.5D, 0.5D, 0.5D);
        switch (kind) {
            case SWORD -> {
                if (firstPerson) {
                    matrixStack.m_252781_(Axis.f_252436_.m_252977_(-40F));
                }
                if (thirdPerson) {
                    // Turn the blade to a vertical carry beside the hand.
                    matrixStack.m_252781_(Axis.f_252436_.m_252977_(90F));
                }
                matrixStack.m_85841_(SWORD_SCALE, SWORD_SCALE, SWORD_SCALE);
                // Flip the model over, then shift it so the grip sits at the hand.
                matrixStack.m_252781_(Axis.f_252529_.m_252977_(180F));
                matrixStack.m_85837_(0.0D, 1.25D, 0.0D);
                draw(matrixStack, buffer, SWORD_TEXTURE, packedLight, packedOverlay);
            }
            case BOW -> {
                if (firstPerson) {
                    matrixStack.m_252781_(Axis.f_252436_.m_252977_(-55F));
                }
                matrixStack.m_85841_(BOW_SCALE, BOW_SCALE, BOW_SCALE);
                // Turn the bow half a turn about its z axis.
                matrixStack.m_252781_(Axis.f_252403_.m_252977_(180F));
                // Mirror the player's live draw onto the string.
                int aniCount = 0;
                LocalPlayer local = Minecraft.m_91087_().f_91074_;
                // Only the local player's active use of this exact stack bends the string; other
                // holders show it slack.
                if (local != null && local.m_6117_() && local.m_21211_() == stack) {
                    // m_21252_ counts the ticks the bow has been drawn, so aniCount falls from 1000
                    // as the draw goes on.
                    aniCount = 1000 - local.m_21252_();
                }
                ((LegendsBowModel) model).setAniCount(aniCount);
                draw(matrixStack, buffer, BOW_TEXTURE, packedLight, packedOverlay);
                // The flare scales with the charge ratio; no draw (aniCount 0) means no flare.
                float chargeRatio = aniCount == 0 ? 0.0F :
                        Mth.m_14036_((980 - aniCount) / 20.0F, 0.0F, 1.0F);
                if (chargeRatio > 0.0F) {
                    // The flare sits at the nock, which follows the bent string.
                    float nock = (72F + LegendsBowModel.bend(aniCount) * 41.5F) / 16F;
                    // Own push so the flare's offset does not carry into later transforms.
                    matrixStack.m_85836_();
                    matrixStack.m_85837_(0.0D, -1.0D, nock);
                    FlareRenderer.render(matrixStack, buffer, 0.036F * chargeRatio,
                            new int[]{0, 255, 255}, new int[]{0, 0, 255});
                    matrixStack.m_85849_();
                }
            }
            case SCYTHE -> {
                if (firstPerson) {
                    matrixStack.m_252781_(Axis.f_252436_.m_252977_(40F));
                }
                if (thirdPerson) {
                    // Turn the blade half a turn in third person.
                    matrixStack.m_252781_(Axis.f_252436_.m_252977_(180F));
                }
                matrixStack.m_85841_(SCYTHE_SCALE, SCYTHE_SCALE, SCYTHE_SCALE);
                // Flip the model over, then shift it so the grip sits at the hand.
                matrixStack.m_252781_(Axis.f_252529_.m_252977_(180F));
                matrixStack.m_85837_(0.0D, 0.4375D, 0.0D);
                // Hold the spin still so the held scythe doesn't rotate like the flying one.
                ((ScytheModel) model).setSpin(3.14F, 0F);
                draw(matrixStack, buffer, SCYTHE_TEXTURE, packedLight, packedOverlay);
            }
        }
        // Closes the single push covering all kind-specific transforms.
        matrixStack.m_85849_();
    }

    private void draw(PoseStack matrixStack, MultiBufferSource buffer, ResourceLocation texture,
                      int packedLight, int packedOverlay) {
        VertexConsumer vertexConsumer = buffer.m_6299_(model.m_103119_(texture));
        model.m_7695_(matrixStack, vertexConsumer, packedLight, packedOverlay, 1F, 1F, 1F, 1F);
    }
}
