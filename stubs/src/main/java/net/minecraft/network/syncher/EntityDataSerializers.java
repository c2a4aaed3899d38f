// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/** The serializers the mod's synched values use. */
public final class EntityDataSerializers {
    private EntityDataSerializers() {}

    /** BYTE */
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Byte v) { buf.writeByte(v); }
        public Byte m_6709_(FriendlyByteBuf buf) { return buf.readByte(); }
    };
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
        // Writes a fixed four-byte int in this stub, unlike the game's INT serializer, which
        // writes a VarInt.
        public void m_6856_(FriendlyByteBuf buf, Integer v) { buf.writeInt(v); }
        public Integer m_6709_(FriendlyByteBuf buf) { return buf.readInt(); }
    };
    /** FLOAT */
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Float v) { buf.writeFloat(v); }
        public Float m_6709_(FriendlyByteBuf buf) { return buf.readFloat(); }
    };
    /** STRING */
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, String v) { buf.m_130070_(v); }
        public String m_6709_(FriendlyByteBuf buf) { return buf.m_130277_(); }
    };
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Boolean v) { buf.writeBoolean(v); }
        public Boolean m_6709_(FriendlyByteBuf buf) { return buf.readBoolean(); }
    };
}
