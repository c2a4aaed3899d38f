// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The host's registry: an ordered id map plus the reverse object-to-id map. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<String, ResourceLocation> ids = new LinkedHashMap<>();
    private final Map<String, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id.toString());
    }

    @Override
    public synchronized V getValue(ResourceLocation id) {
        // An unknown id gives null here for every registry, unlike Forge's registry, which returns
        // its default entry when it has one, as the block registry does with air.
        return byId.get(id.toString());
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(ids.values()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return java.util.List.copyOf(byId.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public synchronized void hostRegister(ResourceLocation id, V value) {
        if (value == null) throw new IllegalArgumentException("Null value for " + id + " in registry " + getRegistryName());
        String name = id.toString();
        if (byId.containsKey(name)) {
            throw new IllegalStateException("Duplicate id " + name + " in registry " + getRegistryName());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException(name + ": the object is already registered as " + byValue.get(value)
                    + " in registry " + getRegistryName());
        }
        ids.put(name, id);
        byId.put(name, value);
        byValue.put(value, id);
    }

    @Override
    public String toString() {
        return "Registry[" + getRegistryName() + "]";
    }
}
