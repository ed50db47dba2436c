// Stand-in for Minecraft 1.20.1 SignalGetter: redstone signal strength reaching a position from its neighbours.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface SignalGetter extends BlockGetter {
    /** getSignal: the power the block at pos sends back towards pos minus dir (dir points from the asking block to pos). */
    default int getSignal(BlockPos pos, Direction dir) {
        // Ignores power conducted through solid blocks, unlike Minecraft.
        return m_8055_(pos).m_60746_(this, pos, dir);
    }

    /** hasNeighborSignal */
    default boolean m_276867_(BlockPos pos) { return m_277086_(pos) > 0; }

    /** getBestNeighborSignal: the strongest signal any of the six neighbours sends into pos. */
    default int m_277086_(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            best = Math.max(best, getSignal(pos.m_121945_(d), d));
            if (best >= 15) break;
        }
        return best;
    }
}
