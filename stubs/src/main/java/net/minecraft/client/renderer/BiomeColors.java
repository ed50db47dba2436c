// Stand-in for Minecraft 1.20.1 BiomeColors: the grass and foliage colour resolvers.
package net.minecraft.client.renderer;

import net.minecraft.world.level.ColorResolver;

public class BiomeColors {
    public static final ColorResolver f_108789_ = (biome, x, z) -> biome.getGrassColor(x, z);
    public static final ColorResolver f_108790_ = (biome, x, z) -> biome.getFoliageColor();
}
