// Stand-in for Minecraft 1.20.1 Heightmap: which blocks count when finding the top of a column.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    private static final TagKey<Block> LEAVES = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "leaves"));

    /**
     * Vanilla's no-leaves map wants blocksMotion or fluid, not LeavesBlock.
     */
    public enum Types {
        /** any non-air block */
        WORLD_SURFACE(s -> !s.m_60795_()),
        /** blocks that stop movement (not air, not replaceable like grass or flowers), leaves excluded */
        MOTION_BLOCKING_NO_LEAVES(s -> !s.m_60795_() && !s.m_247087_() && !s.m_204336_(LEAVES));

        private final Predicate<BlockState> counts;

        Types(Predicate<BlockState> counts) { this.counts = counts; }

        /** Host/level: whether the state counts for this heightmap. */
        public Predicate<BlockState> isOpaque() { return counts; }
    }
}
