/*
 * Builds the sand worm head from a baked part tree. The constructor scales the tree through
 * SandWormHeadMesh and then looks up two inner mouth parts, a shape and eight feet by name. Each
 * frame the animation method sets their angles from ageInTicks alone. Rendering draws the root
 * with whatever angles were last set.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.entity.SandWormEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SandWormHeadModel extends EntityModel<SandWormEntity> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "sandworm"), "main");

    private final ModelPart root;

    private final ModelPart mouthInner1;
    private final ModelPart mouthInner2;
    private final ModelPart shape1;
    private final ModelPart foot;
    private final ModelPart foot1;
    private final ModelPart foot2;
    private final ModelPart foot3;
    private final ModelPart foot4;
    private final ModelPart foot5;
    private final ModelPart foot6;
    private final ModelPart foot7;

    public SandWormHeadModel(ModelPart root) {
        this.root = root;
        // Scaling runs once per model instance, on the whole tree, before any part is looked up.
        SandWormHeadMesh.applyScales(root);

        // The strings are matched in the given root by SandWormHeadMesh.find, so renaming a part
        // in the mesh means changing it here too.
        this.mouthInner1 = SandWormHeadMesh.find(root, "MOUTH_INNER1");
        this.mouthInner2 = SandWormHeadMesh.find(root, "MOUTH_INNER2");
        this.shape1 = SandWormHeadMesh.find(root, "shape1");
        this.foot = SandWormHeadMesh.find(root, "FOOT");
        this.foot1 = SandWormHeadMesh.find(root, "FOOT_1");
        this.foot2 = SandWormHeadMesh.find(root, "FOOT_2");
        this.foot3 = SandWormHeadMesh.find(root, "FOOT_3");
        this.foot4 = SandWormHeadMesh.find(root, "FOOT_4");
        this.foot5 = SandWormHeadMesh.find(root, "FOOT_5");
        this.foot6 = SandWormHeadMesh.find(root, "FOOT_6");
        this.foot7 = SandWormHeadMesh.find(root, "FOOT_7");
    }

    public static LayerDefinition createBodyLayer() {
        return SandWormHeadMesh.createBodyLayer();
    }

    @Override
    public void m_6973_(SandWormEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float t = ageInTicks;

        // The angle grows by 0.139626 / 4 ≈ 0.0349 per tick and is never wrapped. At t = 20 it is
        // 2.79252 / 4 ≈ 0.698.
        this.mouthInner1.f_104203_ = (t * 0.139626F) / 4.0F;   // rotate_x
        this.shape1.f_104203_      = (t * 0.139626F) / 4.0F;   // rotate_x
        // The same rate with the sign flipped makes this part turn against mouthInner1 and shape1.
        this.mouthInner2.f_104203_ = (-t * 0.139626F) / 4.0F;

        // Each foot is a base angle plus 0.4 times Mth.m_14089_ of the age at 0.16662 per tick and
        // a phase offset. Pairs sharing an offset use bases of -130° and -50°, which mirror each
        // other about -90°, and opposite amplitude signs.
        this.foot.f_104204_  = (float)Math.toRadians(-130.0) + Mth.m_14089_(10.0F + t * 0.16662F) *  0.4F;
        this.foot1.f_104204_ = (float)Math.toRadians(-50.0)  + Mth.m_14089_(10.0F + t * 0.16662F) * -0.4F;
        this.foot2.f_104204_ = (float)Math.toRadians(-130.0) + Mth.m_14089_( 9.0F + t * 0.16662F) *  0.4F;
        this.foot3.f_104204_ = (float)Math.toRadians(-50.0)  + Mth.m_14089_( 9.0F + t * 0.16662F) * -0.4F;
        // foot4 and foot5 share base, phase and sign, so they move together.
        this.foot4.f_104204_ = (float)Math.toRadians(-150.0) + Mth.m_14089_( 3.0F + t * 0.16662F) *  0.4F;
        this.foot5.f_104204_ = (float)Math.toRadians(-150.0) + Mth.m_14089_( 3.0F + t * 0.16662F) *  0.4F;
        this.foot6.f_104204_ = (float)Math.toRadians(-130.0) + Mth.m_14089_(12.0F + t * 0.16662F) *  0.4F;
        this.foot7.f_104204_ = (float)Math.toRadians(-50.0)  + Mth.m_14089_(12.0F + t * 0.16662F) * -0.4F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        // Angles set by the animation method take effect here.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, a);
    }
}
