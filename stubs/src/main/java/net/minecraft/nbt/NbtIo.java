// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Reads and writes the binary NBT format (big-endian, named root compound), gzipped for files. */
public final class NbtIo {
    private static final int MAX_DEPTH = 512;

    private NbtIo() {}

    /** Reads a gzipped NBT stream whose root is a compound. */
    public static CompoundTag readCompressed(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        return read(data);
    }

    public static CompoundTag readCompressed(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readCompressed(in);
        }
    }

    /** Writes the compound as a gzipped NBT stream with an empty root name. */
    public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        write(tag, data);
        data.close();
    }

    public static void writeCompressed(CompoundTag tag, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            writeCompressed(tag, out);
        }
    }

    /** Reads an uncompressed named root compound. */
    public static CompoundTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a named compound tag, found type " + type);
        in.readUTF();
        return (CompoundTag) readPayload(in, type, 0);
    }

    /** Writes an uncompressed named root compound (empty name). */
    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(Tag.TAG_COMPOUND);
        out.writeUTF("");
        writePayload(tag, out);
    }

    /**
     * The host charges each tag it reads against a byte-size accounter, and network reads cap that
     * at 2 MiB. This stub counts no bytes and limits only nesting depth, so any declared array or
     * list length is allocated and read as given.
     */
    private static Tag readPayload(DataInput in, byte type, int depth) throws IOException {
        if (depth > MAX_DEPTH) throw new IOException("NBT tag nested deeper than " + MAX_DEPTH);
        switch (type) {
            case Tag.TAG_BYTE: return ByteTag.m_128266_(in.readByte());
            case Tag.TAG_SHORT: return ShortTag.m_129258_(in.readShort());
            case Tag.TAG_INT: return IntTag.m_128679_(in.readInt());
            case Tag.TAG_LONG: return LongTag.m_128882_(in.readLong());
            case Tag.TAG_FLOAT: return FloatTag.m_128566_(in.readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.m_128500_(in.readDouble());
            case Tag.TAG_BYTE_ARRAY: {
                byte[] a = new byte[length(in)];
                in.readFully(a);
                return new ByteArrayTag(a);
            }
            case Tag.TAG_STRING: return StringTag.m_129297_(in.readUTF());
            case Tag.TAG_LIST: {
                byte elem = in.readByte();
                int n = length(in);
                if (elem == Tag.TAG_END && n > 0) throw new IOException("Missing type on ListTag");
                ListTag list = new ListTag();
                list.hostSetType(elem);
                for (int i = 0; i < n; i++) list.add(readPayload(in, elem, depth + 1));
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                byte t;
                while ((t = in.readByte()) != Tag.TAG_END) {
                    String name = in.readUTF();
                    c.m_128365_(name, readPayload(in, t, depth + 1));
                }
                return c;
            }
            case Tag.TAG_INT_ARRAY: {
                int[] a = new int[length(in)];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayTag(a);
            }
            case Tag.TAG_LONG_ARRAY: {
                long[] a = new long[length(in)];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new LongArrayTag(a);
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }

    private static int length(DataInput in) throws IOException {
        int n = in.readInt();
        if (n < 0) throw new IOException("Negative NBT length " + n);
        return n;
    }

    private static void writePayload(Tag tag, DataOutput out) throws IOException {
        switch (tag.m_7060_()) {
            case Tag.TAG_BYTE: out.writeByte(((NumericTag) tag).m_7063_()); break;
            case Tag.TAG_SHORT: out.writeShort(((NumericTag) tag).m_7053_()); break;
            case Tag.TAG_INT: out.writeInt(((NumericTag) tag).m_7047_()); break;
            case Tag.TAG_LONG: out.writeLong(((NumericTag) tag).m_7046_()); break;
            case Tag.TAG_FLOAT: out.writeFloat(((NumericTag) tag).m_7057_()); break;
            case Tag.TAG_DOUBLE: out.writeDouble(((NumericTag) tag).m_7061_()); break;
            case Tag.TAG_BYTE_ARRAY: {
                byte[] a = ((ByteArrayTag) tag).hostArray();
                out.writeInt(a.length);
                out.write(a);
                break;
            }
            case Tag.TAG_STRING: out.writeUTF(tag.m_7916_()); break;
            case Tag.TAG_LIST: {
                ListTag list = (ListTag) tag;
                out.writeByte(list.isEmpty() ? Tag.TAG_END : list.m_7264_());
                out.writeInt(list.size());
                for (Tag t : list) writePayload(t, out);
                break;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = (CompoundTag) tag;
                for (String key : c.m_128431_()) {
                    Tag t = c.m_128423_(key);
                    out.writeByte(t.m_7060_());
                    out.writeUTF(key);
                    writePayload(t, out);
                }
                out.writeByte(Tag.TAG_END);
                break;
            }
            case Tag.TAG_INT_ARRAY: {
                int[] a = ((IntArrayTag) tag).hostArray();
                out.writeInt(a.length);
                for (int v : a) out.writeInt(v);
                break;
            }
            case Tag.TAG_LONG_ARRAY: {
                long[] a = ((LongArrayTag) tag).hostArray();
                out.writeInt(a.length);
                for (long v : a) out.writeLong(v);
                break;
            }
            default: throw new IOException("Cannot write NBT tag type " + tag.m_7060_());
        }
    }
}
