// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the entity's item as a flat sprite half a block wide (both faces, 8 vertices) textured
 * with the item's texture, textures/item/&lt;name&gt;.png.
 */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        ItemStack stack = entity.m_7846_();
        if (!stack.m_41619_()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            ResourceLocation texture = id == null ? TextureAtlas.f_118259_
                    : new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png");
            VertexConsumer consumer = buffer.m_6299_(RenderType.hostNamed("item", texture));
            Matrix4f pose = poseStack.m_85850_().m_252922_();
            Matrix3f normal = poseStack.m_85850_().m_252943_();
            // Unlike Minecraft, which turns the item to face the camera, draws it through the item
            // renderer and skips the first two ticks near the camera, this stub draws a fixed quad
            // in the entity's pose from the first tick.
            float[][] corners = {{-0.25F, 0.0F}, {0.25F, 0.0F}, {0.25F, 0.5F}, {-0.25F, 0.5F}};
            for (int side = 0; side < 2; side++) {
                for (int i = 0; i < 4; i++) {
                    float[] c = corners[side == 0 ? i : 3 - i];
                    consumer.m_252986_(pose, c[0], c[1], 0.0F).m_6122_(255, 255, 255, 255)
                            .m_7421_((c[0] + 0.25F) * 2.0F, 1.0F - c[1] * 2.0F).m_86008_(OverlayTexture.f_118083_)
                            .m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, side == 0 ? 1.0F : -1.0F).m_5752_();
                }
            }
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TextureAtlas.f_118259_;
    }
}
