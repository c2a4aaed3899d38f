// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

/** Data kept per level in its data folder, written when marked dirty. */
public abstract class SavedData {
    private boolean dirty;

    /** save: write the data into the tag and return it. */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** setDirty */
    public void m_77762_() {
        m_77760_(true);
    }

    /** setDirty(flag) */
    public void m_77760_(boolean dirty) {
        this.dirty = dirty;
    }

    /** save(file): gzipped NBT {data: ...}, then clean again. */
    public void m_77757_(File file) {
        if (!dirty) return;
        CompoundTag root = new CompoundTag();
        root.m_128365_("data", m_7176_(new CompoundTag()));
        try {
            Files.createDirectories(file.toPath().toAbsolutePath().getParent());
            try (OutputStream out = Files.newOutputStream(file.toPath())) {
                NbtIo.writeCompressed(root, out);
            }
        } catch (IOException e) {
            // The game only logs a write failure; this stub throws and leaves the data dirty.
            throw new UncheckedIOException("Could not save data " + file, e);
        }
        m_77760_(false);
    }
}
