// Stand-in for Minecraft 1.20.1 SkullBlock: a head standing on the floor, turned in 16 steps; the head types.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SkullBlock extends AbstractSkullBlock {
    /** ROTATION (0-15) */
    public static final IntegerProperty f_56314_ = BlockStateProperties.f_61390_;
    private static final VoxelShape SHAPE = m_49796_(4.0, 0.0, 4.0, 12.0, 8.0, 12.0);

    public interface Type {
    }

    public enum Types implements Type {
        SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, PIGLIN, DRAGON
    }

    public SkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
        super(type, properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_56314_, 0));
    }

    /**
     * Unlike the game, which gives piglin heads a wider 3 to 13 box, every head type gets this 4
     * to 12 box.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    /** getStateForPlacement: faces the placer (rotation from the placer's yaw, 16 steps). */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        float yaw = context.m_43723_() == null ? 0.0F : context.m_43723_().m_146908_();
        int rotation = Math.floorMod(Math.round((yaw + 180.0F) * 16.0F / 360.0F), 16);
        return this.m_49966_().m_61124_(f_56314_, rotation);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56314_);
    }
}
