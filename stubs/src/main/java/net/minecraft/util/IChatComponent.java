// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.util;

/** A 1.8 chat message. */
public interface IChatComponent {
    /** getUnformattedText */
    String func_150260_c();
}
