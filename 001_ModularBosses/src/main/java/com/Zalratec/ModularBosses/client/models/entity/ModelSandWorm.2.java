package com.Zalratec.ModularBosses.client.models.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

/**
 * Renders the sand worm from its parts. Some feet and the hood are drawn enlarged, each inside its
 * own matrix save and restore so that the scale affects only that part.
 */
public class ModelSandWorm extends ModelBase {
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
    public ModelRenderer BODYSEGMENT2;
    public ModelRenderer BODYSEGMENT3;
    public ModelRenderer BODYSEGMENT9;
    public ModelRenderer BODYSEGMENT1;
    public ModelRenderer BODYSEGMENT4;
    public ModelRenderer BODYSEGMENT5;
    public ModelRenderer BODYSEGMENT6;
    public ModelRenderer BODYSEGMENT7;
    public ModelRenderer BODYSEGMENT8;
    public ModelRenderer BODYSEGMENT10;
    public ModelRenderer BODYSEGMENT11;
    public ModelRenderer BODYSEGMENT12;

    /**
     * f5 is the scale every part is drawn with, and it also brings each rotation point into the
     * units of the translations below. The other arguments are not read here.
     */
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // Parts drawn outside a save/restore pair keep their plain size. Reordering them does not
        // change the scale of any other part.
        this.BODYSEGMENT3.func_78785_a(f5);
        this.MOUTH_OUTER_2.func_78785_a(f5);
        // Scaled parts are scaled around their own offset and rotation point
        GlStateManager.func_179094_E();
        // Moving by the offset and then by the rotation point (only the rotation point is
        // multiplied by f5) puts the origin at the part's pivot. The scale that follows then grows
        // the part away from that pivot rather than from the model origin.
        GlStateManager.func_179109_b(this.FOOT.field_82906_o, this.FOOT.field_82908_p, this.FOOT.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT.field_78800_c * f5, this.FOOT.field_78797_d * f5, this.FOOT.field_78798_e * f5);
        // Scaling about the pivot leaves the pivot itself in place. With a zero offset, a pivot at
        // 10*f5 and a vertex at 11*f5, a scale of 3 moves the vertex to 10 + 3*1 = 13 times f5.
        GlStateManager.func_179139_a(3.0D, 3.0D, 3.0D);
        // The undo translations must use exactly the same values as the forward ones, or the
        // scaled part drifts away from its pivot. Their order does not matter, because
        // translations commute.
        GlStateManager.func_179109_b(-this.FOOT.field_82906_o, -this.FOOT.field_82908_p, -this.FOOT.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT.field_78800_c * f5, -this.FOOT.field_78797_d * f5, -this.FOOT.field_78798_e * f5);
        this.FOOT.func_78785_a(f5);
        // Restoring here keeps the 3x scale from carrying into shape1 and every later part. Each
        // save must be matched by exactly one restore.
        GlStateManager.func_179121_F();
        this.shape1.func_78785_a(f5);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_3.field_82906_o, this.FOOT_3.field_82908_p, this.FOOT_3.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_3.field_78800_c * f5, this.FOOT_3.field_78797_d * f5, this.FOOT_3.field_78798_e * f5);
        // This scale is non-uniform: the foot is stretched 2.5 on the first axis and 2.0 on the
        // other two.
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_3.field_82906_o, -this.FOOT_3.field_82908_p, -this.FOOT_3.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_3.field_78800_c * f5, -this.FOOT_3.field_78797_d * f5, -this.FOOT_3.field_78798_e * f5);
        this.FOOT_3.func_78785_a(f5);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_5.field_82906_o, this.FOOT_5.field_82908_p, this.FOOT_5.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_5.field_78800_c * f5, this.FOOT_5.field_78797_d * f5, this.FOOT_5.field_78798_e * f5);
        GlStateManager.func_179139_a(2.0D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_5.field_82906_o, -this.FOOT_5.field_82908_p, -this.FOOT_5.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_5.field_78800_c * f5, -this.FOOT_5.field_78797_d * f5, -this.FOOT_5.field_78798_e * f5);
        this.FOOT_5.func_78785_a(f5);
        GlStateManager.func_179121_F();
        this.MOUTH_OUTER_1.func_78785_a(f5);
        this.MOUTH_INNER2.func_78785_a(f5);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_6.field_82906_o, this.FOOT_6.field_82908_p, this.FOOT_6.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_6.field_78800_c * f5, this.FOOT_6.field_78797_d * f5, this.FOOT_6.field_78798_e * f5);
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.5D);
        GlStateManager.func_179109_b(-this.FOOT_6.field_82906_o, -this.FOOT_6.field_82908_p, -this.FOOT_6.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_6.field_78800_c * f5, -this.FOOT_6.field_78797_d * f5, -this.FOOT_6.field_78798_e * f5);
        this.FOOT_6.func_78785_a(f5);
        GlStateManager.func_179121_F();
        this.BODYSEGMENT11.func_78785_a(f5);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.HOOD.field_82906_o, this.HOOD.field_82908_p, this.HOOD.field_82907_q);
        GlStateManager.func_179109_b(this.HOOD.field_78800_c * f5, this.HOOD.field_78797_d * f5, this.HOOD.field_78798_e * f5);
        // The hood is widened along the first axis only, by 20 percent.
        GlStateManager.func_179139_a(1.2D, 1.0D, 1.0D);
        GlStateManager.func_179109_b(-this.HOOD.field_82906_o, -this.HOOD.field_82908_p, -this.HOOD.field_82907_q);
        GlStateManager.func_179109_b(-this.HOOD.field_78800_c * f5, -this.HOOD.field_78797_d * f5, -this.HOOD.field_78798_e * f5);
        this.HOOD.func_78785_a(f5);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_4.field_82906_o, this.FOOT_4.field_82908_p, this.FOOT_4.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_4.field_78800_c * f5, this.FOOT_4.field_78797_d * f5, this.FOOT_4.field_78798_e * f5);
        GlStateManager.func_179139_a(2.0D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_4.field_82906_o, -this.FOOT_4.field_82908_p, -this.FOOT_4.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_4.field_78800_c * f5, -this.FOOT_4.field_78797_d * f5, -this.FOOT_4.field_78798_e * f5);
        this.FOOT_4.func_78785_a(f5);
        GlStateManager.func_179121_F();
        this.BODYSEGMENT7.func_78785_a(f5);
        this.BODYSEGMENT5.func_78785_a(f5);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_7.field_82906_o, this.FOOT_7.field_82908_p, this.FOOT_7.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_7.field_78800_c * f5, this.FOOT_7.field_78797_d * f5, this.FOOT_7.field_78798_e * f5);
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.5D);
        GlStateManager.func_179109_b(-this.FOOT_7.field_82906_o, -this.FOOT_7.field_82908_p, -this.FOOT_7.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_7.field_78800_c * f5, -this.FOOT_7.field_78797_d * f5, -this.FOOT_7.field_78798_e * f5);
        this.FOOT_7.func_78785_a(f5);
        GlStateManager.func_179121_F();
        this.BODYSEGMENT6.func_78785_a(f5);
        this.BODYSEGMENT12.func_78785_a(f5);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_1.field_82906_o, this.FOOT_1.field_82908_p, this.FOOT_1.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_1.field_78800_c * f5, this.FOOT_1.field_78797_d * f5, this.FOOT_1.field_78798_e * f5);
        GlStateManager.func_179139_a(3.0D, 3.0D, 3.0D);
        GlStateManager.func_179109_b(-this.FOOT_1.field_82906_o, -this.FOOT_1.field_82908_p, -this.FOOT_1.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_1.field_78800_c * f5, -this.FOOT_1.field_78797_d * f5, -this.FOOT_1.field_78798_e * f5);
        this.FOOT_1.func_78785_a(f5);
        GlStateManager.func_179121_F();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(this.FOOT_2.field_82906_o, this.FOOT_2.field_82908_p, this.FOOT_2.field_82907_q);
        GlStateManager.func_179109_b(this.FOOT_2.field_78800_c * f5, this.FOOT_2.field_78797_d * f5, this.FOOT_2.field_78798_e * f5);
        GlStateManager.func_179139_a(2.5D, 2.0D, 2.0D);
        GlStateManager.func_179109_b(-this.FOOT_2.field_82906_o, -this.FOOT_2.field_82908_p, -this.FOOT_2.field_82907_q);
        GlStateManager.func_179109_b(-this.FOOT_2.field_78800_c * f5, -this.FOOT_2.field_78797_d * f5, -this.FOOT_2.field_78798_e * f5);
        this.FOOT_2.func_78785_a(f5);
        GlStateManager.func_179121_F();
        this.HEAD.func_78785_a(f5);
        this.BODYSEGMENT4.func_78785_a(f5);
        this.BODYSEGMENT8.func_78785_a(f5);
        this.MOUTH_INNER1.func_78785_a(f5);
        this.BODYSEGMENT9.func_78785_a(f5);
        this.MOUTH_OUTER.func_78785_a(f5);
        this.BODYSEGMENT1.func_78785_a(f5);
        this.BODYSEGMENT10.func_78785_a(f5);
        this.BODYSEGMENT2.func_78785_a(f5);
    }

    /**
     * Sets the rotation of a model part.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        // All three angles are replaced, not added to, so a call discards any earlier rotation of
        // the part.
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
