// Stand-in for Minecraft 1.20.1 BlockGetter: read access to block states by position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter extends LevelHeightAccessor {
    /** getBlockState: AIR where nothing is set. */
    BlockState m_8055_(BlockPos pos);

    /** getBlockEntity: the block entity at pos, or null. */
    net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos);
}
