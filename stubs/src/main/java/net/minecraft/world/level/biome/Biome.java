// Stand-in for Minecraft 1.20.1 Biome: a biome with its grass and foliage tint colours (no generation, no climate).
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class Biome {
    // Vanilla colours (from the colour maps) of a few biomes: id path -> {grass, foliage}; others use plains'.
    private static final Map<String, int[]> COLOURS = Map.ofEntries(
        Map.entry("plains", new int[]{0x91BD59, 0x77AB2F}), Map.entry("forest", new int[]{0x79C05A, 0x59AE30}),
        Map.entry("birch_forest", new int[]{0x88BB67, 0x6BA941}), Map.entry("dark_forest", new int[]{0x507A32, 0x59AE30}),
        Map.entry("taiga", new int[]{0x86B783, 0x68A464}), Map.entry("snowy_plains", new int[]{0x80B497, 0x60A17B}),
        Map.entry("jungle", new int[]{0x59C93C, 0x30BB0B}), Map.entry("swamp", new int[]{0x6A7039, 0x6A7039}),
        Map.entry("desert", new int[]{0xBFB755, 0xAEA42A}), Map.entry("savanna", new int[]{0xBFB755, 0xAEA42A}),
        Map.entry("badlands", new int[]{0x90814D, 0x9E814D}), Map.entry("ocean", new int[]{0x8EB971, 0x71A74D}),
        Map.entry("mushroom_fields", new int[]{0x55C93F, 0x2BBB0F}), Map.entry("cherry_grove", new int[]{0xB6DB61, 0xB6DB61}),
        Map.entry("nether_wastes", new int[]{0xBFB755, 0xAEA42A}), Map.entry("the_end", new int[]{0x8EB971, 0x71A74D}));
    private static final Map<ResourceLocation, Biome> BIOMES = new HashMap<>();

    private final ResourceLocation id;
    private final int grassColor, foliageColor;

    private Biome(ResourceLocation id, int grassColor, int foliageColor) {
        this.id = id; this.grassColor = grassColor; this.foliageColor = foliageColor;
    }

    /**
     * x and z are ignored; Minecraft varies swamp grass colour with position.
     */
    public int getGrassColor(double x, double z) { return grassColor; }

    public int getFoliageColor() { return foliageColor; }

    /** Host hook: the biome with this id (one object per id). */
    public static synchronized Biome hostGet(ResourceLocation id) {
        return BIOMES.computeIfAbsent(id, k -> {
            String path = k.toString().substring(k.toString().indexOf(':') + 1);
            int[] c = COLOURS.getOrDefault(path, COLOURS.get("plains"));
            return new Biome(k, c[0], c[1]);
        });
    }

    @Override public String toString() { return id.toString(); }
}
