// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

/** A message between server and client. The stand-in hands them over in memory. */
public interface Packet<T extends PacketListener> {
    /** write: the packet's data into the buffer */
    void m_5779_(FriendlyByteBuf buf);

    /** handle: applies the packet on the receiving side */
    void m_5797_(T listener);
}
