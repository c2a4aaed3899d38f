/*
 * Poses and draws the shade howler. The animation callback copies the entity's animation id, frame
 * and melt percent, picks a keyframe track set from ShadeHowlerAnimations, and writes each listed
 * part's position and rotation, blending within the current tick. For the idle id 0 it then
 * overwrites the limb rotations with a cosine sway. The render call reads the melt percent stored
 * by the animation callback, so that callback must run first each frame. Melting lifts, shrinks
 * and darkens the whole model.
 */
package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalratec.modularbosses.client.model.ShadeHowlerAnimations.Key;
import com.zalratec.modularbosses.entity.ShadeHowlerEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ShadeHowlerModel extends EntityModel<ShadeHowlerEntity> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "shadehowler"), "main");

    /**
     * Part names resolved once in the constructor; animation tracks address parts by these same
     * strings.
     */
    private static final String[] NAMES = {
            "BODY", "BOTJAW", "HEAD", "LARM", "LFINGERS", "LFOOT", "LFOREARM", "LHAND", "LLEG", "LLOWLEG",
            "LTOES", "RARM", "RFINGERS", "RFOOT", "RFOREARM", "RHAND", "RLEG", "RLOWLEG", "RTOES", "TOPJAW"
    };

    /**
     * Degrees-to-radians factor (about π/180), because keyframe rotations are stored in degrees.
     */
    private static final float DEG = 0.0174533F;

    private final ModelPart root;
    private final ModelPart bodyHolder;
    private final Map<String, ModelPart> parts = new HashMap<>();
    /**
     * Written by the animation callback and read by the render call, which couples the two.
     */
    private float meltPercent;

    public ShadeHowlerModel(ModelPart root) {
        this.root = root;
        // Scales are applied to the baked tree before any part is looked up.
        ShadeHowlerMesh.applyScales(root);
        // The "S_BODY" child is kept apart: "BODY" keyframe positions and the idle bob move this
        // holder, while "BODY" rotations go to the part found by name.
        bodyHolder = root.m_171324_("S_BODY");
        for(String n : NAMES)
            parts.put(n, ShadeHowlerMesh.find(root, n));
    }

    public static LayerDefinition createBodyLayer() {
        return ShadeHowlerMesh.createBodyLayer();
    }

    @Override
    public void m_6973_(ShadeHowlerEntity boss, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Fraction of the current tick already elapsed, kept between 0 and 1; keyframes use it to
        // blend toward the next frame.
        float partial = Mth.m_14036_(ageInTicks - boss.f_19797_, 0F, 1F);

        meltPercent = boss.meltPercent;

        int id = boss.aniId;

        // Ids matched by none of these branches set nothing, so parts keep whatever pose was last
        // written.
        if(id == 0) {
            // Stand is applied first so the sway below replaces its keyframed rotations on the
            // listed parts.
            play("Stand", boss.aniFrame, partial);

            // Sway angle in radians is a cosine with a period of 10π ticks (about 31 ticks)
            // peaking at 0.25 times limbSwingAmount, so at amount 0 only the fixed offsets remain.
            float angle = (Mth.m_14089_((boss.f_19797_ + partial) / 5F) / 4F) * limbSwingAmount;

            // Bob runs at twice the sway frequency; with limbSwingAmount 1 the holder's y moves
            // between -7.25 and -6.75.
            float body = (Mth.m_14089_((boss.f_19797_ + partial) / 2.5F) / 4F) * limbSwingAmount;
            bodyHolder.f_104201_ = -7 - body;

            // Left and right limbs take opposite signs of the angle so they swing in counterphase,
            // each around its own fixed bend.
            parts.get("RARM").f_104203_ = (float) ( (angle) - Math.toRadians(5));

            parts.get("LARM").f_104203_ = (float) ( -(angle) - Math.toRadians(5));

            parts.get("RFOREARM").f_104203_ = (float) ((angle) - Math.toRadians(45));

            parts.get("LFOREARM").f_104203_ = (float) (-(angle) - Math.toRadians(45));

            parts.get("RHAND").f_104203_ = (float) (-(angle) - Math.toRadians(40));

            parts.get("LHAND").f_104203_ = (float) ((angle) - Math.toRadians(40));

            parts.get("RLEG").f_104203_ = (float) (-(angle) - Math.toRadians(15));

            parts.get("LLEG").f_104203_ = (float) ((angle) - Math.toRadians(15));

            // Lower legs get a sixtieth of the sway, at most about 0.004 rad.
            parts.get("RLOWLEG").f_104203_ = (float) ( -(angle / 60F) - Math.toRadians(10));

            parts.get("LLOWLEG").f_104203_ = (float) ((angle / 60F) - Math.toRadians(10));

            parts.get("RFOOT").f_104203_ = (float) ( -(angle) - Math.toRadians(45));

            parts.get("LFOOT").f_104203_ = (float) ((angle) - Math.toRadians(45));
        } else if(id == 2)
            play("Jump", boss.aniFrame, partial);
        else if(id == 3 || id == 7)
            play("Howl", boss.aniFrame, partial);
        else if(id == 50 || id == 51 || id == 52)
            play("Stand", boss.aniFrame, partial);
        else if(id == 6)
            play("Claw", boss.aniFrame, partial);
    }

    /**
     * Applies every part track of the named animation at the given frame; parts without a track
     * keep their current values.
     */
    private void play(String anim, int frame, float partial) {
        for(Map.Entry<String, Key[]> e : ShadeHowlerAnimations.get(anim).entrySet()) {
            moveParts(frame, e.getKey(), e.getValue(), partial);
        }
    }

    private void setPosition(String name, float x, float y, float z) {
        ModelPart target = name.equals("BODY") ? bodyHolder : parts.get(name);
        target.f_104200_ = x;
        target.f_104201_ = y;
        target.f_104202_ = z;
    }

    /**
     * Picks the key segment holding frame: before the final key it is the last key at or below
     * frame, otherwise the final key. With keys at 0, 10 and 20 and frame 14, id is 1 and the part
     * blends from key 1 toward key 2.
     */
    private void moveParts(int frame, String name, Key[] keys, float partial) {
        ModelPart part = parts.get(name);
        Key last = keys[keys.length - 1];

        int id = 0;

        if(keys.length > 1) {
            if(frame < last.frame()) {
                for (int x = 0; x < keys.length - 1; x++) {
                    if (frame == keys[x].frame() ||
                            (frame > keys[x].frame() && frame < keys[x + 1].frame())) {
                        id = x;
                        break;
                    }
                }
            } else
                id = keys.length - 1;
        }

        Key cur = keys[id];

        // Snaps without blending for a single key, for frame 0, or at or after the final key, so
        // the pose holds at the last key once the animation passes it.
        if(keys.length == 1 || frame == 0 || frame >= last.frame()) {
            setPosition(name, cur.px(), cur.py(), cur.pz());
            part.f_104203_ = cur.rx() * DEG;
            part.f_104204_ = cur.ry() * DEG;
            part.f_104205_ = cur.rz() * DEG;
            return;
        }

        Key next = keys[id + 1];
        // span is the number of frames between the two keys; elapsed counts frames already past
        // cur.
        float span = next.frame() - cur.frame();
        int elapsed = frame - cur.frame();

        setPosition(name,
                lerp(cur.px(), next.px(), span, elapsed, partial),
                lerp(cur.py(), next.py(), span, elapsed, partial),
                lerp(cur.pz(), next.pz(), span, elapsed, partial));
        part.f_104203_ = lerp(cur.rx(), next.rx(), span, elapsed, partial) * DEG;
        part.f_104204_ = lerp(cur.ry(), next.ry(), span, elapsed, partial) * DEG;
        part.f_104205_ = lerp(cur.rz(), next.rz(), span, elapsed, partial) * DEG;
    }

    /**
     * Adds elapsed per-frame steps plus partial of one more step. Example: from 0 to 90 over span
     * 10, elapsed 3, partial 0.5 gives step 9 and 27 + 4.5 = 31.5.
     */
    private static float lerp(float from, float to, float span, int elapsed, float partial) {
        float step = (to - from) / span;
        float position = elapsed * step;
        float nextPosition = (elapsed + 1) * step;
        return from + position + partial * (nextPosition - position);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // For melt p: lift p/100*1.8, scale (100-p)/100*0.2 floored at 0.001, colour factor
        // (100-p)/100. At p 50 these are 0.9, 0.1 and 0.5; at 100 the colour is black and the
        // scale is at its floor.
        float percent = Mth.m_14036_(meltPercent, 0, 100);
        float tran = percent / 100F * 1.8F;
        float scale = Math.max((100F - percent) / 100F * 0.2F, 0.001F);
        float color = (100F - percent) / 100F;
        // Set on every render call, so the holder always reflects the current melt.
        bodyHolder.f_233554_ = scale;
        poseStack.m_85836_();
        // The -1 z shift applies at every melt level, including 0.
        poseStack.m_85837_(0, tran, -1);
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red * color, green * color, blue * color, alpha);
        poseStack.m_85849_();
    }
}
