// Stand-in for Minecraft 1.20.1 EnderMan: a neutral mob that turns creepy when it gets a target, teleports, carries a block and shows portal particles.
package net.minecraft.world.entity.monster;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike vanilla, this stub overrides no hurt handling, so being hit, even by a projectile, never
 * makes it teleport, and it has no daytime teleport step.
 */
public class EnderMan extends Monster implements NeutralMob {
    /** DATA_CREEPY: angry with a target (screaming face). */
    private static final EntityDataAccessor<Boolean> f_32473_ = SynchedEntityData.m_135353_(EnderMan.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_STARED_AT = SynchedEntityData.m_135353_(EnderMan.class, EntityDataSerializers.f_135035_);
    /** DATA_CARRY_STATE: the carried block. */
    private static final EntityDataAccessor<Optional<BlockState>> DATA_CARRY_STATE = SynchedEntityData.m_135353_(EnderMan.class, EntityDataSerializers.OPTIONAL_BLOCK_STATE);
    private int lastStareSound = Integer.MIN_VALUE;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    /** registerGoals */
    @Override
    protected void m_8099_() {
        // Vanilla also registers a goal that freezes it while stared at, a random-look goal, an
        // Endermite target goal and an anger-reset goal; none of these is registered here.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new EndermanLeaveBlockGoal(this));
        this.f_21345_.m_25352_(11, new EndermanTakeBlockGoal(this));
        this.f_21346_.m_25352_(1, new EndermanLookForPlayerGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 7.0D).m_22268_(Attributes.f_22277_, 64.0D);
    }

    /** setTarget: a target makes it creepy, losing it calms it. */
    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // Vanilla also adds an attacking speed boost when a target is set and removes it when the
        // target is cleared; this stub changes only the synced flags.
        if (target == null) {
            this.f_19804_.m_135381_(f_32473_, false);
            this.f_19804_.m_135381_(DATA_STARED_AT, false);
        } else {
            this.f_19804_.m_135381_(f_32473_, true);
        }
        super.m_6710_(target);
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_CARRY_STATE, Optional.empty());
        this.f_19804_.m_135372_(f_32473_, false);
        this.f_19804_.m_135372_(DATA_STARED_AT, false);
    }

    /** playStareSound: at most every 400 ticks, heard only locally. */
    public void m_32528_() {
        if (this.f_19797_ >= this.lastStareSound + 400) {
            this.lastStareSound = this.f_19797_;
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20188_(), this.m_20189_(), SoundEvents.ENDERMAN_STARE, this.m_5720_(), 2.5F, 1.0F, false);
            }
        }
    }

    /** onSyncedDataUpdated */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (f_32473_.equals(key) && this.hasBeenStaredAt() && this.m_9236_().f_46443_) {
            this.m_32528_();
        }
        super.m_7350_(key);
    }

    /** addAdditionalSaveData */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.m_32530_() != null) {
            CompoundTag state = new CompoundTag();
            // Only the block's registry name is saved, so the carried state's properties are lost
            // and loading restores the block's default state; vanilla saves and reads the full
            // state.
            state.m_128359_("Name", BuiltInRegistries.BLOCK.getKey(this.m_32530_().m_60734_()).toString());
            tag.m_128365_("carriedBlockState", state);
        }
    }

    /** readAdditionalSaveData */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        BlockState state = null;
        if (tag.contains("carriedBlockState")) {
            Block block = BuiltInRegistries.BLOCK.get(new ResourceLocation(tag.getCompound("carriedBlockState").m_128461_("Name")));
            if (block != null && !block.m_49966_().m_60795_()) state = block.m_49966_();
        }
        this.m_32521_(state);
    }

    /** Vanilla standing eye height of an enderman. */
    @Override
    protected float hostEyeHeight() {
        return 2.55F;
    }

    /** isLookingAtMe: the player looks straight at the head and can see it. */
    boolean isLookingAtMe(Player player) {
        // A carved pumpkin worn by the player does not stop this check in this stub, unlike
        // vanilla, which returns false for it.
        Vec3 view = player.m_20252_(1.0F).m_82541_();
        Vec3 toMe = new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_());
        double dist = toMe.m_82553_();
        toMe = toMe.m_82541_();
        return view.m_82526_(toMe) > 1.0D - 0.025D / dist && player.m_142582_(this);
    }

    /** aiStep: portal particles around it on the client. */
    @Override
    public void m_8107_() {
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_() - 0.25D, this.m_20262_(0.5D),
                        (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
            }
        }
        super.m_8107_();
    }

    /** teleportTowards: a spot up to 16 blocks on the near side of the entity. */
    boolean m_32500_(Entity target) {
        AABB box = this.m_20191_();
        Vec3 dir = new Vec3(this.m_20185_() - target.m_20185_(), (box.f_82289_ + box.f_82292_) / 2.0D - target.m_20188_(), this.m_20189_() - target.m_20189_()).m_82541_();
        double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D - dir.f_82479_ * 16.0D;
        double y = this.m_20186_() + (double) (this.f_19796_.m_188503_(16) - 8) - dir.f_82480_ * 16.0D;
        double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D - dir.f_82481_ * 16.0D;
        return this.m_32543_(x, y, z);
    }

    /** teleport(DDD): only onto solid ground (not water) at or below the spot; sounds at the old place and the new one. */
    private boolean m_32543_(double x, double y, double z) {
        Level level = this.m_9236_();
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        while (pos.m_123342_() > level.m_141937_() && !level.m_8055_(pos).m_280296_()) pos = pos.m_7495_();
        BlockState ground = level.m_8055_(pos);
        // Water is judged by block id here, so a waterlogged solid block counts as ground; vanilla
        // refuses any ground whose fluid is water.
        boolean water = "minecraft:water".equals(String.valueOf(BuiltInRegistries.BLOCK.getKey(ground.m_60734_())));
        if (!ground.m_280296_() || water) return false;
        boolean moved = this.m_20984_(x, y, z, true);
        if (moved && !this.m_20067_()) {
            level.m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.ENDERMAN_TELEPORT, this.m_5720_(), 1.0F, 1.0F);
            this.m_5496_(SoundEvents.ENDERMAN_TELEPORT, 1.0F, 1.0F);
        }
        return moved;
    }

    /** getAmbientSound */
    @Override
    protected SoundEvent m_7515_() {
        return this.m_32531_() ? SoundEvents.ENDERMAN_SCREAM : SoundEvents.ENDERMAN_AMBIENT;
    }

    /** getHurtSound */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.ENDERMAN_HURT;
    }

    /** getDeathSound */
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.ENDERMAN_DEATH;
    }

    /** setCarriedBlock */
    public void m_32521_(@Nullable BlockState state) {
        this.f_19804_.m_135381_(DATA_CARRY_STATE, Optional.ofNullable(state));
    }

    /** getCarriedBlock */
    @Nullable
    public BlockState m_32530_() {
        return this.f_19804_.m_135370_(DATA_CARRY_STATE).orElse(null);
    }

    /** isCreepy */
    public boolean m_32531_() {
        return this.f_19804_.m_135370_(f_32473_);
    }

    private boolean hasBeenStaredAt() {
        return this.f_19804_.m_135370_(DATA_STARED_AT);
    }

    private void setBeingStaredAt() {
        this.f_19804_.m_135381_(DATA_STARED_AT, true);
    }

    /** requiresCustomPersistence: a carried block keeps it from despawning. */
    @Override
    public boolean m_8023_() {
        return super.m_8023_() || this.m_32530_() != null;
    }

    /** Vanilla EndermanLookForPlayerGoal (simplified): a player staring at it within 64 blocks marks it stared at, and becomes its target a few ticks later. */
    static class EndermanLookForPlayerGoal extends Goal {
        private final EnderMan enderman;
        private Player pending;
        private int aggroTime;

        EndermanLookForPlayerGoal(EnderMan enderman) {
            this.enderman = enderman;
        }

        @Override
        public boolean m_8036_() {
            if (this.enderman.m_5448_() != null) return false;
            Player player = this.enderman.m_9236_().m_45930_(this.enderman, 64.0D);
            this.pending = player != null && this.enderman.isLookingAtMe(player) ? player : null;
            return this.pending != null;
        }

        @Override
        public void m_8056_() {
            this.aggroTime = this.m_183277_(5);
            this.enderman.setBeingStaredAt();
        }

        @Override
        public boolean m_8045_() {
            return this.pending != null;
        }

        @Override
        public void m_8037_() {
            // The goal ends once the target is set; vanilla keeps ticking it to teleport away from
            // a close staring target or toward a far one.
            if (--this.aggroTime <= 0) {
                this.enderman.m_6710_(this.pending);
                this.pending = null;
            }
        }
    }

    /** Vanilla EndermanTakeBlockGoal: now and then picks up a holdable block next to it. */
    static class EndermanTakeBlockGoal extends Goal {
        private final EnderMan enderman;

        EndermanTakeBlockGoal(EnderMan enderman) {
            this.enderman = enderman;
        }

        @Override
        public boolean m_8036_() {
            // Vanilla also checks the mobGriefing game rule here, and m_8037_ only takes a block
            // that a ray clip from the enderman reaches.
            return this.enderman.m_32530_() == null && this.enderman.m_217043_().m_188503_(20) == 0;
        }

        @Override
        public void m_8037_() {
            Level level = this.enderman.m_9236_();
            int x = (int) Math.floor(this.enderman.m_20185_() - 2.0D + this.enderman.m_217043_().m_188500_() * 4.0D);
            int y = (int) Math.floor(this.enderman.m_20186_() + this.enderman.m_217043_().m_188500_() * 3.0D);
            int z = (int) Math.floor(this.enderman.m_20189_() - 2.0D + this.enderman.m_217043_().m_188500_() * 4.0D);
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = level.m_8055_(pos);
            if (state.m_204336_(BlockTags.ENDERMAN_HOLDABLE)) {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                this.enderman.m_32521_(state.m_60734_().m_49966_());
            }
        }
    }

    /** Vanilla EndermanLeaveBlockGoal: now and then puts the carried block down on solid ground next to it. */
    static class EndermanLeaveBlockGoal extends Goal {
        private final EnderMan enderman;

        EndermanLeaveBlockGoal(EnderMan enderman) {
            this.enderman = enderman;
        }

        @Override
        public boolean m_8036_() {
            return this.enderman.m_32530_() != null && this.enderman.m_217043_().m_188503_(2000) == 0;
        }

        @Override
        public void m_8037_() {
            Level level = this.enderman.m_9236_();
            int x = (int) Math.floor(this.enderman.m_20185_() - 1.0D + this.enderman.m_217043_().m_188500_() * 2.0D);
            int y = (int) Math.floor(this.enderman.m_20186_() + this.enderman.m_217043_().m_188500_() * 2.0D);
            int z = (int) Math.floor(this.enderman.m_20189_() - 1.0D + this.enderman.m_217043_().m_188500_() * 2.0D);
            BlockPos pos = new BlockPos(x, y, z);
            BlockState carried = this.enderman.m_32530_();
            // Vanilla also checks mobGriefing and refuses bedrock or a non-full block below, a
            // spot the block cannot survive on, and a spot holding an entity.
            if (carried != null && level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_()) {
                level.m_7731_(pos, carried, 3);
                this.enderman.m_32521_(null);
            }
        }
    }
}
