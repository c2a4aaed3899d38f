// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

import standin.Registration;

/**
 * Collects entries (id + supplier) of one registry for one mod. Once attached to the mod bus, the
 * RegisterEvent of that registry calls each supplier in order, registers the object and fills its
 * RegistryObject.
 */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached;
    private boolean registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /** Adds an entry "modid:name"; the supplier runs during the registry event. */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (registered) {
            throw new IllegalStateException("Cannot add " + modid + ":" + name + " after the registry event of "
                    + registryKey.m_135782_() + " has fired");
        }
        RegistryObject<I> handle = new RegistryObject<>(new ResourceLocation(modid, name));
        for (RegistryObject<? extends T> existing : entries.keySet()) {
            if (existing.getId().toString().equals(handle.getId().toString())) throw new IllegalArgumentException("Duplicate registration " + handle.getId());
        }
        entries.put(handle, supplier);
        return handle;
    }

    /** Attaches this register to the mod bus so it takes part in the registry events. */
    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("DeferredRegister for " + registryKey.m_135782_() + " attached twice");
        attached = true;
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::onRegister);
    }

    /** The entries in registration order. */
    public Collection<RegistryObject<T>> getEntries() {
        // A fresh mutable list each call; Forge returns a read-only view of the entries.
        List<RegistryObject<T>> list = new ArrayList<>();
        for (RegistryObject<? extends T> handle : entries.keySet()) {
            @SuppressWarnings("unchecked")
            RegistryObject<T> h = (RegistryObject<T>) handle;
            list.add(h);
        }
        return list;
    }

    private void onRegister(RegisterEvent event) {
        if (!Registration.sameKey(registryKey, event.getRegistryKey())) return;
        registered = true;
        IForgeRegistry<T> registry = Registration.registry(registryKey);
        for (Map.Entry<RegistryObject<? extends T>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            registry.hostRegister(e.getKey().getId(), value);
            e.getKey().hostBind(value);
        }
    }
}
