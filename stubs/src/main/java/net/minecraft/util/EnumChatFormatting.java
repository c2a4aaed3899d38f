// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.util;

/** 1.8 chat colours; each prints as its formatting code, section sign and letter. */
public enum EnumChatFormatting {
    AQUA('b'),
    GOLD('6');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
