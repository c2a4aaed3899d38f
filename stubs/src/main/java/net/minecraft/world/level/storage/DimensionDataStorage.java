// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data by name, read from and written to {@code <folder>/<name>.dat}. */
public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new LinkedHashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    /** computeIfAbsent: the loaded data, read from its file the first time, or newly created when there is no file. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData have = cache.get(name);
        if (have != null) return (T) have;
        Path file = folder.resolve(name + ".dat");
        T data;
        if (Files.isRegularFile(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                data = load.apply(NbtIo.readCompressed(in).m_128469_("data"));
            } catch (IOException e) {
                // The game logs an unreadable file and creates fresh data; this stub throws
                // instead.
                throw new UncheckedIOException("Could not read data " + file, e);
            }
        } else {
            data = create.get();
        }
        cache.put(name, data);
        return data;
    }

    /** save: writes every dirty entry. */
    public void m_78151_() {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            e.getValue().m_77757_(folder.resolve(e.getKey() + ".dat").toFile());
        }
    }
}
