// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.core;

/**
 * A registry of game objects of one kind. The mod only names it as the type of registry keys
 * ({@code ResourceKey<Registry<T>>}); the registries themselves are the host's IForgeRegistry
 * instances (standin.Registration).
 */
public interface Registry<T> {
}
