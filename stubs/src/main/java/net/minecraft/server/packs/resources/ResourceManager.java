// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Finds resource files by location (assets/&lt;namespace&gt;/&lt;path&gt;). */
public interface ResourceManager {
    /** getResource: empty when no such file exists */
    Optional<Resource> m_213713_(ResourceLocation location);
}
