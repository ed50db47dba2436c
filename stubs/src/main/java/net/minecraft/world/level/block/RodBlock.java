// Stand-in for Minecraft 1.20.1 RodBlock: a thin rod along its facing axis.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class RodBlock extends DirectionalBlock {
    private static final VoxelShape Y_AXIS = m_49796_(6.0, 0.0, 6.0, 10.0, 16.0, 10.0);
    private static final VoxelShape Z_AXIS = m_49796_(6.0, 6.0, 0.0, 10.0, 10.0, 16.0);
    private static final VoxelShape X_AXIS = m_49796_(0.0, 6.0, 6.0, 16.0, 10.0, 10.0);

    protected RodBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(f_52588_);
        return facing.m_122429_() != 0 ? X_AXIS : facing.m_122431_() != 0 ? Z_AXIS : Y_AXIS;
    }
}
