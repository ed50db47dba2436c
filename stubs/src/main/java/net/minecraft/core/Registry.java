// Stand-in for Minecraft 1.20.1 Registry: values by id, in registration order; tags looked up through TagKey.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T>, Iterable<T> {
    private final String name;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(String name) {
        this.name = name;
    }

    /** Host hook: the value under id, or null. */
    public synchronized T get(ResourceLocation id) {
        return byId.get(id);
    }

    /** Host hook: the id of a registered value, or null. */
    public synchronized ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    /** Host hook: registers value under id; an id or value may be registered only once. */
    public synchronized void register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + name);
        if (byValue.containsKey(value)) throw new IllegalStateException("Value " + value + " already registered as " + byValue.get(value) + " in " + name);
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return List.copyOf(byId.values()).iterator();
    }

    /** getTag: the registered values the tag names; empty when no tag file defines it. */
    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        var ids = tag.hostValues();
        if (ids.isEmpty()) return Optional.empty();
        List<Holder<T>> holders = new ArrayList<>();
        for (ResourceLocation id : ids) {
            T value = get(id);
            if (value != null) holders.add(new Holder.Reference<>(id, value));
        }
        return Optional.of(new HolderSet.Named<>(tag, holders));
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
