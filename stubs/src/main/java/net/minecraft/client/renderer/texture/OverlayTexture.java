// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates (u in the low 16 bits, v in the high 16 bits). */
public final class OverlayTexture {
    /** NO_OVERLAY: u 0, v 10 (no white flash, no red hurt tint). */
    public static final int f_118083_ = 10 << 16;

    private OverlayTexture() {}
}
