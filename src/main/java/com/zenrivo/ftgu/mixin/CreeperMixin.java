/*
 * Changes creeper behaviour: its goals, spawn flags, explosion, movement, sounds and animations,
 * with most of it gated by config options read at the moment each hook runs. Two synced booleans,
 * lichen and noticed, are registered in defineSynchedData and saved under "Lichen" and "Noticed".
 * The noticed flag drives the idle sound, step sounds, spore particles and a movement attribute.
 * The tick hook sets noticed when a targeted player looks toward the creeper with line of sight,
 * and clears it when the target is lost. When replacement is enabled, the explosion hook cancels
 * explodeCreeper and instead pushes and damages nearby entities through shockwaveEntities and
 * turns collapsible blocks into falling blocks. Byte ids sent through m_7605_ on swell changes and
 * on being noticed are handled in m_7822_ to drive the two animation states that the
 * CreeperAccessor getters return.
 */
package com.zenrivo.ftgu.mixin;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.client.particle.SporeParticleOptions;
import com.zenrivo.ftgu.client.screen.ScreenShakeEvent;
import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.registry.FTGUParticles;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.registry.FTGUTags;
import com.zenrivo.ftgu.server.entity.ExplodeAnimationState;
import com.zenrivo.ftgu.server.entity.accessor.CreeperAccessor;
import com.zenrivo.ftgu.server.entity.goal.CreeperHissAndRunFromCatsGoal;
import com.zenrivo.ftgu.server.entity.goal.CreeperOinkAtPigsGoal;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.SnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Creeper.class)
public abstract class CreeperMixin extends Monster implements PowerableMob, CreeperAccessor {
    /**
     * f_32272_ is multiplied by the fall radius config to size the collapse scan, and f_32270_ is
     * what getSwell returns and must be 0 for the noticed idle sound.
     */
    @Shadow private int f_32272_;
    @Shadow private int f_32270_;

    /**
     * Its value is compared with lastSwellDir each tick and read at the head of setSwellDir to
     * detect transitions to 1 or -1.
     */
    @Shadow public abstract int m_32310_();


    @Shadow public abstract boolean m_32311_();

    @Shadow public abstract void m_32312_();

    @Shadow protected abstract void m_32316_();
    /**
     * Both flags are registered with default false in defineSynchedData and written to save data,
     * so each creeper keeps its own values through SynchedEntityData.
     */
    @Unique private static final EntityDataAccessor<Boolean> DATA_LICHEN = SynchedEntityData.m_135353_(CreeperMixin.class, EntityDataSerializers.f_135035_);
    @Unique private static final EntityDataAccessor<Boolean> DATA_NOTICED = SynchedEntityData.m_135353_(CreeperMixin.class, EntityDataSerializers.f_135035_);
    @Unique public final ExplodeAnimationState explodeAnimationState = new ExplodeAnimationState();
    @Unique public final AnimationState noticedAnimationState = new AnimationState();
    /**
     * Event ids sent through m_7605_ and matched in m_7822_; a matching id returns before
     * super.m_7822_ runs, so these must not collide with ids the superclass handles.
     */
    @Unique private byte EXPLODE = 67;
    @Unique private byte STOP_EXPLODE = 68;
    @Unique private byte NOTICED = 69;

    /**
     * Last value of m_32310_() seen while newCreeperSounds is on; starting at -1 means a first
     * reading of -1 plays no defuse sound.
     */
    @Unique private int lastSwellDir = -1;

    protected CreeperMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Runs after all goals are registered, adding the oink goal at priority 5. The config is read
     * once per creeper here, so toggling it only affects creepers whose goals are registered
     * afterwards.
     */
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void addCustomGoals(CallbackInfo ci) {
        Creeper creeper = (Creeper) (Object) this;
        if (FromTheGroundUp.COMMON_CONFIG.creeperOinkAtPigs.get()) {
            creeper.f_21345_.m_25352_(5, new CreeperOinkAtPigsGoal(creeper, 1.0D, 8.0F));
        }
    }

    /**
     * Every addGoal call inside registerGoals passes through here. With creeperHissAndRunFromCats
     * on, an AvoidEntityGoal whose avoided class is exactly Cat or Ocelot is swapped for the hiss
     * goal at the same priority. The check compares classes by identity, so an avoid goal for a
     * subclass is kept; every other goal is added unchanged.
     */
    @Redirect(method = "registerGoals", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/goal/GoalSelector;addGoal(ILnet/minecraft/world/entity/ai/goal/Goal;)V"))
    private void ftgu$ReplaceCatGoals(GoalSelector instance, int priority, Goal goal) {
        if (FromTheGroundUp.COMMON_CONFIG.creeperHissAndRunFromCats.get()) {
            if (goal instanceof AvoidEntityGoal<?> avoidGoal) {
                Class<?> targetClass = ((AvoidEntityGoalAccessor) avoidGoal).getAvoidClass();

                if (targetClass == Cat.class || targetClass == Ocelot.class) {
                    instance.m_25352_(priority, new CreeperHissAndRunFromCatsGoal((Creeper)(Object)this, 1.0D, 12.0F));
                    return; // important: DO NOT call original addGoal
                }
            }
        }

        // fall back to original behavior
        instance.m_25352_(priority, goal);
    }

    /**
     * Only on a ServerLevel: if the block state from m_20075_() is in BlockTags.f_13061_ or the
     * Forge ores tag, the creeper is flagged lichen before super runs. Either way the result of
     * super is returned.
     */
    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        if (!(level instanceof ServerLevel)) return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        if(m_20075_().m_204336_(BlockTags.f_13061_) || m_20075_().m_204336_(Tags.Blocks.ORES)) setLichen(true);
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }


    /**
     * Screen shake is requested whenever its own config is on, even when the unreplaced explosion
     * then runs. With creeperExplosionReplace on, the rest of explodeCreeper is cancelled and the
     * steps below run in its place.
     */
    @Inject(method = "explodeCreeper", at = @At("HEAD"), cancellable = true)
    private void ftgu$explodeCreeper(CallbackInfo ci) {
        if (FromTheGroundUp.COMMON_CONFIG.creeperExplosionScreenShake.get()) FromTheGroundUp.PROXY.screenShake(new ScreenShakeEvent(m_20182_(), 30, 0.75F, 10F, true));

        if (FromTheGroundUp.COMMON_CONFIG.creeperExplosionReplace.get()) {
            ci.cancel();

            // power is a config radius chosen by m_7090_(), and radius only bounds the scan cube.
            // Example: f_32272_ = 3 and power = 2 give radius 6, a 13x13x13 cube, yet the distSq
            // test keeps only offsets with dx²+dy²+dz² ≤ 4.
            int power = this.m_7090_() ? FromTheGroundUp.COMMON_CONFIG.chargedCreeperFallExplosionRadius.get() : FromTheGroundUp.COMMON_CONFIG.creeperFallExplosionRadius.get();
            int radius = (int) Math.ceil(this.f_32272_ * power);
            BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();
            this.m_9236_().m_220400_(this, GameEvent.f_157812_, this.m_20182_());
            // The pitch adds the difference of two random draws, so it centres on 1.5 x 0.7 =
            // 1.05.
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.BLOCKS, 3.0F, (1.5F + (this.m_9236_().f_46441_.m_188501_() - this.m_9236_().f_46441_.m_188501_()) * 0.2F) * 0.7F);

            // Particles are only sent from a ServerLevel, so this step spawns none when the level
            // is a client level.
            if (m_9236_() instanceof ServerLevel serverLevel) {
                if (FromTheGroundUp.CLIENT_CONFIG.newCreeperExplosionParticle.get()) {
                    serverLevel.m_8767_(FTGUParticles.SHOCKWAVE.get(), m_20185_(), m_20186_() + 0.5, m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.05D);
                    serverLevel.m_8767_(EmberParticleOptions.SPORE, m_20185_(), m_20186_() + 0.5, m_20189_(), 15, 0.0D, 0.0D, 0.0D, 3.0D);
                    serverLevel.m_8767_(EmberParticleOptions.EMBER_1, m_20185_(), m_20186_() + 0.5, m_20189_(), 10, 0.0D, 0.0D, 0.0D, 3.0D);
                    serverLevel.m_8767_(EmberParticleOptions.EMBER_2, m_20185_(), m_20186_() + 0.5, m_20189_(), 10, 0.0D, 0.0D, 0.0D, 3.0D);
                    serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 3, 0.1F, 0.1F, 0.1F, 0.05D);
                    serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 10, 0.1F, 0.1F, 0.1F, 0.05D);
                }
                else serverLevel.m_8767_(ParticleTypes.f_123812_, m_20185_(), m_20186_() + 0.5, m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.05D);
            }

            // A creeper with m_7090_() true and the miniboss option on pushes harder (5.0) without
            // damage and summons a CHARGED_CREEPER at m_20183_(). Any other creeper pushes at 1.5
            // and deals damage.
            if (FromTheGroundUp.COMMON_CONFIG.newChargedCreeperMiniboss.get() && m_9236_() instanceof ServerLevel serverLevel && m_7090_()) {
                shockwaveEntities(5.0f, false);
                FTGUEntityType.CHARGED_CREEPER.get().m_262496_(serverLevel, this.m_20183_(), MobSpawnType.MOB_SUMMONED);
            }
            else shockwaveEntities(1.5f, true);

            // Block collapse is skipped while m_20072_() is true. Offsets are taken from the
            // floored entity position, and each cell within power blocks whose state is in
            // CREEPER_CAN_COLLAPSE and whose block below passes m_247087_() becomes a falling
            // block.
            if(!m_20072_()) {
                for(int dx = -radius; dx <= radius; dx++) {
                    for(int dy = -radius; dy <= radius; dy++) {
                        for(int dz = -radius; dz <= radius; dz++) {
                            double distSq = dx*dx + dy*dy + dz*dz;
                            if(distSq > power*power) continue;
                            mpos.m_122178_((int)Math.floor(this.m_20185_()) + dx, (int)Math.floor(this.m_20186_()) + dy, (int)Math.floor(this.m_20189_()) + dz);
                            BlockState state = this.m_9236_().m_8055_(mpos);
                            if(state.m_204336_(FTGUTags.CREEPER_CAN_COLLAPSE) && this.m_9236_().m_8055_(mpos.m_7495_()).m_247087_()) {
                                // A SnowyDirtBlock with its f_56637_ property true has it set to
                                // false before it falls.
                                if (state.m_60734_() instanceof SnowyDirtBlock && state.m_61143_(SnowyDirtBlock.f_56637_))
                                    state = state.m_61124_(SnowyDirtBlock.f_56637_, false);

                                // posToClear is taken from mpos because mpos is overwritten on the
                                // next iteration, while this position goes to both the particle
                                // and falling block calls.
                                BlockPos posToClear = mpos.m_7949_();
                                if (m_9236_() instanceof ServerLevel blockLevel)
                                    blockLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state), posToClear.m_123341_(), posToClear.m_123342_(), posToClear.m_123343_(), 10, 1.0D, 1.0D, 1.0D, 0.05D);

                                FallingBlockEntity.m_201971_(this.m_9236_(), posToClear, state);
                            }
                        }
                    }
                }
            }

            this.f_20890_ = true;
            m_146870_();
            this.m_32316_();
        }
    }

    /**
     * Pushes and optionally damages entities in the bounding box grown by a config radius, scaled
     * by a linear falloff that reaches 0 at that radius. Because the area is a box, entities in
     * its corners farther than radius get falloff 0: zero knockback strength and, since damage
     * must exceed 0, no damage. Example: radius 4, entity 1 block away, m_7090_() true: falloff
     * 0.75, knockback pushAmount x 0.75, damage 100 x 0.75 = 75.
     */
    @Unique
    public void shockwaveEntities(float pushAmount, boolean dealDamage) {
        double radius = this.m_7090_() ? FromTheGroundUp.COMMON_CONFIG.chargedCreeperExplosionRadius.get() : FromTheGroundUp.COMMON_CONFIG.creeperExplosionRadius.get();

        AABB pushArea = this.m_20191_().m_82400_(radius);
        List<Entity> pushableEntities = this.m_9236_().m_45933_(this, pushArea);
        // Entities for which m_6094_() is false or m_20159_() is true are neither pushed, damaged
        // nor chained.
        pushableEntities.removeIf(candidate -> !candidate.m_6094_() || candidate.m_20159_());

        Vec3 center = this.m_20182_();
        // 50 damage at the centre, doubled when m_7090_() is true.
        float baseDamage = 50.0F * (this.m_7090_() ? 2 : 1);

        for (Entity entity : pushableEntities) {
            Vec3 diff = entity.m_20182_().m_82546_(center);
            double dist = diff.m_82553_();

            Vec3 pushDir;
            if (dist <= 1e-6) {
                // If directly on top, choose a random horizontal direction.
                double rx = this.f_19796_.m_188500_() - 0.5;
                double rz = this.f_19796_.m_188500_() - 0.5;
                Vec3 rand = new Vec3(rx, 0.0, rz);
                pushDir = rand.m_82541_();
                // Forced to 0 so the falloff below is exactly 1, full strength.
                dist = 0.0;
            } else {
                pushDir = diff.m_82490_(1.0 / dist);
            }

            double falloff = Math.max(0.0, 1.0 - (dist / radius));

            if (entity instanceof LivingEntity living) {
                // Horizontal knockback, weaker further from the center
                if (FromTheGroundUp.COMMON_CONFIG.creeperExplosionKnockbackEntities.get()) {
                    float kbStrength = (float) (pushAmount * falloff);
                    // Knockback pushes away from the given x/z, so the direction is negated to push outwards.
                    living.m_147240_(kbStrength, -pushDir.f_82479_, -pushDir.f_82481_);
                    living.f_19864_ = true; // notify client of movement event
                }

                // Damage if requested
                if (dealDamage) {
                    float damage = (float) (baseDamage * falloff);
                    if (damage > 0.0F) {
                        living.m_6469_(this.m_269291_().m_269036_(this, this), damage);
                    }
                }
            }
            // Optionally chain all creepers inside the range
            if (FromTheGroundUp.COMMON_CONFIG.creeperExplosionChainReaction.get() && entity instanceof Creeper creeper) {
                // Every Creeper in range gets m_32312_() when the chain option is on, independent
                // of dealDamage and of the knockback option.
                creeper.m_32312_();
            }
        }
    }

    @Inject(method = "tick", at=@At("HEAD"))
    private void FTGU$tick(CallbackInfo ci) {
        LivingEntity target = this.m_5448_();

        // With sprinting allowed, the creeper's m_20142_() state copies its target's each tick,
        // and is reset to false once it has no target.
        if (FromTheGroundUp.COMMON_CONFIG.canCreepersSprint.get()) {
            if (target != null && this.m_20142_() != target.m_20142_())
                this.m_6858_(target.m_20142_());
            if (target == null && this.m_20142_())
                this.m_6858_(false);
        }

        if (FromTheGroundUp.COMMON_CONFIG.doCreepersSneakUpOnTarget.get()) {

            // While noticed, a single spore particle is sent on ticks where f_19796_.m_188503_(40)
            // returns 0.
            if (hasBeenNoticed() && f_19796_.m_188503_(40) == 0 && m_9236_() instanceof ServerLevel serverLevel)
                serverLevel.m_8767_(SporeParticleOptions.SPORE, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 1, 0.0D, 0.0D, 0.0D, 3.0D);


            if (target != null) {
                boolean hasLineOfSight = this.m_142582_(target);
                boolean inView = false;

                // Only a Player target can set inView; for any other target it stays false, so the
                // creeper is never noticed by it. With both vectors normalised, dot > 0.5 means
                // the creeper lies within 60 degrees of where the player looks.
                if (target instanceof Player player) {
                    Vec3 playerLook = player.m_20154_().m_82541_();
                    Vec3 toCreeper = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    double dot = playerLook.m_82526_(toCreeper);
                    inView = dot > 0.5;
                }

                // The sound, the upward m_246865_ push and the NOTICED event fire only on the
                // transition, because once the flag is set this branch is skipped.
                if (!hasBeenNoticed() && hasLineOfSight && inView) {
                    setNoticed(true);
                    m_5496_(FTGUSoundEvents.CREEPER_NOTICE.get(), 1.5f, m_6100_());
                    m_246865_(new Vec3(0.0, 0.25, 0.0));
                    this.f_19864_ = true;
                    this.m_9236_().m_7605_(this, NOTICED);
                }

                // Attributes.f_22279_ is held at 0.15 while unnoticed and at 0.25 once noticed;
                // the inequality checks avoid setting it again every tick.
                if (!hasBeenNoticed() && m_21051_(Attributes.f_22279_).m_22135_() != 0.15F) {
                    m_21051_(Attributes.f_22279_).m_22100_(0.15f);
                }

                if (hasBeenNoticed() && m_21051_(Attributes.f_22279_).m_22135_() != 0.25) {
                    m_21051_(Attributes.f_22279_).m_22100_(0.25f);
                }
            } else {
                // Losing the target clears noticed and restores 0.25, so the creeper must be
                // spotted again for its next target.
                if (hasBeenNoticed())
                    setNoticed(false);
                if (m_21051_(Attributes.f_22279_).m_22135_() != 0.25)
                    m_21051_(Attributes.f_22279_).m_22100_(0.25f);
            }
        }
        // While m_6060_() is true and m_7090_() is false, m_32312_() is called on every such tick.
        if (FromTheGroundUp.COMMON_CONFIG.creepersExplodeWhenOnFire.get()) if (m_6060_() && !m_7090_()) m_32312_();

        if (FromTheGroundUp.CLIENT_CONFIG.newCreeperSounds.get()) {
            // Plays CREEPER_DEFUSE once when m_32310_() turns negative from a different value
            // while m_32311_() is false. Example: 1 then -1 plays it; a following -1 equals
            // lastSwellDir and plays nothing.
            if (this.m_32310_() < 0 && lastSwellDir != this.m_32310_() && !m_32311_())
                this.m_216990_(FTGUSoundEvents.CREEPER_DEFUSE.get());

            lastSwellDir = this.m_32310_();
        }
    }


    /**
     * With chargedCreepersImmuneToFire on, the result is exactly m_7090_(), so a creeper with
     * m_7090_() false returns false even where super would return true.
     */
    @Override public boolean m_5825_() {
        if (FromTheGroundUp.COMMON_CONFIG.chargedCreepersImmuneToFire.get())
            return this.m_7090_();
        return super.m_5825_();
    }

    /**
     * Super runs directly only when both options are off. With newCreeperSounds, an unnoticed
     * creeper with sneaking enabled plays the quiet CREEPER_STEP only when m_188499_() is true,
     * and every other case plays CREEPER_STEP_NOTICED. Without it, that unnoticed creeper plays
     * the normal step only when m_188501_() is below 0.2.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        if (!FromTheGroundUp.COMMON_CONFIG.doCreepersSneakUpOnTarget.get() && !FromTheGroundUp.CLIENT_CONFIG.newCreeperSounds.get()) {
            super.m_7355_(pos, state);
            return;
        }

        if (FromTheGroundUp.CLIENT_CONFIG.newCreeperSounds.get()) {
            if (FromTheGroundUp.COMMON_CONFIG.doCreepersSneakUpOnTarget.get() && !hasBeenNoticed()) {
                if (f_19796_.m_188499_())
                    m_5496_(FTGUSoundEvents.CREEPER_STEP.get(), 0.15F, 1.0F);
            }
            else
                m_5496_(FTGUSoundEvents.CREEPER_STEP_NOTICED.get(), 0.15F, 1.0F);
        }
        else {
            if (FromTheGroundUp.COMMON_CONFIG.doCreepersSneakUpOnTarget.get() && !hasBeenNoticed()) {
                if (f_19796_.m_188501_() < 0.2F)
                    super.m_7355_(pos, state);
            }
            else
                super.m_7355_(pos, state);
        }
    }

    /**
     * Reads the sprint config on each call, so a change applies to creepers already spawned.
     */
    public boolean m_264410_() {
        return FromTheGroundUp.COMMON_CONFIG.canCreepersSprint.get();
    }


    /**
     * Only the playSound call inside tick is redirected; with newCreeperSounds on, its sound,
     * volume and pitch are ignored and CREEPER_FUSE plays at volume 2.0, pitch 1.0.
     */
    @Redirect(method = "tick", at=@At(value = "INVOKE", target = "Lnet/minecraft/world/entity/monster/Creeper;playSound(Lnet/minecraft/sounds/SoundEvent;FF)V"))
    private void FTGU$playPrimed(Creeper instance, SoundEvent soundEvent, float volume, float pitch) {
        if (FromTheGroundUp.CLIENT_CONFIG.newCreeperSounds.get())
            instance.m_5496_(FTGUSoundEvents.CREEPER_FUSE.get(), 2.0F, 1.0F);
        else
            instance.m_5496_(soundEvent, volume, pitch);
    }

    /**
     * A noticed creeper whose getSwell() is 0 uses CREEPER_IDLE while sneaking is enabled;
     * otherwise super's sound is returned, which may be null.
     */
    @Override
    protected @Nullable SoundEvent m_7515_() {
        if (FromTheGroundUp.COMMON_CONFIG.doCreepersSneakUpOnTarget.get())
            if (hasBeenNoticed() && f_32270_ == 0)
                return FTGUSoundEvents.CREEPER_IDLE.get();
        return super.m_7515_();
    }

    /**
     * Sets the return value at the head when newCreeperSounds is on, so the method body then does
     * not run; otherwise it runs as usual.
     */
    @Inject(method = "getDeathSound", at = @At("HEAD"), cancellable = true)
    private void FTGU$getDeathSound(CallbackInfoReturnable<SoundEvent> cir) {
        if (FromTheGroundUp.CLIENT_CONFIG.newCreeperSounds.get()) cir.setReturnValue(FTGUSoundEvents.CREEPER_DEATH.get());
    }

    @Inject(method = "getHurtSound", at = @At("HEAD"), cancellable = true)
    private void FTGU$getHurtSound(CallbackInfoReturnable<SoundEvent> cir) {
        if (FromTheGroundUp.CLIENT_CONFIG.newCreeperSounds.get()) cir.setReturnValue(FTGUSoundEvents.CREEPER_HURT.get());
    }

    /**
     * Runs before setSwellDir's body, so m_32310_() still holds the previous value; an id is
     * broadcast only when state differs from it and is 1 or -1. Calling twice with the same state
     * sends nothing the second time.
     */
    @Inject(method = "setSwellDir", at = @At("HEAD"))
    private void FTGU$setSwellDir(int state, CallbackInfo ci) {
        if (state == 1 && m_32310_() != 1) this.m_9236_().m_7605_(this, EXPLODE);
        if (state == -1 && m_32310_() != -1) this.m_9236_().m_7605_(this, STOP_EXPLODE);
    }

    /**
     * Reports f_32270_ through CreeperAccessor.
     */
    @Override
    public int getSwell() {
        return this.f_32270_;
    }

    /**
     * EXPLODE and NOTICED call m_216977_ with f_19797_ on their animation state, and STOP_EXPLODE
     * calls m_216973_ on the explode state. Each of these returns early, and any other id goes to
     * super.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == EXPLODE) {
            explodeAnimationState.m_216977_(this.f_19797_);
            return;
        }
        if (id == STOP_EXPLODE) {
            explodeAnimationState.m_216973_();
            return;
        }
        if (id == NOTICED) {
            noticedAnimationState.m_216977_(this.f_19797_);
            return;
        }
        super.m_7822_(id);
    }

    @Override
    public ExplodeAnimationState getExplodeAnimationState() {
        return explodeAnimationState;
    }

    @Override
    public AnimationState getNoticedAnimationState() {
        return noticedAnimationState;
    }

    /**
     * Both keys must be defined here before isLichen, setLichen, hasBeenNoticed or setNoticed are
     * used, which m_6518_, tick and the save hooks below do.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void FTGU$defineSynchedData(CallbackInfo ci) {
        this.f_19804_.m_135372_(DATA_LICHEN, false);
        this.f_19804_.m_135372_(DATA_NOTICED, false);
    }

    /**
     * Restores both flags from the "Lichen" and "Noticed" keys that the save hook below writes.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void FTGU$readAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        this.setLichen(compound.m_128471_("Lichen"));
        this.setNoticed(compound.m_128471_("Noticed"));
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void FTGU$addAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        compound.m_128379_("Lichen", this.isLichen());
        compound.m_128379_("Noticed", this.hasBeenNoticed());
    }

    @Override
    public boolean isLichen() {
        return this.f_19804_.m_135370_(DATA_LICHEN);
    }

    public void setLichen(boolean lichen) {
        this.f_19804_.m_135381_(DATA_LICHEN, lichen);
    }

    public boolean hasBeenNoticed() {
        return this.f_19804_.m_135370_(DATA_NOTICED);
    }

    public void setNoticed(boolean noticed) {
        this.f_19804_.m_135381_(DATA_NOTICED, noticed);
    }
}
