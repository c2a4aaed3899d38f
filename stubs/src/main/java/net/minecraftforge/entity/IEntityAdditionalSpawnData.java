// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

/** Extra data an entity writes when it is sent to a client and reads on the client copy. */
public interface IEntityAdditionalSpawnData {
    void writeSpawnData(FriendlyByteBuf buffer);

    void readSpawnData(FriendlyByteBuf additionalData);
}
