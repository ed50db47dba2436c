// Stand-in for Minecraft 1.20.1 StatType: a kind of statistic; gives the one Stat for each value.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> map = new IdentityHashMap<>();

    StatType(String name) {
        this.name = name;
    }

    /** get: the stat of this type for the value (the same object each time). */
    public synchronized Stat<T> m_12902_(T value) {
        return map.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    @Override public String toString() { return name; }
}
