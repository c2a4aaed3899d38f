// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.client.renderer;

/** The 1.8 world renderer; the 1.8 classes only name the type. */
public class EntityRenderer {
    private EntityRenderer() {}
}
