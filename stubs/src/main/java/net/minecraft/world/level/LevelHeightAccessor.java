// Stand-in for Minecraft 1.20.1 LevelHeightAccessor: the vertical build limits of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    /** getMinBuildHeight: lowest buildable y. */
    int m_141937_();

    /** getMaxBuildHeight: one above the highest buildable y. */
    int m_151558_();
}
