// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraftforge.fml.relauncher;

/** The 1.8 physical sides. */
public enum Side {
    CLIENT, SERVER
}
