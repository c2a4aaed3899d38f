// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project: the host side of the registries.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Every registry of the run, by registry key; the vanilla holders; and the registry events in the
 * loader's fixed order.
 */
public final class Registration {
    private Registration() {}

    private static final Map<String, IForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    /** Vanilla holder classes; loading one registers its entries (each calls hostRegister in its static init). */
    private static final String[] VANILLA_HOLDERS = {
        "net.minecraft.sounds.SoundEvents",
        "net.minecraft.world.level.block.Blocks",
        "net.minecraft.world.level.material.Fluids",
        "net.minecraft.world.item.Items",
        "net.minecraft.world.effect.MobEffects",
        "net.minecraft.world.item.enchantment.Enchantments",
        "net.minecraft.world.entity.EntityType",
        "net.minecraft.core.particles.ParticleTypes",
    };

    /** Registry names in the order their RegisterEvent fires: sounds, blocks, fluid types, fluids, items, effects, entity types, block entity types, creative tabs. */
    private static final String[] EVENT_ORDER = {
        "minecraft:sound_event", "minecraft:block", "forge:fluid_type", "minecraft:fluid", "minecraft:item",
        "minecraft:mob_effect", "minecraft:entity_type", "minecraft:block_entity_type", "minecraft:creative_mode_tab",
    };

    /** The registry with this key, made (empty) on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> IForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (IForgeRegistry<T>) REGISTRIES.computeIfAbsent(name(key),
                k -> new ForgeRegistry<>((ResourceKey<Registry<T>>) key));
    }

    /** The registry with this name ("minecraft:item"), or null. */
    public static synchronized IForgeRegistry<?> registry(String name) {
        return REGISTRIES.get(name);
    }

    public static boolean sameKey(ResourceKey<?> a, ResourceKey<?> b) {
        return name(a).equals(name(b));
    }

    /** Loads the vanilla holder classes so their entries are registered. */
    public static void initVanilla() {
        ClassLoader loader = Registration.class.getClassLoader();
        for (String holder : VANILLA_HOLDERS) {
            try {
                Class.forName(holder, true, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Vanilla holder class missing: " + holder, e);
            }
        }
    }

    /**
     * Posts a RegisterEvent on the mod bus for every registry: first the fixed order, then any other
     * registry that exists by now, so every DeferredRegister attached to the bus is filled.
     */
    public static void fireRegisterEvents(IEventBus modBus) {
        List<String> order = new ArrayList<>(List.of(EVENT_ORDER));
        for (String name : order) registry(ResourceKey.m_135788_(new net.minecraft.resources.ResourceLocation(name)));
        List<String> all;
        synchronized (Registration.class) {
            all = new ArrayList<>(REGISTRIES.keySet());
        }
        for (String name : all) if (!order.contains(name)) order.add(name);
        for (String name : order) {
            IForgeRegistry<?> reg = registry(name);
            modBus.post(new RegisterEvent(reg.getRegistryKey(), reg));
        }
    }

    private static String name(ResourceKey<?> key) {
        return key.m_135782_().toString();
    }
}
