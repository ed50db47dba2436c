// Stand-in for Minecraft 1.20.1 LightningRodBlock: a rod that, struck by lightning, is powered (signal 15) for 8 ticks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LightningRodBlock extends RodBlock implements SimpleWaterloggedBlock {
    /** WATERLOGGED */
    public static final BooleanProperty f_153756_ = BlockStateProperties.f_61362_;
    /** POWERED */
    public static final BooleanProperty f_153757_ = BlockStateProperties.f_61448_;

    public LightningRodBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.UP).m_61124_(f_153756_, false).m_61124_(f_153757_, false));
    }

    /** getStateForPlacement: points out of the clicked face. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Unlike the game, waterlogged stays false even when placed in water.
        return this.m_49966_().m_61124_(f_52588_, context.m_43719_());
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(f_153757_) ? 15 : 0;
    }

    /** onLightningStrike: powered, electric-spark level event (3002, data = facing axis), unpowered by a tick 8 ticks later. */
    public void m_153760_(BlockState state, Level level, BlockPos pos) {
        // Unlike the game, neither this strike nor the later unpowering tick updates the
        // neighbours of the block the rod points into.
        level.m_7731_(pos, state.m_61124_(f_153757_, true), 3);
        Direction facing = state.m_61143_(f_52588_);
        level.m_46796_(3002, pos, facing.m_122429_() != 0 ? 0 : facing.m_122431_() != 0 ? 2 : 1);
        level.m_186460_(pos, this, 8);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_7731_(pos, state.m_61124_(f_153757_, false), 3);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52588_, f_153757_, f_153756_);
    }
}
