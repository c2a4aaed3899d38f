// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraftforge.fml.common.registry;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The 1.8 Forge registry lookups, answered from the running item registry. */
public final class GameRegistry {
    private GameRegistry() {}

    /** The registry id of an item; null when it is not registered. */
    @Nullable
    public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
        if (item.hostItem() == null) return null;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item.hostItem());
        return id == null ? null : new UniqueIdentifier(id.m_135827_(), id.m_135815_());
    }

    /** A mod id and a name; prints as modid:name. */
    public static final class UniqueIdentifier {
        public final String modId;
        public final String name;

        public UniqueIdentifier(String modId, String name) {
            this.modId = modId;
            this.name = name;
        }

        @Override
        public String toString() {
            return modId + ":" + name;
        }
    }
}
