// Stand-in for Forge 1.20.1 MutableHashedLinkedMap: an insertion-ordered map whose entries can be placed before or after another key.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Function<? super K, ?> identity;
    private final List<Map.Entry<K, V>> order = new ArrayList<>();
    private final Map<Object, Map.Entry<K, V>> byId = new HashMap<>();

    /** Host constructor: keys are equal when identity gives equal values (e.g. item stacks by item). */
    public MutableHashedLinkedMap(Function<? super K, ?> identity) {
        this.identity = identity;
    }

    /** Adds at the end, or replaces the value of an existing key in place. */
    public V put(K key, V value) {
        Map.Entry<K, V> old = byId.get(identity.apply(key));
        if (old != null) return old.setValue(value);
        insert(order.size(), key, value);
        return null;
    }

    /** Moves or adds key right after the anchor; at the end when the anchor is absent. */
    public V putAfter(K after, K key, V value) {
        V old = remove(key);
        Map.Entry<K, V> anchor = byId.get(identity.apply(after));
        insert(anchor == null ? order.size() : indexOf(anchor) + 1, key, value);
        return old;
    }

    /** Moves or adds key right before the anchor; at the end when the anchor is absent. */
    public V putBefore(K before, K key, V value) {
        V old = remove(key);
        Map.Entry<K, V> anchor = byId.get(identity.apply(before));
        insert(anchor == null ? order.size() : indexOf(anchor), key, value);
        return old;
    }

    /**
     * Private here, while Forge's map lets callers remove keys.
     */
    private V remove(K key) {
        Map.Entry<K, V> e = byId.remove(identity.apply(key));
        if (e == null) return null;
        order.remove(indexOf(e));
        return e.getValue();
    }

    private int indexOf(Map.Entry<K, V> e) {
        for (int i = 0; i < order.size(); i++) if (order.get(i) == e) return i;
        return -1;
    }

    private void insert(int index, K key, V value) {
        Map.Entry<K, V> e = new java.util.AbstractMap.SimpleEntry<>(key, value);
        order.add(index, e);
        byId.put(identity.apply(key), e);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return List.copyOf(order).iterator();
    }
}
