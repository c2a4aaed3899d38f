/*
 * Draws the sand worm head from sixteen part renderers and animates some of them from the entity's
 * tick count. The render method draws the parts in a fixed order. The hood and all eight FOOT
 * parts are each drawn inside their own matrix push and pop, scaled about their own pivot. HEAD,
 * shape1 and the five mouth parts are drawn at plain model scale. Render ends by calling the
 * rotation method, which turns two inner mouth parts and shape1 steadily and swings the feet back
 * and forth around fixed base yaws.
 */
package com.Zalratec.ModularBosses.client.models.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Sand worm head model. Draws the head's parts with their scaling and offsets, and
 * updates the joint angles of the mouth and feet each frame.
 */
public class ModelSandWormHead extends ModelBase {
    /**
     * The rotation method overwrites the pitch of MOUTH_INNER1, MOUTH_INNER2 and shape1 and the
     * yaw of all eight FOOT parts on every call; other parts' angles are not touched here.
     */
    public ModelRenderer MOUTH_OUTER;
    public ModelRenderer MOUTH_INNER1;
    public ModelRenderer MOUTH_INNER2;
    public ModelRenderer shape1;
    public ModelRenderer HOOD;
    public ModelRenderer FOOT;
    public ModelRenderer FOOT_1;
    public ModelRenderer FOOT_2;
    public ModelRenderer FOOT_3;
    public ModelRenderer FOOT_4;
    public ModelRenderer FOOT_5;
    public ModelRenderer MOUTH_OUTER_1;
    public ModelRenderer MOUTH_OUTER_2;
    public ModelRenderer FOOT_6;
    public ModelRenderer FOOT_7;
    public ModelRenderer HEAD;

    /**
     * Each part is drawn exactly once per call, and the order of the draw calls is the order in
     * which the parts reach the screen.
     */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        // The push, the move to the part's offset plus rotation point times scale, the scale, and
        // the move back keep the pivot fixed, so the part grows around its joint instead of
        // sliding. For example, with a pivot x of 4 and a scale of 0.0625, the pivot sits at 0.25
        // before and after, while FOOT_2 becomes 2.5 times as wide and twice as tall and deep.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_2.field_82906_o, this.FOOT_2.field_82908_p, this.FOOT_2.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_2.field_78800_c * scale, this.FOOT_2.field_78797_d * scale,
                this.FOOT_2.field_78798_e * scale);
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_2.field_82906_o, -this.FOOT_2.field_82908_p, -this.FOOT_2.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_2.field_78800_c * scale, -this.FOOT_2.field_78797_d * scale,
                -this.FOOT_2.field_78798_e * scale);
        this.FOOT_2.func_78785_a(scale);
        // Popping restores the matrix so FOOT_2's scaling does not carry into later parts; every
        // push in this method is matched by one pop.
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_5.field_82906_o, this.FOOT_5.field_82908_p, this.FOOT_5.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_5.field_78800_c * scale, this.FOOT_5.field_78797_d * scale,
                this.FOOT_5.field_78798_e * scale);
        // FOOT_5 is scaled evenly by 2 on all axes.
        GlStateManager.func_179139_a(2.0D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_5.field_82906_o, -this.FOOT_5.field_82908_p, -this.FOOT_5.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_5.field_78800_c * scale, -this.FOOT_5.field_78797_d * scale,
                -this.FOOT_5.field_78798_e * scale);
        this.FOOT_5.func_78785_a(scale);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT.field_82906_o, this.FOOT.field_82908_p, this.FOOT.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT.field_78800_c * scale, this.FOOT.field_78797_d * scale,
                this.FOOT.field_78798_e * scale);
        // FOOT is scaled evenly by 3, the largest factor used here; FOOT_1 gets the same.
        GlStateManager.func_179139_a(3.0D, 3.0D, 3.0D);
        GlStateManager.func_179109_b(-this.FOOT.field_82906_o, -this.FOOT.field_82908_p, -this.FOOT.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT.field_78800_c * scale, -this.FOOT.field_78797_d * scale,
                -this.FOOT.field_78798_e * scale);
        this.FOOT.func_78785_a(scale);
        GlStateManager.func_179121_F();
        // HEAD has no matrix of its own, so it is drawn at plain model scale.
        this.HEAD.func_78785_a(scale);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_7.field_82906_o, this.FOOT_7.field_82908_p, this.FOOT_7.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_7.field_78800_c * scale, this.FOOT_7.field_78797_d * scale,
                this.FOOT_7.field_78798_e * scale);
        // FOOT_7, like FOOT_6, is stretched 2.5 times along both x and z but only doubled in
        // height.
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.5D);
        GlStateManager.func_179109_b(-this.FOOT_7.field_82906_o, -this.FOOT_7.field_82908_p, -this.FOOT_7.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_7.field_78800_c * scale, -this.FOOT_7.field_78797_d * scale,
                -this.FOOT_7.field_78798_e * scale);
        this.FOOT_7.func_78785_a(scale);
        GlStateManager.func_179121_F();
        // MOUTH_OUTER_2 and shape1 are drawn unscaled between the scaled feet.
        this.MOUTH_OUTER_2.func_78785_a(scale);
        this.shape1.func_78785_a(scale);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_1.field_82906_o, this.FOOT_1.field_82908_p, this.FOOT_1.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_1.field_78800_c * scale, this.FOOT_1.field_78797_d * scale,
                this.FOOT_1.field_78798_e * scale);
        GlStateManager.func_179139_a(3.0D, 3.0D, 3.0D);
        GlStateManager.func_179109_b(-this.FOOT_1.field_82906_o, -this.FOOT_1.field_82908_p, -this.FOOT_1.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_1.field_78800_c * scale, -this.FOOT_1.field_78797_d * scale,
                -this.FOOT_1.field_78798_e * scale);
        this.FOOT_1.func_78785_a(scale);
        GlStateManager.func_179121_F();
        this.MOUTH_INNER2.func_78785_a(scale);
        this.MOUTH_OUTER_1.func_78785_a(scale);
        this.MOUTH_INNER1.func_78785_a(scale);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_6.field_82906_o, this.FOOT_6.field_82908_p, this.FOOT_6.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_6.field_78800_c * scale, this.FOOT_6.field_78797_d * scale,
                this.FOOT_6.field_78798_e * scale);
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.5D);
        GlStateManager.func_179109_b(-this.FOOT_6.field_82906_o, -this.FOOT_6.field_82908_p, -this.FOOT_6.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_6.field_78800_c * scale, -this.FOOT_6.field_78797_d * scale,
                -this.FOOT_6.field_78798_e * scale);
        this.FOOT_6.func_78785_a(scale);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.HOOD.field_82906_o, this.HOOD.field_82908_p, this.HOOD.field_82907_q);
        GlStateManager.func_179109_b(this.HOOD.field_78800_c * scale, this.HOOD.field_78797_d * scale,
                this.HOOD.field_78798_e * scale);
        // The hood is only widened by a fifth along x; its height and depth stay at 1.
        GlStateManager.func_179139_a(1.2D, 1.0D, 1.0D);
        GlStateManager.func_179109_b(-this.HOOD.field_82906_o, -this.HOOD.field_82908_p, -this.HOOD.field_82907_q);
        GlStateManager.func_179109_b(-this.HOOD.field_78800_c * scale, -this.HOOD.field_78797_d * scale,
                -this.HOOD.field_78798_e * scale);
        this.HOOD.func_78785_a(scale);
        GlStateManager.func_179121_F();
        // MOUTH_OUTER is drawn unscaled.
        this.MOUTH_OUTER.func_78785_a(scale);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_4.field_82906_o, this.FOOT_4.field_82908_p, this.FOOT_4.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_4.field_78800_c * scale, this.FOOT_4.field_78797_d * scale,
                this.FOOT_4.field_78798_e * scale);
        GlStateManager.func_179139_a(2.0D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_4.field_82906_o, -this.FOOT_4.field_82908_p, -this.FOOT_4.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_4.field_78800_c * scale, -this.FOOT_4.field_78797_d * scale,
                -this.FOOT_4.field_78798_e * scale);
        this.FOOT_4.func_78785_a(scale);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_3.field_82906_o, this.FOOT_3.field_82908_p, this.FOOT_3.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_3.field_78800_c * scale, this.FOOT_3.field_78797_d * scale,
                this.FOOT_3.field_78798_e * scale);
        // FOOT_3 uses the same 2.5, 2, 2 factors as FOOT_2.
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_3.field_82906_o, -this.FOOT_3.field_82908_p, -this.FOOT_3.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_3.field_78800_c * scale, -this.FOOT_3.field_78797_d * scale,
                -this.FOOT_3.field_78798_e * scale);
        this.FOOT_3.func_78785_a(scale);
        GlStateManager.func_179121_F();
        // Within this method, the angles are written only after every part has been drawn.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }

    /**
     * Sets all three rotation angles, in radians, replacing whatever the part held before.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, Entity entity) {
        // The pitch grows with the tick count by 0.139626 / 4, about 0.0349 radians or 2 degrees
        // per tick, so at tick 90 it is about 3.14, a half turn. The value is not wrapped, so it
        // keeps growing as the count rises.
        this.MOUTH_INNER1.field_78795_f = (entity.field_70173_aa * 0.139626F / 4.0F);
        // shape1 turns at the same rate and in the same direction as MOUTH_INNER1.
        this.shape1.field_78795_f = (entity.field_70173_aa * 0.139626F / 4.0F);
        // The negated rate makes MOUTH_INNER2 turn at the same speed as MOUTH_INNER1 but the other
        // way.
        this.MOUTH_INNER2.field_78795_f = (entity.field_70173_aa * -0.139626F / 4.0F);

        // The yaw is a base angle plus a cosine swing of 0.4 radians. The swing repeats every 2π /
        // 0.16662, about 37.7 ticks. At tick 0, cos(10) is about -0.839, so FOOT gets -2.269 -
        // 0.336 = -2.605 radians.
        this.FOOT.field_78796_g = ((float) Math.toRadians(-130.0) + MathHelper
                .func_76134_b(10.0F + entity.field_70173_aa * 0.16662F) * 0.4F);
        // With a base of -50 degrees and the swing negated, FOOT_1 always mirrors FOOT about -90
        // degrees: the two yaws sum to -π on every tick. At tick 0, FOOT_1 is -0.873 + 0.336 =
        // -0.537.
        this.FOOT_1.field_78796_g = ((float) Math.toRadians(-50.0) + MathHelper
                .func_76134_b(10.0F + entity.field_70173_aa * 0.16662F) * -0.4F);

        // The phase constants 10, 9, 3 and 12 offset each foot pair in time. This pair uses the
        // same mirrored bases as FOOT and FOOT_1, so its swing runs about one radian of phase
        // ahead of theirs.
        this.FOOT_2.field_78796_g = ((float) Math.toRadians(-130.0) + MathHelper
                .func_76134_b(9.0F + entity.field_70173_aa * 0.16662F) * 0.4F);
        this.FOOT_3.field_78796_g = ((float) Math.toRadians(-50.0) + MathHelper
                .func_76134_b(9.0F + entity.field_70173_aa * 0.16662F) * -0.4F);

        // FOOT_4 and FOOT_5 share the base, phase and sign, so they always hold the same yaw
        // instead of mirroring each other.
        this.FOOT_4.field_78796_g = ((float) Math.toRadians(-150.0) + MathHelper
                .func_76134_b(3.0F + entity.field_70173_aa * 0.16662F) * 0.4F);
        this.FOOT_5.field_78796_g = ((float) Math.toRadians(-150.0) + MathHelper
                .func_76134_b(3.0F + entity.field_70173_aa * 0.16662F) * 0.4F);

        // This last pair repeats the mirrored -130 and -50 degree layout with phase 12.
        this.FOOT_6.field_78796_g = ((float) Math.toRadians(-130.0) + MathHelper
                .func_76134_b(12.0F + entity.field_70173_aa * 0.16662F) * 0.4F);
        this.FOOT_7.field_78796_g = ((float) Math.toRadians(-50.0) + MathHelper
                .func_76134_b(12.0F + entity.field_70173_aa * 0.16662F) * -0.4F);
    }
}
