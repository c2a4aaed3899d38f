// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project: entity-type tags read
// from data/<ns>/tags/entity_types/*.json on the class path ("values" with ids, "#tag" references
// and {"id": ..., "required": ...} entries; "replace": true drops what earlier files listed).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public final class Tags {
    private Tags() {}

    /** tag id -> entries as written ("mb:paragon", "#mb:other"), merged over all files. */
    private static Map<String, List<String>> entityTypeTags;

    /** Whether the entity type is in the tag (EntityType.m_204039_ is(tag) asks this). */
    public static boolean entityTypeTagContains(TagKey<EntityType<?>> tag, EntityType<?> type) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        if (id == null) return false;
        return resolve(tag.f_203868_().toString(), new HashSet<>()).contains(id.toString());
    }

    private static synchronized Set<String> resolve(String tag, Set<String> visiting) {
        if (entityTypeTags == null) entityTypeTags = load("tags/entity_types");
        Set<String> ids = new LinkedHashSet<>();
        // A cyclic or unknown tag reference adds no ids here, where vanilla tag loading fails with
        // an error.
        if (!visiting.add(tag)) return ids;
        for (String entry : entityTypeTags.getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) ids.addAll(resolve(normal(entry.substring(1)), visiting));
            else ids.add(normal(entry));
        }
        return ids;
    }

    private static String normal(String id) {
        return id.indexOf(':') < 0 ? "minecraft:" + id : id;
    }

    private static Map<String, List<String>> load(String folder) {
        Map<String, List<String>> tags = new HashMap<>();
        for (DataFiles.Found file : DataFiles.find(folder, ".json")) {
            Object json = Json.parse(new String(file.content(), StandardCharsets.UTF_8));
            if (!(json instanceof Map<?, ?> root)) throw new IllegalArgumentException("Tag file is not an object: " + file.source());
            List<String> entries = tags.computeIfAbsent(file.id().toString(), k -> new ArrayList<>());
            if (Boolean.TRUE.equals(root.get("replace"))) entries.clear();
            if (root.get("values") instanceof List<?> values) {
                for (Object v : values) {
                    if (v instanceof String s) entries.add(s);
                    else if (v instanceof Map<?, ?> m && m.get("id") instanceof String s) entries.add(s);
                }
            }
        }
        return tags;
    }
}
