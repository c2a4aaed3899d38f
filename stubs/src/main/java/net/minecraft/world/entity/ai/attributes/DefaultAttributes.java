// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Attribute suppliers per living entity type: the vanilla ones the host's types put here, and the
 * mod's from EntityAttributeCreationEvent (copied in by the launcher).
 */
public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private DefaultAttributes() {}

    public static synchronized void hostPut(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    @Nullable
    public static synchronized AttributeSupplier hostGet(EntityType<?> type) {
        return SUPPLIERS.get(type);
    }

    /** getSupplier: fails for a living type nobody gave attributes, as in the game. */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = hostGet(type);
        // The game's getSupplier returns null here instead of throwing.
        if (supplier == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        return supplier;
    }

    /** hasSupplier */
    public static boolean m_22301_(EntityType<?> type) {
        return hostGet(type) != null;
    }
}
