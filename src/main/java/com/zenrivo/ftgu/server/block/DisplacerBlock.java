/*
 * A directional block that moves the block in front of it, and any entities in that space, forward
 * along its facing by a distance taken from level.m_277086_(pos). Neighbour changes compare the
 * stored POWERED flag with level.m_276867_(pos) and schedule a tick. That tick does the move and
 * schedules another, which clears POWERED. isTeleportable gates the block move and canTeleport
 * gates each entity separately, so either can succeed without the other.
 */
package com.zenrivo.ftgu.server.block;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.registry.FTGUParticles;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;

public class DisplacerBlock extends DirectionalBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public DisplacerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces SOUTH and is unpowered; both properties must be registered in
        // m_7926_, or setting them here throws.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.SOUTH).m_61124_(POWERED, Boolean.FALSE));
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!level.f_46443_) {
            // Acts only when level.f_46443_ is false and the stored POWERED disagrees with
            // level.m_276867_(pos); matching values skip scheduling entirely.
            if (state.m_61143_(POWERED) != level.m_276867_(pos)) {
                level.m_186460_(pos, this, 10);
            }
        }
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // This is the first tick of a cycle. It sets POWERED before any move, so the tick
        // scheduled at the end takes the else branch and clears the flag.
        if (!state.m_61143_(POWERED)) {
            level.m_7731_(pos, state.m_61124_(POWERED, true), 2);

            BlockPos relative = pos.m_121945_(state.m_61143_(f_52588_));
            BlockState tpState = level.m_8055_(relative);
            // amount sets how far tpPos lies along the facing; at 0 nothing is checked or moved
            // and no sound plays, yet POWERED is still set and the cycle still reschedules.
            int amount = level.m_277086_(pos);
            BlockPos tpPos = pos.m_5484_(state.m_61143_(f_52588_), amount);

            boolean teleportedAnything = false;
            if (amount > 0) {
                if (isTeleportable(level, state, tpState, pos, amount)) {
                    // Plays tpState's own sounds at the old and new spots, then writes tpState at
                    // tpPos and Blocks.f_50016_'s default state at relative.
                    level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), tpState.m_60827_().m_56775_(), SoundSource.BLOCKS, tpState.m_60827_().m_56773_(), tpState.m_60827_().m_56774_());
                    level.m_6263_(null, tpPos.m_123341_(), tpPos.m_123342_(), tpPos.m_123343_(), tpState.m_60827_().m_56777_(), SoundSource.BLOCKS, tpState.m_60827_().m_56773_(), tpState.m_60827_().m_56774_());
                    level.m_7731_(tpPos, tpState, 3);
                    level.m_7731_(relative, Blocks.f_50016_.m_49966_(), 3);
                    teleportedAnything = true;
                }

                // Entities are collected from relative's block box after any block move. Each
                // entity's own box is tested shifted by tpPos's centre minus relative's centre:
                // with tpPos two blocks past relative on x, the box is tested two blocks further
                // on. A pass places the entity at tpPos's horizontal centre and base y.
                List<Entity> list = level.m_45933_(null, new AABB(relative));
                for(Entity entity : list) {
                    if (canTeleport(level, entity.m_20191_().m_82383_(tpPos.m_252807_().m_82546_(relative.m_252807_())))) {
                        entity.m_6021_(tpPos.m_252807_().f_82479_, tpPos.m_123342_(), tpPos.m_252807_().f_82481_);
                        teleportedAnything = true;
                    }
                }
                if (teleportedAnything) {
                    level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), FTGUSoundEvents.DISPLACER_TELEPORT_FROM.get(), SoundSource.BLOCKS, 1, 1);
                    level.m_6263_(null, tpPos.m_123341_(), tpPos.m_123342_(), tpPos.m_123343_(), FTGUSoundEvents.DISPLACER_TELEPORT_TO.get(), SoundSource.BLOCKS, 1, 1);
                    // Twenty particles scatter around tpPos's centre, with each axis offset by
                    // random.m_188583_() times 0.5; the particle type follows
                    // CLIENT_CONFIG.newDisplacerParticles as read at this moment.
                    for (int i = 0; i < 20; ++i) {
                        double x = tpPos.m_252807_().f_82479_ + random.m_188583_() * 0.5D;
                        double y = tpPos.m_252807_().f_82480_ + random.m_188583_() * 0.5D;
                        double z = tpPos.m_252807_().f_82481_ + random.m_188583_() * 0.5D;
                        if (FromTheGroundUp.CLIENT_CONFIG.newDisplacerParticles.get()) {
                            level.m_8767_(FTGUParticles.WARP.get(), x, y, z, 1, 0, 0, 0, 0);
                        } else {
                            level.m_8767_(ParticleTypes.f_123760_, x, y, z, 1, 0, 0, 0, 0);
                        }
                    }
                } else {
                    level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), FTGUSoundEvents.DISPLACER_FAIL.get(), SoundSource.BLOCKS, 1, 1);
                }
            }

            // The follow-up tick runs the else branch and clears POWERED; without it, the flag
            // would stay set after the cycle.
            level.m_186460_(pos, this, 10);
        } else {
            level.m_7731_(pos, state.m_61124_(POWERED, false), 2);
        }
    }

    /**
     * Returns false at the first failing test, checking the block at relative before the target.
     * tpPos is recomputed with the same call as in m_213897_, so the two must change together. The
     * height test keeps tpPos.y between m_141937_() and m_151558_() - 1 inclusive.
     */
    public static boolean isTeleportable(Level level, BlockState state, BlockState tpState, BlockPos pos, int amount) {
        if (tpState.m_60811_() == PushReaction.BLOCK) return false;
        if (tpState.m_60800_(level, pos) == -1.0F) return false;
        if (tpState.m_60811_() == PushReaction.DESTROY) return false;
        if (tpState.m_155947_()) return false;
        if (tpState.m_60713_(Blocks.f_50080_) || tpState.m_60713_(Blocks.f_50723_)) return false;
        if (tpState.m_60795_()) return false;
        if (tpState.m_60713_(Blocks.f_50724_)) return false;
        if (tpState.m_60713_(Blocks.f_220863_)) return false;
        BlockPos tpPos = pos.m_5484_(state.m_61143_(f_52588_), amount);
        if (!level.m_8055_(tpPos).m_247087_()) return false;
        if (tpPos.m_123342_() < level.m_141937_() || tpPos.m_123342_() > level.m_151558_() - 1) return false;
        return level.m_6857_().m_61937_(tpPos);
    }

    protected boolean canTeleport(Level level, AABB aabb) {
        // Both corners shrink by 1.0E-7, so a face lying on a whole coordinate does not count: a
        // box from x 5.0 to 6.0 covers column 5 only, not 5 and 6.
        BlockPos minPos = BlockPos.m_274561_(aabb.f_82288_ + 1.0E-7D, aabb.f_82289_ + 1.0E-7D, aabb.f_82290_ + 1.0E-7D);
        BlockPos maxPos = BlockPos.m_274561_(aabb.f_82291_ - 1.0E-7D, aabb.f_82292_ - 1.0E-7D, aabb.f_82293_ - 1.0E-7D);
        // An unloaded span returns false at once; otherwise the loops stop at the first position
        // whose state passes m_60828_.
        if (level.m_46832_(minPos, maxPos)) {
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            for(int x = minPos.m_123341_(); x <= maxPos.m_123341_(); ++x) {
                for(int y = minPos.m_123342_(); y <= maxPos.m_123342_(); ++y) {
                    for(int z = minPos.m_123343_(); z <= maxPos.m_123343_(); ++z) {
                        mutableBlockPos.m_122178_(x, y, z);
                        BlockState blockstate = level.m_8055_(mutableBlockPos);
                        if (blockstate.m_60828_(level, mutableBlockPos)) {
                            return false;
                        }
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52588_, POWERED);
    }
}
