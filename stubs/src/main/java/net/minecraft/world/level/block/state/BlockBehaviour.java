// Stand-in for Minecraft 1.20.1 BlockBehaviour: a block's properties and overridable behaviour, and the state view over them.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private final Properties properties;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** neighborChanged: a neighbour at fromPos changed (was set with flag 1). */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}

    /** tick: a scheduled tick is due. */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** randomTick: by default the same as a scheduled tick. */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_213897_(state, level, pos, random);
    }

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return properties.randomTicks; }

    /** getShape (outline), in block-local units */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return VoxelShape.BLOCK; }

    /** getCollisionShape: the outline shape when the block has collision, else empty. */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? state.m_60651_(level, pos, context) : VoxelShape.EMPTY;
    }

    /** getSignal: power sent to the block that asks from direction (direction points from the asker to this block). */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    /** onPlace: this state was just set (oldState was there before). */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    /** onRemove: this state was just replaced by newState. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}

    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** updateShape: the state to keep after the neighbour in direction became neighborState. */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** getExplosionResistance */
    public float m_7325_() { return properties.explosionResistance; }

    /** The properties this behaviour was built with. */
    final Properties hostProperties() { return properties; }

    /** Whether the block drops nothing when broken (noLootTable). */
    protected final boolean hostNoLootTable() { return properties.noLootTable; }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        boolean hasCollision = true, randomTicks, replaceable, isAir, noLootTable;
        float destroyTime, explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        PushReaction pushReaction = PushReaction.NORMAL;
        StatePredicate isSuffocating;

        protected Properties() {}

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        /** copy: the same properties as the given block's. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties src = block.properties, p = new Properties();
            p.hasCollision = src.hasCollision; p.randomTicks = src.randomTicks;
            p.replaceable = src.replaceable; p.isAir = src.isAir; p.noLootTable = src.noLootTable;
            p.destroyTime = src.destroyTime; p.explosionResistance = src.explosionResistance;
            p.soundType = src.soundType; p.pushReaction = src.pushReaction;
            p.isSuffocating = src.isSuffocating;
            return p;
        }

        /** noCollission */
        public Properties m_60910_() { hasCollision = false; return this; }
        /** sound */
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime; this.explosionResistance = Math.max(0.0F, explosionResistance); return this;
        }
        /** strength(both) */
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        /** instabreak */
        public Properties m_60966_() { return m_60978_(0.0F); }
        /** randomTicks */
        public Properties m_60977_() { randomTicks = true; return this; }
        /** pushReaction */
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
        /** replaceable */
        public Properties m_280170_() { replaceable = true; return this; }
        /** air */
        public Properties m_60996_() { isAir = true; return this; }
        /** noLootTable */
        public Properties m_222994_() { noLootTable = true; return this; }
        /** isSuffocating */
        public Properties m_60960_(StatePredicate predicate) { isSuffocating = predicate; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        private Properties props() { return ((BlockBehaviour) f_61112_).hostProperties(); }
        private BlockState self() { return (BlockState) this; }

        /** getBlock */
        public Block m_60734_() { return f_61112_; }
        /** is(Block) */
        public boolean m_60713_(Block block) { return f_61112_ == block; }
        /** is(TagKey): the block's id is listed in the tag's json files. */
        public boolean m_204336_(TagKey<Block> tag) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(f_61112_);
            return id != null && tag.hostValues().contains(id);
        }
        /** isAir */
        public boolean m_60795_() { return props().isAir; }
        /** canBeReplaced (no context) */
        public boolean m_247087_() { return props().replaceable; }
        /** getDestroySpeed: -1 means unbreakable */
        public float m_60800_(BlockGetter level, BlockPos pos) { return props().destroyTime; }
        /** getPistonPushReaction */
        public PushReaction m_60811_() { return props().pushReaction; }
        /** getSoundType */
        public SoundType m_60827_() { return props().soundType; }
        /** hasBlockEntity */
        public boolean m_155947_() { return f_61112_ instanceof EntityBlock; }

        /** getShape with a context */
        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { return f_61112_.m_5940_(self(), level, pos, context); }
        /** getCollisionShape with a context */
        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) { return f_61112_.m_5939_(self(), level, pos, context); }
        /** getCollisionShape */
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60742_(level, pos, CollisionContext.empty()); }

        /** isCollisionShapeFullBlock */
        public boolean m_60838_(BlockGetter level, BlockPos pos) {
            VoxelShape s = m_60812_(level, pos);
            if (s.isEmpty()) return false;
            AABB b = s.bounds();
            // Only the bounds are tested, so a shape whose bounds span the cube counts as full
            // even when parts are cut out; vanilla compares the whole shape with a full block.
            return b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1;
        }

        /** isSolid: the collision shape is a block-high or mostly-full box (vanilla's legacy solidity rule). */
        public boolean m_280296_() {
            // Recomputed on every call with a null level, so an override that reads the level gets
            // null; vanilla caches this per state using an empty level at the origin and also
            // honours forceSolidOn and forceSolidOff.
            VoxelShape s = m_60812_(null, new BlockPos(0, 0, 0));
            if (s.isEmpty()) return false;
            AABB b = s.bounds();
            double avg = ((b.f_82291_ - b.f_82288_) + (b.f_82292_ - b.f_82289_) + (b.f_82293_ - b.f_82290_)) / 3.0;
            return avg >= 0.7291666666666666 || b.f_82292_ - b.f_82289_ >= 1.0;
        }

        /** blocksMotion */
        public boolean m_280555_() { return m_280296_(); }

        /** isSuffocating: a solid full-cube collision unless the block says otherwise. */
        public boolean m_60828_(BlockGetter level, BlockPos pos) {
            StatePredicate p = props().isSuffocating;
            // blocksMotion here is isSolid alone; vanilla also returns false for cobweb and bamboo
            // sapling, which changes this default.
            return p != null ? p.m_61035_(self(), level, pos) : m_280555_() && m_60838_(level, pos);
        }

        /** canSurvive */
        public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(self(), level, pos); }
        /** getSignal */
        public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) { return f_61112_.m_6378_(self(), level, pos, direction); }
        /** neighborChanged */
        public void m_60690_(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { f_61112_.m_6861_(self(), level, pos, block, fromPos, isMoving); }
        /** onPlace */
        public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) { f_61112_.m_6807_(self(), level, pos, oldState, isMoving); }
        /** onRemove */
        public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) { f_61112_.m_6810_(self(), level, pos, newState, isMoving); }
        /** updateShape */
        public BlockState m_60705_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return f_61112_.m_7417_(self(), direction, neighborState, level, pos, neighborPos);
        }
        /** tick (scheduled) */
        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { f_61112_.m_213897_(self(), level, pos, random); }
        /** randomTick */
        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { f_61112_.m_213898_(self(), level, pos, random); }
        /** isRandomlyTicking */
        public boolean m_60823_() { return f_61112_.m_6724_(self()); }

        @Override
        public String toString() {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(f_61112_);
            // Prints the bare id; vanilla prints the block as Block{id} before the properties.
            return (id == null ? "?" : id.toString()) + propertiesString();
        }
    }
}
