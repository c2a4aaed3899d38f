package com.zalratec.modularbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Model for the energy arrow: a field of {@code ENERGY} drifting sparks and {@code ARROW} streaks,
 * all drawn with one reusable cube part that is re-posed for every spark and streak each frame.
 *
 * The starting heights are randomized once in the constructor and then moved by {@link #advance(float)}.
 */
public class EnergyArrowModel extends Model
{
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mb", "energy_arrow"), "main");

    /**
     * Each spark and streak is one extra draw of the same cube per frame, so raising these counts
     * raises per-frame cost linearly.
     */
    private static final int ENERGY = 360;
    private static final int ARROW  = 180;

    // the single part reused for every spark and streak
    private final ModelPart cube;

    private final float[] energyY = new float[ENERGY];    // spark heights (start: -6 .. -35)
    private final float[] energyYaw = new float[ENERGY];  // fixed per-spark yaw
    private final float[] arrowY = new float[ARROW];      // streak heights (start: -6 .. -80)

    /**
     * Starts at -1 so the first advance call sees a positive gap, which the range check then
     * zeroes if it exceeds 10.
     */
    private float lastAge = -1.0F; // age seen by the previous advance call

    public EnergyArrowModel(ModelPart root)
    {
        super(RenderType::m_110458_);

        this.cube = root.m_171324_("cube");

        Random random = new Random();

        for (int i = 0; i < ENERGY; i++)
        {
            this.energyY[i] = -6 - random.nextInt(30);
            // Whole numbers 0..15, used directly as the yaw in radians and also as an offset in
            // the reset test in advance.
            this.energyYaw[i] = random.nextInt(16);
        }

        for (int i = 0; i < ARROW; i++)
        {
            this.arrowY[i] = -6 - random.nextInt(75);
        }
    }

    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // a 1x2x1 cube, posed per spark/streak when rendering
        root.m_171599_("cube", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-0.5F, 0F, -0.5F, 1F, 2F, 1F), PartPose.f_171404_);

        // Texture size 4x3 matches the single cube's UV layout at offset 0,0.
        return LayerDefinition.m_171565_(mesh, 4, 3);
    }

    /** Moves the sparks and streaks by the time passed since the previous call. */
    public void advance(float age)
    {
        float elapsed = age - this.lastAge;
        this.lastAge = age;
        // A gap of 0..10 ticks is applied as is. A backwards step or a longer stall moves nothing,
        // so the field does not jump.
        if (elapsed < 0.0F || elapsed > 10.0F) elapsed = 0.0F; // ignore jumps backwards or large gaps

        // Three units per tick; for example, 0.5 ticks elapsed moves everything down 1.5.
        float step = elapsed * 3.0F;

        for (int i = 0; i < ENERGY; i++)
        {
            this.energyY[i] -= step;
            // The reset threshold is shifted by the spark's yaw value. With yaw 10 the spark
            // restarts once y drops below -25 instead of -35.
            if (this.energyY[i] - this.energyYaw[i] < -35.0F) this.energyY[i] = -6.0F;
        }

        for (int i = 0; i < ARROW; i++)
        {
            this.arrowY[i] -= step;
            if (this.arrowY[i] < -80.0F) this.arrowY[i] = -6.0F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha)
    {
        // ENERGY sparks: rotated around the origin, brightest near their starting height
        for (int i = 0; i < ENERGY; i++)
        {
            float y = this.energyY[i];

            // Push/pop keep each spark's rotation from stacking onto the next one.
            poseStack.m_85836_();
            // Spreads the sparks evenly, one degree apart (0..359).
            poseStack.m_252781_(Axis.f_252436_.m_252977_(i));
            this.cube.f_104204_ = this.energyYaw[i];  // yaw
            this.cube.f_104201_ = y;                  // drifting spark
            // These offsets bend the path outward as the spark falls. At y = -20 they give z = 4.5
            // and x ≈ -0.33.
            this.cube.f_104202_ = -0.5F + (y * y / 80F);
            this.cube.f_104200_ = (y * y / -1200F);

            // At y = -6 this gives 0.76, and it reaches 0 at y = -25. Below that the clamp holds
            // it at 0, so deep sparks are pure blue.
            float white = Mth.m_14036_(1F - y * -0.04F, 0F, 1F); // y <= -6 always here, so at most 0.76
            this.cube.m_104306_(poseStack, buffer, packedLight, packedOverlay, white, white, 1F, alpha);

            poseStack.m_85849_();
        }

        // ARROW streaks: moving from -6 down to -80, then starting over
        for (int i = 0; i < ARROW; i++)
        {
            float y = this.arrowY[i];

            poseStack.m_85836_();
            // Two degrees apart, so 180 streaks cover a full circle.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(i * 2));
            // Yaw and x are reset because the spark loop left its own values on the shared cube.
            this.cube.f_104204_ = 0F;
            this.cube.f_104200_ = 0F;
            this.cube.f_104201_ = y;
            // The streak's z sways with height. At y = -20 this is cos(-2)*1.5-1 ≈ -1.62.
            this.cube.f_104202_ = (float) Math.cos((y / 20F) + -1F) * 1.5F - 1F;

            // tinted pure blue
            this.cube.m_104306_(poseStack, buffer, packedLight, packedOverlay, 0F, 0F, 1F, alpha);

            poseStack.m_85849_();
        }
    }
}
