// Stand-in for Minecraft 1.20.1 BeetrootBlock: a crop with four ages (0-3).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Lacks Minecraft's overrides that slow beetroot growth from random ticks and from bone meal.
 */
public class BeetrootBlock extends CropBlock {
    /** AGE (0-3) */
    public static final IntegerProperty f_49657_ = BlockStateProperties.f_61407_;

    public BeetrootBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected IntegerProperty m_7959_() { return f_49657_; }

    @Override
    public int m_7419_() { return 3; }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_49657_);
    }
}
