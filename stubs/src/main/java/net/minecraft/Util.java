// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft;

/** Assorted helpers. */
public final class Util {
    private Util() {}

    /** getMillis: a monotonic millisecond clock */
    public static long m_137550_() {
        return System.nanoTime() / 1_000_000L;
    }

    /** makeDescriptionId: "type.namespace.path", or just "type" for no id */
    public static String m_137492_(String type, net.minecraft.resources.ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
