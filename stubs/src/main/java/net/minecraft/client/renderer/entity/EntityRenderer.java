// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws one kind of entity; the pose stack arrives already moved to the entity's position. */
public abstract class EntityRenderer<T extends Entity> {
    /** shadowRadius */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** shouldRender: the entity's box, grown by half a block, is in view. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        // The camera coordinates are ignored here, unlike the game, which also checks render
        // distance from them.
        return frustum.m_113029_(entity.m_20191_().m_82400_(0.5));
    }

    /** render: the base draws nothing of its own (the host shows no name tags). */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {}

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    public float hostShadowRadius() {
        return f_114477_;
    }
}
