// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags that all have the same type. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() {}

    @Override
    public byte m_7060_() { return TAG_LIST; }

    /** getElementType */
    public byte m_7264_() { return type; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        copy.type = type;
        for (Tag t : list) copy.list.add(t.m_6426_());
        return copy;
    }

    private void accept(Tag t) {
        if (t.m_7060_() == TAG_END) throw new UnsupportedOperationException("Can't add an end tag to a list");
        if (type == TAG_END || list.isEmpty()) type = t.m_7060_();
        else if (type != t.m_7060_())
            throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }

    /** Sets the element type of a list read from a file (even when empty). */
    void hostSetType(byte type) { this.type = type; }

    @Override
    public Tag get(int i) { return list.get(i); }

    @Override
    public int size() { return list.size(); }

    @Override
    public Tag set(int i, Tag t) {
        accept(t);
        return list.set(i, t);
    }

    @Override
    public void add(int i, Tag t) {
        accept(t);
        list.add(i, t);
    }

    @Override
    public Tag remove(int i) {
        Tag t = list.remove(i);
        if (list.isEmpty()) type = TAG_END;
        return t;
    }

    /** getCompound(i): empty when not a compound */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList(i) */
    public ListTag m_128744_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof ListTag l ? l : new ListTag();
    }

    /** getInt(i) */
    public int m_128763_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof IntTag n ? n.m_7047_() : 0;
    }

    /** getDouble(i) */
    public double m_128772_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof DoubleTag n ? n.m_7061_() : 0D;
    }

    /** getFloat(i) */
    public float m_128775_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof FloatTag n ? n.m_7057_() : 0F;
    }

    /** getString(i): the text of a string element, else the element as SNBT */
    public String m_128778_(int i) {
        if (i < 0 || i >= list.size()) return "";
        Tag t = list.get(i);
        return t instanceof StringTag ? t.m_7916_() : t.toString();
    }

    @Override
    public String m_7916_() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) b.append(i == 0 ? "" : ",").append(list.get(i));
        return b.append(']').toString();
    }

    @Override
    public String toString() { return m_7916_(); }
}
