// Stand-in for Minecraft 1.20.1 LevelWriter: write access to blocks and entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    /** setBlock; flags: 1 notify neighbours, 2 send to clients. */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** removeBlock: sets air. */
    boolean m_7471_(BlockPos pos, boolean isMoving);

    /** destroyBlock: sets air, dropping the block as an item when asked. */
    boolean m_46961_(BlockPos pos, boolean drop);

    /** addFreshEntity */
    boolean m_7967_(Entity entity);
}
