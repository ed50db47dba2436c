// Stand-in for Minecraft 1.20.1 ColorResolver: picks a tint colour (0xRRGGBB) from a biome at a position.
package net.minecraft.world.level;

import net.minecraft.world.level.biome.Biome;

@FunctionalInterface
public interface ColorResolver {
    int getColor(Biome biome, double x, double z);
}
