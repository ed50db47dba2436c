// Stand-in for Minecraft 1.20.1 BlockAndTintGetter: block access plus biome tint colours.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    /** getBlockTint: the resolver's colour for the biome at pos. */
    int m_6171_(BlockPos pos, ColorResolver resolver);
}
