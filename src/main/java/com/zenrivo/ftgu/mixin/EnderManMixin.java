/*
 * Extends the vanilla EnderMan with a synced shattered flag, config-driven spawn setup,
 * replacement sounds and particles, and client animation states. At spawn, m_6518_ sets the flag
 * from biome tags and may give the mob a random block from a tag. The flag lives in synched data,
 * is saved and loaded under the "Shattered" key, and is read by the tick's teleport roll and by
 * m_6153_. Server events go out as the custom bytes TELEPORT, SCREAM and SPAWN, which m_7822_
 * turns into animation starts and particles, while m_8119_ drives the idle timers on the client.
 * Two teleport injections share tpFromX/Y/Z: the HEAD one records the start so the redirected
 * departure sound plays there.
 */
package com.zenrivo.ftgu.mixin;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.registry.FTGUParticles;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.registry.FTGUTags;
import com.zenrivo.ftgu.server.entity.accessor.EnderManAccessor;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EnderMan.class, priority = 2000)
public abstract class EnderManMixin extends Monster implements NeutralMob, EnderManAccessor {

    /**
     * The key for the shattered flag is registered against this mixin class. Its default of false
     * is set in FTGU$defineSynchedData, which has to run before isShattered or setShattered touch
     * it.
     */
    @Unique private static final EntityDataAccessor<Boolean> DATA_SHATTERED = SynchedEntityData.m_135353_(EnderManMixin.class, EntityDataSerializers.f_135035_);

    /**
     * These states are started from m_7822_ and setupAnimationStates and handed out by the
     * EnderManAccessor getters. Both of those paths only run on the client.
     */
    @Unique public final AnimationState idleAnimationState = new AnimationState();
    @Unique public final AnimationState creepyIdleAnimationState = new AnimationState();
    @Unique public final AnimationState screamAnimationState = new AnimationState();
    @Unique public final AnimationState teleportAnimationState = new AnimationState();

    /**
     * This vanilla synched key is compared in FTGU$onSyncedDataUpdated to detect when that entry
     * changes.
     */
    @Shadow @Final private static EntityDataAccessor<Boolean> f_32473_;

    @Shadow public abstract boolean m_32531_();
    @Shadow abstract boolean m_32500_(Entity pEntity);
    @Shadow public abstract void m_32521_(@Nullable BlockState pState);

    /**
     * These are countdowns in ticks. When one reaches zero, its animation restarts and the timer
     * reloads: 160 for idle and 40 for creepy idle.
     */
    @Unique private int idleAnimationTimeout = 0;
    @Unique private int creepyIdleAnimationTimeout = 0;

    /**
     * These event bytes are broadcast through the level and matched in m_7822_ before super is
     * called. Any superclass event using the same value would be swallowed by the custom branch.
     */
    @Unique private byte TELEPORT = 67;
    @Unique private byte SCREAM = 68;
    @Unique private byte SPAWN = 69;

    /**
     * The start position is captured at the HEAD of teleport(DDD)Z, before the mob moves, so
     * FTGU$replaceTeleportFromSound can place the departure sound where it left.
     */
    @Unique private double tpFromX;
    @Unique private double tpFromY;
    @Unique private double tpFromZ;

    protected EnderManMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Accessors that are not a ServerLevel skip all custom setup and only run the parent
        // logic.
        if (!(level instanceof ServerLevel)) {
            return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        }

        Holder<Biome> biome = level.m_204166_(this.m_20183_());

        // When the option is on, home-tagged biomes never give a shattered mob, safe-tagged biomes
        // give one 30% of the time (a random float below 0.3), and all others always do. When the
        // option is off, the flag keeps its synched default of false.
        if (FromTheGroundUp.COMMON_CONFIG.endermenSpawnAsShattered.get()) {
            if (biome.m_203656_(FTGUTags.ENDERMAN_HOME)) {
                this.setShattered(false);
            } else if (biome.m_203656_(FTGUTags.ENDERMAN_SAFE)) {
                this.setShattered(this.f_19796_.m_188501_() < 0.3);
            } else {
                this.setShattered(true);
            }
        }

        // This draws one random block from the ENDERMAN_HOLDING_SPAWN tag using the mob's own
        // random. If the tag yields nothing, the optional is empty and no block is handed out;
        // otherwise the block's default state is offered to selectBlockToSpawn.
        var optional = BuiltInRegistries.f_256975_
                .m_203431_(FTGUTags.ENDERMAN_HOLDING_SPAWN)
                .flatMap(element -> element.m_213653_(this.f_19796_))
                .map(Holder::m_203334_);
        optional.ifPresent(block -> this.selectBlockToSpawn(level, block.m_49966_()));
        // The parent spawn logic runs last, after the flag and held block are set.
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Each call rolls one float against a per-dimension chance. f_46430_ and f_46429_ each have
     * their own config value, and every other dimension uses the general one. The test is <=, so a
     * chance of 1.0 always hands the block over.
     */
    @Unique private void selectBlockToSpawn(ServerLevelAccessor level, BlockState blockState) {

        if (level.m_6018_().m_46472_().equals(Level.f_46430_)){
            if (f_19796_.m_188501_() <= FromTheGroundUp.COMMON_CONFIG.endermanSpawnHoldingBlocksChanceEnd.get()) {
                m_32521_(blockState);
            }
        } else if (level.m_6018_().m_46472_().equals(Level.f_46429_)) {
            if (f_19796_.m_188501_() <= FromTheGroundUp.COMMON_CONFIG.endermanSpawnHoldingBlocksChanceNether.get()) {
                m_32521_(blockState);
            }
        } else {
            if (f_19796_.m_188501_() <= FromTheGroundUp.COMMON_CONFIG.endermanSpawnHoldingBlocksChance.get()) {
                m_32521_(blockState);
            }
        }

    }

    /**
     * This intercepts every addGoal call inside registerGoals. When pickup and placing are
     * disabled, any goal whose fully qualified class name contains TakeBlock, LeaveBlock or
     * PlaceBlock is dropped, and all other goals are added unchanged. Because it is a substring
     * match, a name like "...$EndermanTakeBlockGoal" is skipped.
     */
    @Redirect(method = "registerGoals", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/goal/GoalSelector;addGoal(ILnet/minecraft/world/entity/ai/goal/Goal;)V"))
    private void ftgu$skipBlockPickupGoals(GoalSelector instance, int pPriority, Goal pGoal) {
        if (!FromTheGroundUp.COMMON_CONFIG.endermanAllowedToPickUpAndPlaceBlocks.get()) {
            String name = pGoal.getClass().getName();
            if (name.contains("TakeBlock") || name.contains("LeaveBlock") || name.contains("PlaceBlock")) {
                return;
            }
        }
        instance.m_25352_(pPriority, pGoal);
    }

    /**
     * Broadcasting SPAWN lets clients start the teleport animation when the mob appears. The
     * arrival sound uses half volume and the pitch from m_6100_.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.m_9236_().m_7605_(this, SPAWN);
        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
            this.m_5496_(FTGUSoundEvents.ENDERMAN_TELEPORT_TO.get(), 0.5F, this.m_6100_());
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Each tick where m_32531_ holds and a target exists rolls a chance to call m_32500_ on
        // that target, and shattered mobs use their own config value. Since the roll happens every
        // tick, a chance of 0.05 averages one attempt per 20 ticks.
        if (m_32531_() && m_5448_() != null) {
            if (this.isShattered()) {
                if (this.f_19796_.m_188501_() <= FromTheGroundUp.COMMON_CONFIG.shatteredEndermenFightingTeleportChance.get()) {
                    this.m_32500_(this.m_5448_());
                }
            } else if (this.f_19796_.m_188501_() <= FromTheGroundUp.COMMON_CONFIG.endermenFightingTeleportChance.get()) {
                this.m_32500_(this.m_5448_());
            }
        }

        // Fight sounds and animation timers only run on the client side.
        if (this.m_9236_().f_46443_) {

            if (FromTheGroundUp.CLIENT_CONFIG.endermanFightSoundsEnabled.get()){
                // nextInt(40) == 0 gives a 1-in-40 chance per tick for the scatter sound, and the
                // aura check below gives 1 in 20. Both require m_32531_ and take their pitch from
                // m_188505_ on the mob's random.
                if (m_9236_().f_46441_.m_188503_(40) == 0 && m_32531_()) {
                    FromTheGroundUp.PROXY.playClientSoundEvent(
                            FTGUSoundEvents.ENDERMAN_SCATTER.get(),
                            this.m_5720_(),
                            1.0F,
                            1.0F,
                            this.f_19796_.m_188505_()
                    );
                }

                if (this.m_9236_().f_46441_.m_188503_(20) == 0 && this.m_32531_()) {
                    FromTheGroundUp.PROXY.playClientSoundEvent(
                            FTGUSoundEvents.ENDERMAN_AURA.get(),
                            this.m_5720_(),
                            1.0F,
                            1.0F,
                            this.f_19796_.m_188505_()
                    );
                }
            }

            setupAnimationStates();
        }
    }

    /**
     * When pickup is disabled, this cancels EnderMan's own check and returns Monster's m_8023_
     * result instead.
     */
    @Inject(method = "requiresCustomPersistence", at = @At("HEAD"), cancellable = true)
    private void FTGU$requiresCustomPersistence(CallbackInfoReturnable<Boolean> cir) {
        if (!FromTheGroundUp.COMMON_CONFIG.endermanAllowedToPickUpAndPlaceBlocks.get()) {
            cir.setReturnValue(super.m_8023_());
        }
    }

    /**
     * This replaces each addParticle call in aiStep. With new particles on, each call has a 10%
     * chance to spawn WARP at m_20208_(2.0D), m_20187_() minus 0.25 and m_20262_(2.0D), keeping
     * the original velocity. With new particles off, the original call passes through unchanged.
     */
    @Redirect(method = "aiStep",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;addParticle(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)V"))
    private void FTGU$replaceIdleParticle(Level level,
                                          ParticleOptions original,
                                          double x, double y, double z,
                                          double dx, double dy, double dz) {

        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanParticles.get()) {
            if (this.f_19796_.m_188501_() < 0.1D) {
                level.m_7106_(FTGUParticles.WARP.get(),
                        this.m_20208_(2.0D),
                        this.m_20187_() - 0.25D,
                        this.m_20262_(2.0D),
                        dx, dy, dz);
            }
        } else level.m_7106_(original, x, y, z, dx, dy, dz);
    }

    /**
     * At TAIL, the vanilla keys are already defined when the shattered key is added with a default
     * of false.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void FTGU$defineSynchedData(CallbackInfo ci) {
        this.f_19804_.m_135372_(DATA_SHATTERED, false);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void FTGU$readAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        // This reads the same "Shattered" key that FTGU$addAdditionalSaveData writes.
        this.setShattered(pCompound.m_128471_("Shattered"));
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void FTGU$addAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        pCompound.m_128379_("Shattered", this.isShattered());
    }

    @Override
    public boolean isShattered() {
        return this.f_19804_.m_135370_(DATA_SHATTERED);
    }

    public void setShattered(boolean shattered) {
        this.f_19804_.m_135381_(DATA_SHATTERED, shattered);
    }

    @Inject(method = "teleport(DDD)Z", at = @At("RETURN"))
    private void FTGU$afterTeleport(CallbackInfoReturnable<Boolean> cir) {
        // This only fires on the server and only when teleport returned true, so failed attempts
        // broadcast nothing.
        if (!this.m_9236_().f_46443_ && cir.getReturnValue()) this.m_9236_().m_7605_(this, TELEPORT);
    }

    @Inject(at = @At("HEAD"), method = "onSyncedDataUpdated")
    private void FTGU$onSyncedDataUpdated(EntityDataAccessor<?> pKey, CallbackInfo ci) {
        // This runs before vanilla handling whenever the f_32473_ entry changes and m_32531_ is
        // now true, and it broadcasts SCREAM. On the server, unless m_20067_ holds, it plays the
        // aggro sound to all players (null player) at volume 2.5, then the scream through
        // m_216990_.
        if (f_32473_.equals(pKey) && this.m_32531_()) {
            this.m_9236_().m_7605_(this, SCREAM);
            if (!this.m_9236_().f_46443_ && !this.m_20067_() && FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
                this.m_9236_().m_6263_(null, m_20185_(), m_20188_(), m_20189_(), FTGUSoundEvents.ENDERMAN_AGGRO.get(), this.m_5720_(), 2.5F, 1.0F);
                this.m_216990_(FTGUSoundEvents.ENDERMAN_SCREAM.get());
            }
        }
    }

    @Override
    protected void m_6153_() {
        super.m_6153_();
        if (FromTheGroundUp.COMMON_CONFIG.shatteredEndermenReleaseDragonBreath.get()) {
            // The check against f_20919_ == 1 limits this to one tick, so a single cloud is
            // spawned per death.
            if (this.f_20919_ == 1) {
                if(this.isShattered()){
                    if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) m_5496_(FTGUSoundEvents.ENDERMAN_RELEASE_BREATH.get(), 1.0F, 1.0F);
                    AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_() - 0.25D, this.m_20189_());
                    areaeffectcloud.m_19718_(this);
                    areaeffectcloud.m_19724_(ParticleTypes.f_123799_);
                    areaeffectcloud.m_19712_(0.5F);
                    areaeffectcloud.m_19734_(200);
                    // m_19738_ receives (2.5 - m_19743_()) / m_19748_(). If those return the 0.5
                    // and 200 set just above, the result is 2.0 / 200 = 0.01.
                    areaeffectcloud.m_19738_((2.5F - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
                    areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19602_, 1, 1));
                    this.m_9236_().m_7967_(areaeffectcloud);
                }
            }
        }
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        // With new sounds on, the vanilla footstep is replaced by a quiet custom step at volume
        // 0.15.
        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) m_5496_(FTGUSoundEvents.ENDERMAN_STEP.get(), 0.15F, 1.0F);
        else super.m_7355_(pPos, pState);
    }

    @Inject(method = "teleport(DDD)Z", at = @At("HEAD"))
    private void FTGU$captureTeleportFrom(double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
        this.tpFromX = this.m_20185_();
        this.tpFromY = this.m_20186_();
        this.tpFromZ = this.m_20189_();
    }

    @Redirect(
            method = "teleport(DDD)Z",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;playSound(Lnet/minecraft/world/entity/player/Player;DDDLnet/minecraft/sounds/SoundEvent;Lnet/minecraft/sounds/SoundSource;FF)V")
    )
    private void FTGU$replaceTeleportFromSound(Level level, Player player,
                                               double x, double y, double z,
                                               SoundEvent original,
                                               SoundSource category,
                                               float volume, float pitch) {
        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
            // This plays at the position captured by FTGU$captureTeleportFrom in the same teleport
            // call, not at the coordinates vanilla passed.
            level.m_6263_(player, this.tpFromX, this.tpFromY, this.tpFromZ,
                    FTGUSoundEvents.ENDERMAN_TELEPORT_FROM.get(),
                    category, volume, pitch);
        } else {
            level.m_6263_(player, x, y, z, original, category, volume, pitch);
        }
    }

    @Redirect(
            method = "teleport(DDD)Z",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/monster/EnderMan;playSound(Lnet/minecraft/sounds/SoundEvent;FF)V")
    )
    private void FTGU$replaceTeleportToSound(EnderMan self, SoundEvent original, float volume, float pitch) {
        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
            // The arrival sound is swapped out, keeping vanilla's volume and pitch.
            self.m_5496_(FTGUSoundEvents.ENDERMAN_TELEPORT_TO.get(), volume, pitch);
        } else {
            self.m_5496_(original, volume, pitch);
        }
    }

    @Redirect(
            method = "playStareSound",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;playLocalSound(DDDLnet/minecraft/sounds/SoundEvent;Lnet/minecraft/sounds/SoundSource;FFZ)V")
    )
    private void FTGU$suppressVanillaStare(Level level,
                                           double x, double y, double z,
                                           SoundEvent original,
                                           SoundSource src,
                                           float vol, float pitch, boolean distanceDelay) {
        // With new sounds on, the vanilla stare sound is dropped, and nothing here plays in its
        // place.
        if (!FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
            level.m_7785_(x, y, z, original, src, vol, pitch, distanceDelay);
        }
    }

    @Override
    public void m_7822_(byte b) {
        // Byte 46 is swallowed entirely while new particles are enabled. Each custom byte starts
        // its animation at the current tick count and returns without reaching super.
        if (b == 46 && FromTheGroundUp.CLIENT_CONFIG.newEndermanParticles.get()) return;

        if (b == TELEPORT) {
            this.teleportAnimationState.m_216977_(this.f_19797_);
            if (FromTheGroundUp.CLIENT_CONFIG.endermanTeleportParticleEnabled.get()) {
                // One particle spawns at the mob's feet with zero velocity, choosing the remodel
                // variant when endermanRemodel is set.
                if (FromTheGroundUp.CLIENT_CONFIG.endermanRemodel.get()) this.m_9236_().m_7106_(FTGUParticles.ENDERMAN_REMODEL_TELEPORT.get(),
                        this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
                else this.m_9236_().m_7106_(FTGUParticles.ENDERMAN_TELEPORT.get(),
                        this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
            }
            return;
        }

        if (b == SPAWN) {
            // SPAWN reuses the teleport animation but spawns no particle.
            this.teleportAnimationState.m_216977_(this.f_19797_);
            return;
        }

        if (b == SCREAM) {
            this.screamAnimationState.m_216977_(this.f_19797_);
            return;
        }

        super.m_7822_(b);
    }

    /**
     * Only the state that matches m_32531_ runs, and the other is stopped. Set to 160, the idle
     * timer counts down to 0 over the next 160 ticks and restarts on the 161st, giving a cycle of
     * 161 ticks, or 41 for creepy idle. Timers are not reset on a switch, so the next restart
     * waits for whatever countdown remains.
     */
    private void setupAnimationStates() {
        if (!m_32531_()) {
            if (this.idleAnimationTimeout == 0) {
                this.idleAnimationTimeout = 160;
                this.idleAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.idleAnimationTimeout;
            }
        } else {
            this.idleAnimationState.m_216973_();
        }
        if (m_32531_()) {
            if (this.creepyIdleAnimationTimeout == 0) {
                this.creepyIdleAnimationTimeout = 40;
                this.creepyIdleAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.creepyIdleAnimationTimeout;
            }
        } else {
            this.creepyIdleAnimationState.m_216973_();
        }
    }

    @Inject(method = "getAmbientSound", at = @At("HEAD"), cancellable = true)
    private void FTGU$getAmbientSound(CallbackInfoReturnable<SoundEvent> cir) {
        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
            // This cancels vanilla, returning the scream sound while m_32531_ holds and the idle
            // sound otherwise.
            cir.setReturnValue(m_32531_() ? FTGUSoundEvents.ENDERMAN_SCREAM.get()
                    : FTGUSoundEvents.ENDERMAN_IDLE.get());
        }
    }

    @Inject(method = "getDeathSound", at = @At("HEAD"), cancellable = true)
    private void FTGU$getDeathSound(CallbackInfoReturnable<SoundEvent> cir) {
        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
            // The death and hurt sounds below are replaced only while newEndermanSounds is on;
            // otherwise vanilla runs.
            cir.setReturnValue(FTGUSoundEvents.ENDERMAN_DEATH.get());
        }
    }

    @Inject(method = "getHurtSound", at = @At("HEAD"), cancellable = true)
    private void FTGU$getHurtSound(CallbackInfoReturnable<SoundEvent> cir) {
        if (FromTheGroundUp.CLIENT_CONFIG.newEndermanSounds.get()) {
            cir.setReturnValue(FTGUSoundEvents.ENDERMAN_HURT.get());
        }
    }

    /**
     * The getters return the live fields, so callers see the same states that m_7822_ and
     * setupAnimationStates change.
     */
    @Override
    public AnimationState getIdleAnimationState() {
        return idleAnimationState;
    }

    @Override
    public AnimationState getCreepyIdleAnimationState() {
        return creepyIdleAnimationState;
    }

    @Override
    public AnimationState getTeleportAnimationState() {
        return teleportAnimationState;
    }

    @Override
    public AnimationState getScreamAnimationState() {
        return screamAnimationState;
    }

}
