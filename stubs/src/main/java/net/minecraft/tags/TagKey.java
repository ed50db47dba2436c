// Stand-in for Minecraft 1.20.1 TagKey: names a tag of a registry; its values are read from data/<ns>/tags/<dir>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Tag contents here are read straight from JSON files on the class path, whereas Minecraft's
 * TagKey is only a name and the game fills tags from the loaded data packs.
 */
public final class TagKey<T> {
    private static final Map<String, Set<String>> CACHE = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry; this.location = location;
    }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Host hook: the ids this tag holds, with #references expanded (for block, item, entity, biome tags alike). */
    public Set<ResourceLocation> hostValues() {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        for (String id : load(dir(), location.toString(), new HashSet<>())) {
            int c = id.indexOf(':');
            out.add(new ResourceLocation(id.substring(0, c), id.substring(c + 1)));
        }
        return out;
    }

    private String dir() {
        if ((Object) registry == Registries.f_256747_) return "blocks";
        if ((Object) registry == Registries.f_256952_) return "worldgen/biome";
        String s = String.valueOf(registry);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([a-z0-9_.-]+):([a-z0-9_./-]+)\\]?$").matcher(s);
        String path = m.find() ? m.group(2) : s;
        return Set.of("block", "item", "entity_type", "fluid", "game_event").contains(path) ? path + "s" : path;
    }

    private static synchronized Set<String> load(String dir, String id, Set<String> seen) {
        String key = dir + "|" + id;
        Set<String> cached = CACHE.get(key);
        if (cached != null) return cached;
        Set<String> out = new LinkedHashSet<>();
        if (!seen.add(key)) return out;
        int c = id.indexOf(':');
        String res = "data/" + id.substring(0, c) + "/tags/" + dir + "/" + id.substring(c + 1) + ".json";
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = ClassLoader.getSystemClassLoader();
            for (URL url : Collections.list(cl.getResources(res))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                    if (o.has("replace") && o.get("replace").getAsBoolean()) out.clear();
                    if (!o.has("values")) continue;
                    for (JsonElement e : o.getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        // A reference to a tag with no file adds nothing here, where Minecraft
                        // refuses to load the referring tag; object entries are added even when
                        // marked not required.
                        if (v.startsWith("#")) out.addAll(load(dir, norm(v.substring(1)), seen));
                        else out.add(norm(v));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read tag " + res, e);
        }
        CACHE.put(key, out);
        return out;
    }

    private static String norm(String id) { return id.indexOf(':') < 0 ? "minecraft:" + id : id; }

    public ResourceLocation location() { return location; }

    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && t.registry == registry && t.location.equals(location); }
    @Override public int hashCode() { return location.hashCode(); }
    @Override public String toString() { return "TagKey[" + registry + " / " + location + "]"; }
}
