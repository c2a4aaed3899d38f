// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names. */
public final class Items {
    private Items() {}

    /** AIR: the item of empty stacks. */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** ARROW: bow ammunition. */
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));

    /**
     * Plain Items here; the game's air and arrow are AirItem and ArrowItem.
     */
    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.hostRegister(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
