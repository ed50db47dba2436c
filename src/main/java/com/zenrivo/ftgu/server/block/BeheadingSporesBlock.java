/*
 * A crop block with stages 0 to 3. It grows on random ticks only while it is the topmost non-air
 * block in its column, tested against the WORLD_SURFACE heightmap, and each step passes through
 * Forge's crop-grow pre and post hooks. AGE, the cap from m_7419_ and the shape table all share
 * the same stage numbering.
 */
package com.zenrivo.ftgu.server.block;

import com.zenrivo.ftgu.client.particle.SporeParticleOptions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class BeheadingSporesBlock extends CropBlock {
    public static final IntegerProperty AGE;
    /**
     * Indexed directly by the stage in m_5940_, so the table needs an entry for every stage up to
     * m_7419_(); only the fifth argument changes, rising by 2 per stage.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0),
            m_49796_(0.0, 0.0, 0.0, 16.0, 6.0, 16.0),
            m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0)
    };
    static {
        AGE = BlockStateProperties.f_61407_;
    }
    public BeheadingSporesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected IntegerProperty m_7959_() {
        return AGE;
    }

    public int m_7419_() {
        return 3;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Grows only when level.m_46470_() holds, the block and its neighbours within 1 are
        // loaded, and nothing sits above it. WORLD_SURFACE reports the first free y above the
        // column's top, so a crop at y 64 sees 65, and 65 - 1 matches.
        if (level.m_46470_() && level.isAreaLoaded(pos, 1) && pos.m_123342_() == level.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) -1) {
            int age = this.m_52305_(state);
            // Stopping at m_7419_() keeps age + 1 within 0–3. Forge's pre hook can veto the step,
            // and the post hook receives the state from before growth.
            if (age < this.m_7419_() && ForgeHooks.onCropsGrowPre(level, pos, state, true)) {
                level.m_7731_(pos, this.m_52289_(age + 1), 2);
                ForgeHooks.onCropsGrowPost(level, pos, state);
            }
        }
    }

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return false;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return false;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[this.m_52305_(state)];
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (random.m_188503_(40) == 0) {
            level.m_7106_(SporeParticleOptions.SPORE, pos.m_123341_() + 0.5 + random.m_188583_(), pos.m_123342_() + 0.1, pos.m_123343_() + 0.5 + random.m_188583_(), 0.0, 0.0, 0.0);
        }
        // Uses the same m_46470_ and surface gates as growth, plus a stage below the cap, so this
        // particle shows only while the crop can still advance; the loaded-area check is not
        // repeated here.
        if (level.m_46470_() && this.m_52305_(state) < this.m_7419_() && random.m_188503_(20) == 0 && pos.m_123342_() == level.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) -1) {
            level.m_7106_(ParticleTypes.f_175830_, pos.m_123341_() + 0.5 + random.m_188583_(), pos.m_123342_() + 0.1, pos.m_123343_() + 0.5 + random.m_188583_(), random.m_188501_(), random.m_188501_(), random.m_188501_());
        }
    }
}
