// Stand-in for Minecraft 1.20.1 SynchedEntityData: an entity's defined data values; a changed value is reported to the entity and kept for its client copy.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    // Ids are unique over all classes here (vanilla numbers them per class hierarchy); they only key the values.
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    // Keyed by accessor (equal by id); the defaults are the defined values, dirty the keys set since the last pack.
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
    private final Set<EntityDataAccessor<?>> dirty = new LinkedHashSet<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    /** define: gives the key its first value; a key may be defined once. */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        // Ids are not capped here; the game's define rejects an id above 254.
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.id + "!");
        values.put(key, value);
        defaults.put(key, value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new NullPointerException("Could not find data item for " + entity.getClass().getName() + ": " + key);
        return (T) values.get(key);
    }

    /** set: stores the value and, when it differs, reports the key to the entity's onSyncedDataUpdated. */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Object old = m_135370_(key);
        if (!Objects.equals(old, value)) {
            values.put(key, value);
            dirty.add(key);
            entity.m_7350_(key);
        }
    }

    /** Host: what the tracker sends a client copy: every value off its default when pairing, else those set since the last pack. */
    public Map<EntityDataAccessor<?>, Object> hostPack(boolean pairing) {
        Map<EntityDataAccessor<?>, Object> out = new LinkedHashMap<>();
        for (Map.Entry<EntityDataAccessor<?>, Object> e : values.entrySet())
            if (pairing ? !Objects.equals(e.getValue(), defaults.get(e.getKey())) : dirty.contains(e.getKey())) out.put(e.getKey(), e.getValue());
        if (!pairing) dirty.clear();
        return out;
    }

    /** Host: assignValues, as the set-entity-data packet does: each value is stored and reported to the entity. */
    public void hostAssign(Map<EntityDataAccessor<?>, Object> packed) {
        packed.forEach((key, value) -> {
            if (values.containsKey(key)) {
                values.put(key, value);
                entity.m_7350_(key);
            }
        });
    }
}
