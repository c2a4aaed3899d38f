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

/**
 * Holds every item of the mod in one deferred register under the "mb" namespace; each field is a
 * handle that resolves only after registration has run.
 */
public final class ModItems {
    /**
     * Registry names below become "mb:<name>" and must stay unique within this register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mb");

    public static final RegistryObject<Item> NOTE =
            ITEMS.register("note", NoteItem::new);

    /**
     * The two hex numbers are the base and spot colours of the egg, as RGB values.
     */
    public static final RegistryObject<Item> PARAGON_SPAWN_EGG = ITEMS.register("paragon_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PARAGON, 0x5C2918, 0xFF9100, new Item.Properties()));

    public static final RegistryObject<Item> BAIT =
            ITEMS.register("bait", BaitItem::new);

    public static final RegistryObject<Item> SANDWORM_SPAWN_EGG =
            ITEMS.register("sandworm_spawn_egg", SandWormSpawnItem::new);

    public static final RegistryObject<Item> SCYTHE =
            ITEMS.register("scythe", ScytheItem::new);

    public static final RegistryObject<Item> LEGENDS_SWORD =
            ITEMS.register("legends_sword", LegendsSwordItem::new);

    public static final RegistryObject<Item> LEGENDS_BOW =
            ITEMS.register("legends_bow", LegendsBowItem::new);

    public static final RegistryObject<Item> TATTERS_SPAWN_EGG = ITEMS.register("tatters_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TATTERS, 0x1C1C1C, 0x8B0000, new Item.Properties()));

    public static final RegistryObject<Item> GOLEM_SPAWN_EGG = ITEMS.register("golem_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GOLEM, 0x7F7F7F, 0x262626, new Item.Properties()));

    public static final RegistryObject<Item> HEART_SPAWN_EGG = ITEMS.register("heart_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.HEART, 0xFF0000, 0x8B0000, new Item.Properties()));

    public static final RegistryObject<Item> BRAIN_SPAWN_EGG = ITEMS.register("brain_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BRAIN, 0xFFC1C1, 0xCCBDBD, new Item.Properties()));

    public static final RegistryObject<Item> SPARK_SPAWN_EGG = ITEMS.register("spark_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SPARK, 0xFFC000, 0x00FFFF, new Item.Properties()));

    public static final RegistryObject<Item> EYEBALL_OCTOPUS_SPAWN_EGG = ITEMS.register("eyeball_octopus_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.EYEBALL_OCTOPUS, 0xFFFFFF, 0xFF0000, new Item.Properties()));

    public static final RegistryObject<Item> TICK_SPAWN_EGG = ITEMS.register("tick_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TICK, 0x4A2C1B, 0x8B0000, new Item.Properties()));

    public static final RegistryObject<Item> SKULL_SPAWN_EGG = ITEMS.register("skull_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SKULL, 0xE8E8D0, 0x333333, new Item.Properties()));

    /**
     * Only static handles live here, so no instance is ever needed.
     */
    private ModItems() {}

    /**
     * Must be called once with the mod event bus before registry events fire, or every handle here
     * stays unbound.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
