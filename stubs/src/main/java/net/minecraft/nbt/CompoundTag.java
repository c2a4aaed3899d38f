// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A map of named tags. Getters return 0 / "" / empty when the key is missing or of another type. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        // Entries keep their insertion order here, but the game's compound holds a HashMap, so the
        // order of getAllKeys or of iteration can differ from the game.
        this(new LinkedHashMap<>());
    }

    private CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    @Override
    public byte m_7060_() { return TAG_COMPOUND; }

    @Override
    public CompoundTag m_6426_() {
        Map<String, Tag> copy = new LinkedHashMap<>();
        tags.forEach((k, v) -> copy.put(k, v.m_6426_()));
        return new CompoundTag(copy);
    }

    /** getAllKeys */
    public Set<String> m_128431_() { return tags.keySet(); }
    /** size */
    public int m_128440_() { return tags.size(); }
    /** isEmpty */
    public boolean m_128456_() { return tags.isEmpty(); }

    /** put: returns the previous tag */
    public Tag m_128365_(String key, Tag tag) {
        // This stub throws NullPointerException, while the game throws IllegalArgumentException
        // with the same message.
        if (tag == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return tags.put(key, tag);
    }

    /** putByte */
    public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); }
    /** putShort */
    public void m_128376_(String key, short v) { tags.put(key, ShortTag.m_129258_(v)); }
    /** putInt */
    public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }
    /** putLong */
    public void m_128356_(String key, long v) { tags.put(key, LongTag.m_128882_(v)); }
    /** putFloat */
    public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); }
    /** putDouble */
    public void m_128347_(String key, double v) { tags.put(key, DoubleTag.m_128500_(v)); }
    /** putString */
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
    /** putBoolean (stored as a byte) */
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }
    /** putByteArray */
    public void m_128382_(String key, byte[] v) { tags.put(key, new ByteArrayTag(v)); }
    /** putIntArray */
    public void m_128385_(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }
    /** putLongArray */
    public void m_128388_(String key, long[] v) { tags.put(key, new LongArrayTag(v)); }

    /** putUUID: as four ints */
    public void m_128362_(String key, UUID id) {
        tags.put(key, NbtUtils.m_129226_(id));
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return tags.get(key) instanceof IntArrayTag a && a.hostArray().length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        return NbtUtils.m_129233_(tags.get(key));
    }

    /** get: the tag, or null */
    public Tag m_128423_(String key) { return tags.get(key); }

    /** getTagType: the type id, 0 when missing */
    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? TAG_END : t.m_7060_();
    }

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** contains(key, type): 99 matches any number type */
    public boolean m_128425_(String key, int type) {
        int t = m_128435_(key);
        if (t == type) return true;
        return type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE;
    }

    private NumericTag num(String key) {
        return tags.get(key) instanceof NumericTag n ? n : null;
    }

    /** getByte */
    public byte m_128445_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7063_(); }
    /** getShort */
    public short m_128448_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7053_(); }
    /** getInt */
    public int m_128451_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7047_(); }
    /** getLong */
    public long m_128454_(String key) { NumericTag n = num(key); return n == null ? 0L : n.m_7046_(); }
    /** getFloat */
    public float m_128457_(String key) { NumericTag n = num(key); return n == null ? 0F : n.m_7057_(); }
    /** getDouble */
    public double m_128459_(String key) { NumericTag n = num(key); return n == null ? 0D : n.m_7061_(); }
    /** getBoolean */
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    /** getString */
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    /** getByteArray */
    public byte[] m_128463_(String key) {
        return tags.get(key) instanceof ByteArrayTag a ? a.hostArray() : new byte[0];
    }

    /** getIntArray */
    public int[] m_128465_(String key) {
        return tags.get(key) instanceof IntArrayTag a ? a.hostArray() : new int[0];
    }

    /** getLongArray */
    public long[] m_128467_(String key) {
        return tags.get(key) instanceof LongArrayTag a ? a.hostArray() : new long[0];
    }

    /** getCompound: a new empty compound when missing (not stored) */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList: empty when missing or when its elements are of another type */
    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType)) return l;
        return new ListTag();
    }

    /** remove */
    public void m_128473_(String key) { tags.remove(key); }

    /** merge: copies the other compound's entries in, merging nested compounds */
    public CompoundTag m_128391_(CompoundTag other) {
        for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
            if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine) {
                mine.m_128391_(c);
            } else {
                tags.put(e.getKey(), e.getValue().m_6426_());
            }
        }
        return this;
    }

    @Override
    public String m_7916_() {
        StringBuilder b = new StringBuilder("{");
        // Keys are written in insertion order here, but the game's string form sorts the keys, so
        // the text for a compound with two or more keys can differ from the game's.
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            if (b.length() > 1) b.append(',');
            String k = e.getKey();
            b.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }

    @Override
    public String toString() { return m_7916_(); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
