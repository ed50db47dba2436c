// Stand-in for Minecraft 1.20.1 CropBlock: a plant on farmland that ages on random ticks up to its max age.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

/**
 * Unlike the game's CropBlock, no light check is made to survive or grow, and there is no bone
 * meal growth method.
 */
public class CropBlock extends BushBlock implements BonemealableBlock {
    /** AGE (0-7) */
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.m_7959_(), 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_49796_(0.0, 0.0, 0.0, 16.0, 2.0 * (1 + this.m_52305_(state) * 7 / this.m_7419_()), 16.0);
    }

    /** mayPlaceOn: farmland only */
    @Override
    protected boolean m_6266_(BlockState ground, BlockGetter level, BlockPos pos) {
        return ground.m_60713_(Blocks.f_50093_);
    }

    /** getAgeProperty */
    protected IntegerProperty m_7959_() { return f_52244_; }

    /** getMaxAge */
    public int m_7419_() { return 7; }

    /** getAge */
    public int m_52305_(BlockState state) { return state.m_61143_(this.m_7959_()); }

    /** getStateForAge */
    public BlockState m_52289_(int age) { return this.m_49966_().m_61124_(this.m_7959_(), age); }

    /** isMaxAge */
    public final boolean m_52307_(BlockState state) { return this.m_52305_(state) >= this.m_7419_(); }

    @Override
    public boolean m_6724_(BlockState state) { return !this.m_52307_(state); }

    /** randomTick: grows one age with a chance that rises with the farmland around it. */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Grows in any light, where the game returns early unless raw light here is at least 9.
        int age = this.m_52305_(state);
        if (age < this.m_7419_()) {
            float speed = growthSpeed(level, pos);
            if (ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_((int) (25.0F / speed) + 1) == 0)) {
                level.m_7731_(pos, this.m_52289_(age + 1), 2);
                ForgeHooks.onCropsGrowPost(level, pos, state);
            }
        }
    }

    /** getGrowthSpeed: 1, plus 1 (3 when moist) for the farmland below and a quarter of that for each farmland around it. */
    private static float growthSpeed(BlockGetter level, BlockPos pos) {
        // Unlike the game, the speed is not halved when the same crop stands in neighbouring rows
        // or on a diagonal.
        float speed = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockState ground = level.m_8055_(below.m_7918_(dx, 0, dz));
                float f = 0.0F;
                if (ground.m_60713_(Blocks.f_50093_)) f = ground.m_61143_(FarmBlock.f_53243_) > 0 ? 3.0F : 1.0F;
                if (dx != 0 || dz != 0) f /= 4.0F;
                speed += f;
            }
        }
        return speed;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) { return !this.m_52307_(state); }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }
}
