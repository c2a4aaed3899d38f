/*
 * Registers the mod's items with Forge's item registry through one deferred register, so each item
 * is built only when Forge fires its registration event. Every static field holds a RegistryObject
 * whose supplier creates the item at that point. Item instances become available only after
 * register(bus) has attached the deferred register to the event bus and registration has run. Most
 * spawn eggs wrap an entity registry object from ModEntities together with two colours, while the
 * other items use classes from the item package.
 */
package com.zalratec.modularbosses.registry;

import com.zalratec.modularbosses.item.BaitItem;
import com.zalratec.modularbosses.item.LegendsBowItem;
import com.zalratec.modularbosses.item.LegendsSwordItem;
import com.zalratec.modularbosses.item.NoteItem;
import com.zalratec.modularbosses.item.SandWormSpawnItem;
import com.zalratec.modularbosses.item.ScytheItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    /**
     * Every name registered below lands in the "mb" namespace, so "scythe" becomes mb:scythe, and
     * models, textures and lang entries are looked up under that id.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mb");

    public static final RegistryObject<Item> NOTE =
            ITEMS.register("note", NoteItem::new);
    /**
     * The RegistryObject from ModEntities is passed as a supplier, so the entity type is resolved
     * lazily. The two hex values are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> PARAGON_SPAWN_EGG =
            ITEMS.register("paragon_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.PARAGON, 0x5C2918, 0xFF9100, new Item.Properties()));

    public static final RegistryObject<Item> BAIT =
        ITEMS.register("bait", BaitItem::new);

    /**
     * This egg uses its own item class rather than ForgeSpawnEggItem, so it takes no colours here.
     */
    public static final RegistryObject<Item> SANDWORM_SPAWN_EGG =
            ITEMS.register("sandworm_spawn_egg", SandWormSpawnItem::new);

    public static final RegistryObject<Item> SCYTHE =
            ITEMS.register("scythe", ScytheItem::new);
    public static final RegistryObject<Item> LEGENDS_SWORD =
            ITEMS.register("legends_sword", LegendsSwordItem::new);
    public static final RegistryObject<Item> LEGENDS_BOW =
            ITEMS.register("legends_bow", LegendsBowItem::new);

    public static final RegistryObject<Item> SLIME_BLOB =
            ITEMS.register("slime_blob", () -> new Item(new Item.Properties().m_41487_(16)));


    public static final RegistryObject<Item> CHORP_CHORP_SPAWN_EGG = ITEMS.register("chorp_chorp_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CHORP_CHORP, 0x3F5A8C, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> HEAVY_CHORP_SPAWN_EGG = ITEMS.register("heavy_chorp_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HEAVY_CHORP, 0x8C713F, 0xFFFFFF, new Item.Properties()));
    /**
     * The registry name is "shadehowler" with no underscore, unlike the field name, and asset and
     * lang keys follow the registry name.
     */
    public static final RegistryObject<Item> SHADE_HOWLER_SPAWN_EGG = ITEMS.register("shadehowler_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.SHADE_HOWLER, 0x000000, 0x00CCFF, new Item.Properties()));



    public static final RegistryObject<Item> TATTERS_SPAWN_EGG = ITEMS.register("tatters_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.TATTERS, 0x1C1C1C, 0x8B0000, new Item.Properties()));
    public static final RegistryObject<Item> GOLEM_SPAWN_EGG = ITEMS.register("golem_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GOLEM, 0x7F7F7F, 0x262626, new Item.Properties()));


    public static final RegistryObject<Item> HEART_SPAWN_EGG = ITEMS.register("heart_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HEART, 0xFF0000, 0x8B0000, new Item.Properties()));
    public static final RegistryObject<Item> BRAIN_SPAWN_EGG = ITEMS.register("brain_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.BRAIN, 0xFFC1C1, 0xCCBDBD, new Item.Properties()));

    public static final RegistryObject<Item> SPARK_SPAWN_EGG = ITEMS.register("spark_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.SPARK, 0xFFC000, 0x00FFFF, new Item.Properties()));

    public static final RegistryObject<Item> EYEBALL_OCTOPUS_SPAWN_EGG = ITEMS.register("eyeball_octopus_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.EYEBALL_OCTOPUS, 0xFFFFFF, 0xFF0000, new Item.Properties()));

    public static final RegistryObject<Item> TICK_SPAWN_EGG = ITEMS.register("tick_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.TICK, 0x4A2C1B, 0x8B0000, new Item.Properties()));
    public static final RegistryObject<Item> SKULL_SPAWN_EGG = ITEMS.register("skull_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.SKULL, 0xE8E8D0, 0x333333, new Item.Properties()));

    /**
     * Holds only static registration state, so it is never instantiated.
     */
    private ModItems() {}

    /**
     * Call this once, with the bus that fires registry events, before any field's get() is used,
     * since get() has nothing to return until registration has run.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
