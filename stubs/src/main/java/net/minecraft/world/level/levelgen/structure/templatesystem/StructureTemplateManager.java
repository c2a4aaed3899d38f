// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

import standin.DataFiles;

/** Structure templates read from {@code data/<ns>/structures/<path>.nbt} (gzipped NBT) on the class path, cached. */
public class StructureTemplateManager {
    private final Map<String, Optional<StructureTemplate>> cache = new HashMap<>();

    /** get: empty when there is no such file. */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return cache.computeIfAbsent(id.toString(), k -> load(id));
    }

    private static Optional<StructureTemplate> load(ResourceLocation id) {
        String resource = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = DataFiles.open(resource)) {
            if (in == null) return Optional.empty();
            StructureTemplate template = new StructureTemplate();
            template.hostLoad(id, NbtIo.readCompressed(in));
            return Optional.of(template);
        } catch (IOException e) {
            // A read failure throws here, where vanilla logs it and returns empty.
            throw new UncheckedIOException("Could not read structure " + resource, e);
        }
    }
}
