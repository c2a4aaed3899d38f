/*
 * Client-side model for a tick entity. The constructor takes a baked part tree, runs it through
 * TickMesh.applyScales, and caches sixteen leg parts plus the S_BODY part by name. Each animation
 * call recomputes one angle on every upper leg and one on every lower segment from the limb swing
 * values. It then sets three values on the body part from the entity's growth field. Rendering
 * hands the whole root tree to a single draw call.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.TickEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class TickModel extends EntityModel<TickEntity> {
    /**
     * Layer key with namespace "mb" and path "tick", paired with the geometry that createBodyLayer
     * returns.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "tick"), "main");
    /**
     * The animation never writes to root itself; root is kept only so rendering can draw the whole
     * tree in one call.
     */
    private final ModelPart root;
    /**
     * Upper leg parts, four per side; each one gets a single angle per frame from its own phase of
     * the swing.
     */
    private final ModelPart LLEG1;
    private final ModelPart LLEG2;
    private final ModelPart LLEG3;
    private final ModelPart LLEG4;
    private final ModelPart RLEG1;
    private final ModelPart RLEG2;
    private final ModelPart RLEG3;
    private final ModelPart RLEG4;
    /**
     * Lower segments, matched index for index with the upper legs; their angle starts at 0.349066
     * and can only drop below it.
     */
    private final ModelPart lleg11;
    private final ModelPart lleg21;
    private final ModelPart lleg31;
    private final ModelPart lleg41;
    private final ModelPart rleg11;
    private final ModelPart rleg21;
    private final ModelPart rleg31;
    private final ModelPart rleg41;
    private final ModelPart bodyScale;

    public TickModel(ModelPart root) {
        this.root = root;
        TickMesh.applyScales(root);
        this.LLEG1 = TickMesh.find(root, "LLEG1");
        this.LLEG2 = TickMesh.find(root, "LLEG2");
        this.LLEG3 = TickMesh.find(root, "LLEG3");
        this.LLEG4 = TickMesh.find(root, "LLEG4");
        this.RLEG1 = TickMesh.find(root, "RLEG1");
        this.RLEG2 = TickMesh.find(root, "RLEG2");
        this.RLEG3 = TickMesh.find(root, "RLEG3");
        this.RLEG4 = TickMesh.find(root, "RLEG4");
        this.lleg11 = TickMesh.find(root, "lleg11");
        this.lleg21 = TickMesh.find(root, "lleg21");
        this.lleg31 = TickMesh.find(root, "lleg31");
        this.lleg41 = TickMesh.find(root, "lleg41");
        this.rleg11 = TickMesh.find(root, "rleg11");
        this.rleg21 = TickMesh.find(root, "rleg21");
        this.rleg31 = TickMesh.find(root, "rleg31");
        this.rleg41 = TickMesh.find(root, "rleg41");
        // Looked up directly on root rather than through TickMesh.find, unlike every leg part
        // above.
        this.bodyScale = root.m_171324_("S_BODY");
    }

    public static LayerDefinition createBodyLayer() {
        return TickMesh.createBodyLayer();
    }

    @Override
    public void m_6973_(TickEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Shared base for all eight legs; each leg adds its own phase offset, stepping by 5 from 0
        // up to 35.
        float swing = limbSwing * 0.6662F;
        // Each leg swings with its own phase offset; the lower segment only ever bends one way.
        float z = Mth.m_14089_(swing + 0.0F) * 1.4F * limbSwingAmount * -1.0F;
        float y = Mth.m_14031_(swing + 0.0F) * 1.4F * limbSwingAmount;
        // With z clamped to zero or below, the lower segment never goes past its 0.349066 rest
        // value. With limbSwingAmount 0, both terms vanish, so LLEG1 gets exactly 1.0472 and
        // lleg11 gets exactly 0.349066.
        if (z > 0.0F) z = 0.0F;
        this.LLEG1.f_104204_ = y + 1.0472F;
        this.lleg11.f_104205_ = z + 0.349066F;
        
        z = Mth.m_14089_(swing + 5.0F) * 1.4F * limbSwingAmount * -1.0F;
        y = Mth.m_14031_(swing + 5.0F) * 1.4F * limbSwingAmount;
        if (z > 0.0F) z = 0.0F;
        this.LLEG2.f_104204_ = y + 0.261799F;
        this.lleg21.f_104205_ = z + 0.349066F;

        // The two rear legs on each side use half the lower-segment multiplier of the front pair.
        z = Mth.m_14089_(swing + 10.0F) * 1.4F * limbSwingAmount * -0.5F;
        y = Mth.m_14031_(swing + 10.0F) * 1.4F * limbSwingAmount;
        if (z > 0.0F) z = 0.0F;
        this.LLEG3.f_104204_ = y + -0.261799F;
        this.lleg31.f_104205_ = z + 0.349066F;

        z = Mth.m_14089_(swing + 15.0F) * 1.4F * limbSwingAmount * -0.5F;
        y = Mth.m_14031_(swing + 15.0F) * 1.4F * limbSwingAmount;
        if (z > 0.0F) z = 0.0F;
        this.LLEG4.f_104204_ = y + -1.0472F;
        this.lleg41.f_104205_ = z + 0.349066F;

        // The right side uses a positive multiplier, so its clamp lets the bend through on the
        // opposite half of the wave from the left side.
        z = Mth.m_14089_(swing + 20.0F) * 1.4F * limbSwingAmount * 1.0F;
        y = Mth.m_14031_(swing + 20.0F) * 1.4F * limbSwingAmount;
        if (z > 0.0F) z = 0.0F;
        this.RLEG1.f_104204_ = y + 2.0944F;
        this.rleg11.f_104205_ = z + 0.349066F;

        z = Mth.m_14089_(swing + 25.0F) * 1.4F * limbSwingAmount * 1.0F;
        y = Mth.m_14031_(swing + 25.0F) * 1.4F * limbSwingAmount;
        if (z > 0.0F) z = 0.0F;
        this.RLEG2.f_104204_ = y + 2.87979F;
        this.rleg21.f_104205_ = z + 0.349066F;

        z = Mth.m_14089_(swing + 30.0F) * 1.4F * limbSwingAmount * 0.5F;
        y = Mth.m_14031_(swing + 30.0F) * 1.4F * limbSwingAmount;
        if (z > 0.0F) z = 0.0F;
        this.RLEG3.f_104204_ = y + 3.40339F;
        this.rleg31.f_104205_ = z + 0.349066F;

        z = Mth.m_14089_(swing + 35.0F) * 1.4F * limbSwingAmount * 0.5F;
        y = Mth.m_14031_(swing + 35.0F) * 1.4F * limbSwingAmount;
        if (z > 0.0F) z = 0.0F;
        this.RLEG4.f_104204_ = y + -2.0944F;
        this.rleg41.f_104205_ = z + 0.349066F;

        // The body swells as the tick grows.
        int growth = entity.growth;
        // No clamp is applied to growth, so the values keep growing with it. Growth 0 gives 0.6,
        // -0.4 and 0.7; growth 5 gives 0.6+0.4=1.0, -0.4-0.6=-1.0 and 0.7+0.3=1.0.
        this.bodyScale.f_233553_ = 0.6F + growth * 0.08F;
        this.bodyScale.f_233554_ = -0.4F - growth * 0.12F;
        this.bodyScale.f_233555_ = 0.7F + growth * 0.06F;
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Passes the caller's light, overlay and colour straight through to the draw, so whatever
        // pose the last animation call set is what gets rendered.
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
