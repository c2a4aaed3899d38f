// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Draws single blocks outside the world, as full unit cubes textured with their particle sprite. */
public class BlockRenderDispatcher {
    private final BlockModelShaper shaper = new BlockModelShaper();

    /** getBlockModelShaper */
    public BlockModelShaper m_110907_() {
        return shaper;
    }

    /**
     * renderSingleBlock: a block of the MODEL shape becomes a cube from (0,0,0) to (1,1,1), six
     * faces of 4 vertices; other shapes draw nothing here.
     */
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        // Minecraft also draws ENTITYBLOCK_ANIMATED blocks, through the item renderer; this stub
        // skips them.
        if (state.m_60799_() != RenderShape.MODEL) return;
        ResourceLocation sprite = shaper.m_110882_(state).m_245424_().m_246162_();
        ResourceLocation file = new ResourceLocation(sprite.m_135827_(), "textures/" + sprite.m_135815_() + ".png");
        VertexConsumer consumer = buffer.m_6299_(RenderType.hostNamed("block", file));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                float[] n = new float[3];
                n[axis] = side == 0 ? -1 : 1;
                for (int corner = 0; corner < 4; corner++) {
                    float[] p = new float[3];
                    p[axis] = side;
                    p[(axis + 1) % 3] = (corner == 1 || corner == 2) ? 1 : 0;
                    p[(axis + 2) % 3] = corner >= 2 ? 1 : 0;
                    consumer.m_252986_(pose, p[0], p[1], p[2]).m_6122_(255, 255, 255, 255)
                            .m_7421_(p[(axis + 1) % 3], p[(axis + 2) % 3]).m_86008_(overlay).m_85969_(light)
                            .m_252939_(normal, n[0], n[1], n[2]).m_5752_();
                }
            }
        }
    }
}
