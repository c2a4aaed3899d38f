// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

/** Forge's network helpers: the spawn packet that carries an entity's extra spawn data. */
public final class NetworkHooks {
    private NetworkHooks() {}

    /** The packet that makes the client copy of an entity (type, id, position, spawn data). */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /** Forge's SpawnEntity message. The host's client mirror reads the same data straight from the entity. */
    public static final class SpawnEntity implements Packet<ClientGamePacketListener> {
        private final ResourceLocation typeId;
        private final int entityId;
        private final double x, y, z;
        private final float yRot, xRot;
        private final byte[] spawnData;

        SpawnEntity(Entity entity) {
            this.typeId = entity.m_6095_().hostId();
            this.entityId = entity.m_19879_();
            this.x = entity.m_20185_();
            this.y = entity.m_20186_();
            this.z = entity.m_20189_();
            this.yRot = entity.m_146908_();
            this.xRot = entity.m_146909_();
            FriendlyByteBuf buf = new FriendlyByteBuf();
            if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buf);
            this.spawnData = buf.readBytes(buf.readableBytes());
        }

        public int hostEntityId() { return entityId; }

        public ResourceLocation hostTypeId() { return typeId; }

        /** The extra spawn data written by the entity. */
        public FriendlyByteBuf hostSpawnData() { return new FriendlyByteBuf().writeBytes(spawnData); }

        /**
         * The byte layout is the stub's own: Forge's message also sends the UUID and velocity and
         * packs angles as bytes.
         */
        @Override
        public void m_5779_(FriendlyByteBuf buf) {
            buf.m_130085_(typeId);
            buf.writeInt(entityId);
            buf.writeDouble(x);
            buf.writeDouble(y);
            buf.writeDouble(z);
            buf.writeFloat(yRot);
            buf.writeFloat(xRot);
            buf.writeInt(spawnData.length);
            buf.writeBytes(spawnData);
        }

        @Override
        public void m_5797_(ClientGamePacketListener listener) {
            // The stand-in's client mirror makes copies itself (see ClientHost); nothing to apply.
        }
    }
}
