// Stand-in for Minecraft 1.20.1 FallingBlockEntity: a block that falls as an entity and is placed again where it lands.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft, it never hurts entities, runs no landing hook, keeps no block-entity data, and
 * ignores no-gravity and the entity-drops game rule.
 */
public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_49992_.m_49966_();
    /** ticks spent falling */
    private int time;
    /** drops the block as an item when it cannot be placed */
    private boolean dropItem = true;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.f_20450_, level);
        this.blockState = state;
        m_6034_(x, y, z);
        m_20256_(new Vec3(0.0D, 0.0D, 0.0D));
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
    }

    /** fall: turns the block at pos into a falling block entity (the cell becomes air) and adds it to the level. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, state);
        // Minecraft leaves the block's fluid here; this stub always writes one fixed state.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        if (blockState.m_60795_()) { m_146870_(); return; }
        super.m_8119_();
        Block block = blockState.m_60734_();
        ++time;
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_, motion.f_82480_ - 0.04D, motion.f_82481_);
        m_6478_(MoverType.SELF, m_20184_());
        Level level = m_9236_();
        if (!level.m_5776_()) {
            BlockPos pos = m_20183_();
            if (!m_20096_()) {
                if (time > 100 && (pos.m_123342_() <= level.m_141937_() || pos.m_123342_() > level.m_151558_()) || time > 600) {
                    if (dropItem) dropAsItem(block);
                    m_146870_();
                }
            } else {
                BlockState here = level.m_8055_(pos);
                m_20256_(m_20184_().m_82542_(0.7D, -0.5D, 0.7D));
                BlockState below = level.m_8055_(pos.m_7495_());
                boolean belowFree = below.m_60795_() || below.m_247087_();
                boolean canSurvive = blockState.m_60710_(level, pos) && !belowFree;
                m_146870_();
                if (!(here.m_247087_() && canSurvive && level.m_7731_(pos, blockState, 3)) && dropItem) dropAsItem(block);
            }
        }
        m_20256_(m_20184_().m_82490_(0.98D));
    }

    private void dropAsItem(Block block) {
        ItemStack stack = new ItemStack(block);
        if (!stack.m_41619_()) m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the block's registry key is saved, so state properties are lost on reload, unlike
        // Minecraft's full block-state tag.
        tag.m_128359_("Block", String.valueOf(BuiltInRegistries.BLOCK.getKey(blockState.m_60734_())));
        tag.m_128405_("Time", time);
        tag.m_128379_("DropItem", dropItem);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        Block block = BuiltInRegistries.BLOCK.get(new ResourceLocation(tag.m_128461_("Block")));
        blockState = block == null ? Blocks.f_49992_.m_49966_() : block.m_49966_();
        time = tag.m_128451_("Time");
        if (tag.contains("DropItem")) dropItem = tag.m_128471_("DropItem");
    }
}
