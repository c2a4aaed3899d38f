// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who is asking for a block's shape (an entity, or nobody). */
public interface CollisionContext {
    /** empty: no entity */
    static CollisionContext m_82749_() {
        return () -> null;
    }

    /** of: for the given entity */
    static CollisionContext m_82750_(Entity entity) {
        return () -> entity;
    }

    /** The entity asking, or null. */
    Entity hostEntity();
}
