// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

/**
 * A piece of a multipart entity: an entity of the parent's type and level that the parent owns
 * and moves; it is never added to the level on its own.
 */
public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }

    /** A part is always in its parent's level. */
    @Override
    public net.minecraft.world.level.Level m_9236_() {
        return parent == null ? super.m_9236_() : parent.m_9236_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        throw new UnsupportedOperationException("Parts are sent with their parent");
    }
}
