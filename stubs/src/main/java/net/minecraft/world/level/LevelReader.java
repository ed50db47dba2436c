// Stand-in for Minecraft 1.20.1 LevelReader: read access to a level's blocks, biome, heights and loaded area.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter {
    /** isClientSide */
    boolean m_5776_();

    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);

    /** getHeight: one above the highest block of the column that counts for the heightmap type. */
    int m_6924_(Heightmap.Types type, int x, int z);

    /** getHeightmapPos */
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /** hasChunkAt: the stand-in has no chunks; every column is loaded. */
    default boolean m_46805_(BlockPos pos) { return true; }

    /** hasChunksAt: true when the span reaches into the build height (every column is loaded). */
    default boolean m_46832_(BlockPos from, BlockPos to) {
        return to.m_123342_() >= m_141937_() && from.m_123342_() < m_151558_();
    }

    /** Forge isAreaLoaded */
    default boolean isAreaLoaded(BlockPos center, int range) {
        return m_46832_(center.m_7918_(-range, -range, -range), center.m_7918_(range, range, range));
    }
}
