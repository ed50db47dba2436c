// Stand-in for Minecraft 1.20.1 CompoundTag: a named map of NBT values (scalars kept as Java values).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) {
        Object old = map.put(key, value);
        return old instanceof Tag t ? t : null;
    }
    public void m_128359_(String key, String v) { map.put(key, v); }
    public void m_128405_(String key, int v) { map.put(key, v); }
    public void m_128350_(String key, float v) { map.put(key, v); }
    public void m_128379_(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
    public void putDouble(String key, double v) { map.put(key, v); }
    public void putLong(String key, long v) { map.put(key, v); }
    /**
     * Kept as a UUID object; the game stores it as a four-int int-array tag.
     */
    public void m_128362_(String key, UUID id) { map.put(key, id); }

    private Number num(String key) { return map.get(key) instanceof Number n ? n : 0; }
    public int m_128451_(String key) { return num(key).intValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public long getLong(String key) { return num(key).longValue(); }
    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
    public String m_128461_(String key) { return map.get(key) instanceof String s ? s : ""; }
    public boolean hasUUID(String key) { return map.get(key) instanceof UUID; }
    public UUID getUUID(String key) {
        if (map.get(key) instanceof UUID u) return u;
        throw new IllegalArgumentException("Expected UUID-Tag to be of type 11, but found none.");
    }
    public CompoundTag getCompound(String key) { return map.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /** The list under key; the element type id is not checked (only compound and list tags exist here). */
    public ListTag getList(String key, int type) { return map.get(key) instanceof ListTag l ? l : new ListTag(); }
    public boolean contains(String key) { return map.containsKey(key); }
    /** get: the tag under key (a scalar is handed out as a read-only tag view), or null. */
    public Tag m_128423_(String key) {
        Object v = map.get(key);
        return v == null ? null : v instanceof Tag t ? t : new Scalar(v);
    }
    public Set<String> getAllKeys() { return map.keySet(); }
    public boolean m_128456_() { return map.isEmpty(); }

    @Override public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.copy() : v));
        return c;
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    /**
     * Gives Java map text, key=value; the game prints SNBT with type suffixes such as 1b.
     */
    @Override public String toString() { return map.toString(); }

    private record Scalar(Object value) implements Tag {
        @Override public Tag copy() { return this; }
        @Override public String toString() { return String.valueOf(value); }
    }
}
