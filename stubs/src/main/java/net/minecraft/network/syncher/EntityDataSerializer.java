// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/** How a synched value travels to the client and is copied. */
public interface EntityDataSerializer<T> {
    /** write */
    void m_6856_(FriendlyByteBuf buf, T value);

    /** read */
    T m_6709_(FriendlyByteBuf buf);

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }

    /** copy: values here are immutable, so the same object. */
    default T m_7020_(T value) {
        return value;
    }
}
