// Stand-in for Minecraft 1.20.1 LevelRenderer: packed light at a position (the host has no lighting: full sky light).
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
    public static int m_109541_(BlockAndTintGetter level, BlockPos pos) {
        int sky = 15;
        int block = 0;
        return sky << 20 | block << 4;
    }
}
