// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Only the light lookup the mod calls. */
public final class LevelRenderer {
    private LevelRenderer() {}

    /**
     * getLightColor: packed light (block light in bits 4-7, sky light in bits 20-23). The host has
     * no light engine: block light is 0 and sky light is 15 when the 32 blocks above are all air.
     */
    public static int m_109541_(Level level, BlockPos pos) {
        int sky = 15;
        for (int dy = 1; dy <= 32; dy++) {
            if (!level.m_8055_(pos.m_6630_(dy)).m_60795_()) {
                sky = 0;
                break;
            }
        }
        return sky << 20;
    }
}
