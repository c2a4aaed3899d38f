/*
 * Animates and draws the body shared by both chorp entities. The constructor looks up every
 * animated part once by name through a mesh-specific finder and caches it in a map, so m_6973_
 * only writes rotations into cached parts each frame. Legs swing from limbSwing, the body sway and
 * arm wave also run on the entity's smoothed tick count, and when m_21224_ reports true the body
 * switches to a pose built from deadRot. m_7695_ then draws the whole root tree, scaled for the
 * heavy variant.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.AbstractChorpEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * One class backs both the Chorp Chorp and the Heavy Chorp renderers since they
 * share the body structure; the heavy is rendered at x2 scale with a -0.7
 * vertical offset.
 */
public class ChorpModel extends EntityModel<AbstractChorpEntity> {

    public static final ModelLayerLocation CHORP_LAYER =
            new ModelLayerLocation(new ResourceLocation("mb", "chorp_chorp"), "main");
    public static final ModelLayerLocation HEAVY_LAYER =
            new ModelLayerLocation(new ResourceLocation("mb", "heavy_chorp"), "main");

    /**
     * Index order matters: entries 0 to 2 are treated as one side and 3 to 5 as the mirrored side
     * in m_6973_, and yOffset pairs with these entries by index.
     */
    private static final String[] SIDES = {"LF", "LM", "LB", "RB", "RM", "RF"};
    /**
     * Every name here, and each Leg name built from SIDES with the suffixes 4, 4T and Claw, must
     * exist in the mesh the finder searches; p returns null for any name never stored.
     */
    private static final String[] BODY = {"Body3", "Body4", "HeadMidRear1", "Tail3", "Tail4",
            "RightBotArm3", "RightMidArm3", "RightTopArm3", "LeftBotArm3", "LeftMidArm3", "LeftTopArm3"};

    private final ModelPart root;
    private final boolean heavy;
    private final Map<String, ModelPart> parts = new HashMap<>();

    /**
     * heavy only selects the scaled draw path in m_7695_; the animation is the same for both
     * variants, and only the finder decides which mesh the parts come from.
     */
    public ChorpModel(ModelPart root, BiFunction<ModelPart, String, ModelPart> finder, boolean heavy) {
        this.root = root;
        this.heavy = heavy;
        for (String side : SIDES) {
            for (String suffix : new String[]{"4", "4T", "Claw"}) {
                parts.put("Leg" + side + suffix, finder.apply(root, "Leg" + side + suffix));
            }
        }
        for (String name : BODY) {
            parts.put(name, finder.apply(root, name));
        }
    }

    public static ChorpModel chorp(ModelPart root) {
        return new ChorpModel(root, ChorpChorpMesh::find, false);
    }

    public static ChorpModel heavy(ModelPart root) {
        return new ChorpModel(root, HeavyChorpMesh::find, true);
    }

    public static LayerDefinition createChorpLayer() {
        return ChorpChorpMesh.createBodyLayer();
    }

    public static LayerDefinition createHeavyLayer() {
        return HeavyChorpMesh.createBodyLayer();
    }

    private ModelPart p(String name) {
        return parts.get(name);
    }

    @Override
    public void m_6973_(AbstractChorpEntity chorp, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Swing amplitude scales with limbSwingAmount, so a standing chorp with amount 0 gets
        // rotateY = rotateZ = 0 and its legs rest at their yOffset angles. rotateZ is then held at
        // or below 0, so half of each swing cycle stays flat.
        float rotateY = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        float rotateZ = Mth.m_14031_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        if (rotateZ > 0) {
            rotateZ = 0;
        }

        // 0.6108652 rad is 35 degrees. Entries 0 and 5 get +spread, 2 and 3 get -spread, and 1 and
        // 4 get none, so the legs fan out from the middle pair.
        float spread = 0.6108652F;
        float[] yOffset = {spread, 0, -spread, -spread, 0, spread};
        for (int i = 0; i < SIDES.length; i++) {
            boolean right = i >= 3;
            // The second side negates both angles so the sides mirror; at rest, i = 0 gets y =
            // 0.611 while i = 5 gets (0 + 0.611) * -1 = -0.611.
            float sign = right ? -1 : 1;
            float y = (rotateY + yOffset[i]) * sign;
            float z = rotateZ * sign;
            p("Leg" + SIDES[i] + "4").f_104205_ = z;
            p("Leg" + SIDES[i] + "4").f_104204_ = y;
            p("Leg" + SIDES[i] + "4T").f_104205_ = z;
            p("Leg" + SIDES[i] + "4T").f_104204_ = y;
            // The claw only takes a Z roll, twice the leg's rotateZ plus spread, so at rest it
            // sits at spread * sign.
            p("Leg" + SIDES[i] + "Claw").f_104205_ = (rotateZ * 2 + spread) * sign;
        }

        // partial is ageInTicks minus the whole tick count, clamped to 0..1, so ticks rises
        // smoothly between ticks; for example, f_19797_ = 40 and ageInTicks = 40.3 give ticks =
        // 40.3.
        float partial = Mth.m_14036_(ageInTicks - chorp.f_19797_, 0, 1);
        float ticks = chorp.f_19797_ + partial;
        float bodyRotateZ = Mth.m_14031_(limbSwing * 1.1F) * 3.4F * limbSwingAmount
                + Mth.m_14031_(ticks / 8.0F) / 4.0F;
        // The +1 offset, after the division by 15 below, tilts the living body by about 0.067 rad
        // even when swing and sway terms are zero.
        float bodyRotateX = Mth.m_14089_(limbSwing * 1.1F) * 3.4F * limbSwingAmount
                + Mth.m_14089_(ticks / 8.0F) / 4.0F + 1;

        if (!chorp.m_21224_()) {
            p("Body3").f_104205_ = bodyRotateZ / 15;
            p("Body3").f_104203_ = bodyRotateX / 15;
            p("Body4").f_104205_ = bodyRotateZ / 15;
            p("Body4").f_104203_ = bodyRotateX / 15;
            p("HeadMidRear1").f_104205_ = bodyRotateZ / 15;
            p("HeadMidRear1").f_104203_ = bodyRotateX / 15;
            p("Tail4").f_104203_ = 0;
            p("Tail3").f_104203_ = 0;
            // Each arm wave runs on the same tick curve, shifted by 5 ticks from the one before;
            // the other side multiplies by -1 to mirror it.
            p("RightBotArm3").f_104204_ = Mth.m_14089_(ticks / 4.0F) / 4.0F + 1;
            p("RightMidArm3").f_104204_ = Mth.m_14089_((ticks + 5) / 4.0F) / 4.0F + 1;
            p("RightTopArm3").f_104204_ = Mth.m_14089_((ticks + 10) / 4.0F) / 4.0F + 1;
            p("LeftBotArm3").f_104204_ = (Mth.m_14089_(ticks / 4.0F) / 4.0F + 1) * -1;
            p("LeftMidArm3").f_104204_ = (Mth.m_14089_((ticks + 5) / 4.0F) / 4.0F + 1) * -1;
            p("LeftTopArm3").f_104204_ = (Mth.m_14089_((ticks + 10) / 4.0F) / 4.0F + 1) * -1;
        } else if (chorp.deathTicks > 1) {
            p("Body3").f_104203_ = chorp.deadRot;
            p("Body3").f_104205_ = 0;
            p("Body4").f_104203_ = chorp.deadRot;
            p("Body4").f_104205_ = 0;
            p("HeadMidRear1").f_104203_ = chorp.deadRot;
            p("HeadMidRear1").f_104205_ = 0;
            p("Tail3").f_104203_ = -2 * chorp.deadRot;
            p("Tail4").f_104203_ = -4 * chorp.deadRot;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        // The push and pop bracket the scale and offset so they do not leak into later draws on
        // the same pose stack. The offset follows the scale, so -0.7 acts in scaled units.
        if (heavy) {
            poseStack.m_85836_();
            poseStack.m_85841_(2, 2, 2);
            poseStack.m_85837_(0, -0.7, 0);
            root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            poseStack.m_85849_();
        } else {
            root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
