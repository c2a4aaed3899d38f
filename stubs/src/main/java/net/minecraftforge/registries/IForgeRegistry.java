// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: ids mapped to objects of one kind, in registration order. */
public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    ResourceLocation getRegistryName();

    boolean containsKey(ResourceLocation key);

    /** The object under the id, or null. */
    V getValue(ResourceLocation key);

    /** The id of the object, or null when it is not registered here. */
    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    /** Host: adds an entry; an id may be registered only once. */
    void hostRegister(ResourceLocation id, V value);
}
