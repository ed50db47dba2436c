// Stand-in for Minecraft 1.20.1 RedStoneWireBlock: redstone dust at the power it is set to, powering the block below and its four sides.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RedStoneWireBlock extends Block {
    /** POWER (0-15) */
    public static final IntegerProperty f_55500_ = BlockStateProperties.f_61426_;
    private static final VoxelShape SHAPE = m_49796_(3.0, 0.0, 3.0, 13.0, 1.0, 13.0);

    public RedStoneWireBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The power stays as set; Minecraft recomputes it from nearby sources whenever neighbours
        // change.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_55500_, 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    /** getSignal: its power to the block below and to the four sides (as a lone dust dot does), none upwards. */
    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return direction == Direction.DOWN ? 0 : state.m_61143_(f_55500_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55500_);
    }
}
