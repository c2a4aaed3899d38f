// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.entity.Entity;

/**
 * The values of an entity that its client copy sees. Ids are handed out per class: a class's
 * first id follows the highest id of its nearest superclass that defined any.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new TreeMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: the next free id for the class. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id;
        if (LAST_ID_BY_CLASS.containsKey(owner)) {
            id = LAST_ID_BY_CLASS.get(owner) + 1;
        } else {
            int base = -1;
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_ID_BY_CLASS.containsKey(c)) {
                    base = LAST_ID_BY_CLASS.get(c);
                    break;
                }
            }
            id = base + 1;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        LAST_ID_BY_CLASS.put(owner, id);
        return serializer.m_135021_(id);
    }

    /** define: the starting value; each key once. */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        if (items.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        items.put(id, new DataItem<>(key, value));
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return item(key).value;
    }

    /** set: stores a changed value and tells the entity. */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        DataItem<T> item = item(key);
        if (!java.util.Objects.equals(item.value, value)) {
            item.value = value;
            dirty = true;
            entity.m_7350_(key);
        }
    }

    /** isDirty */
    public boolean m_135352_() { return dirty; }

    /** hasItem */
    public boolean hostHas(EntityDataAccessor<?> key) {
        return items.containsKey(key.m_135015_());
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> key) {
        DataItem<?> item = items.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + entity.getClass().getSimpleName());
        return (DataItem<T>) item;
    }

    /** Client mirror: takes every value the other data holds under an id this one defines. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void hostCopyFrom(SynchedEntityData other) {
        for (Map.Entry<Integer, DataItem<?>> e : other.items.entrySet()) {
            DataItem mine = items.get(e.getKey());
            if (mine == null) continue;
            DataItem theirs = e.getValue();
            Object value = theirs.key.m_135016_().m_7020_(theirs.value);
            if (!java.util.Objects.equals(mine.value, value)) {
                mine.value = value;
                entity.m_7350_(mine.key);
            }
        }
    }

    /** One defined value. */
    private static final class DataItem<T> {
        final EntityDataAccessor<T> key;
        T value;

        DataItem(EntityDataAccessor<T> key, T value) {
            this.key = key;
            this.value = value;
        }
    }
}
