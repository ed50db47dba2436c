// Stand-in for Minecraft 1.20.1 WallSkullBlock: a head hung on a wall, facing away from it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike the game, placement does not turn the head away from the clicked wall.
 */
public class WallSkullBlock extends AbstractSkullBlock {
    /** FACING (horizontal) */
    public static final DirectionProperty f_58097_ = BlockStateProperties.f_61374_;

    public WallSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
        super(type, properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_58097_, Direction.NORTH));
    }

    /**
     * Unlike the game, piglin heads get no wider box; every type uses these.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(f_58097_)) {
            case SOUTH -> m_49796_(4.0, 4.0, 0.0, 12.0, 12.0, 8.0);
            case WEST -> m_49796_(8.0, 4.0, 4.0, 16.0, 12.0, 12.0);
            case EAST -> m_49796_(0.0, 4.0, 4.0, 8.0, 12.0, 12.0);
            default -> m_49796_(4.0, 4.0, 8.0, 12.0, 12.0, 16.0);
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_58097_);
    }
}
