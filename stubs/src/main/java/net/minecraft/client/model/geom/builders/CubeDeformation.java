// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.model.geom.builders;

/** How far a cube grows past its size on each side, per axis. */
public class CubeDeformation {
    final float growX, growY, growZ;

    public CubeDeformation(float grow) {
        this(grow, grow, grow);
    }

    public CubeDeformation(float growX, float growY, float growZ) {
        this.growX = growX;
        this.growY = growY;
        this.growZ = growZ;
    }
}
