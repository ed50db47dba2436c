/*
 * Defines a hostile mob that runs four special attacks driven by synched countdowns. setHead
 * records the next attack and starts a 40-step head timer; when that timer reaches 1 in m_8119_,
 * setAttack stores the attack, loads its countdown from the enum and broadcasts the attack's byte
 * id, which m_7822_ turns into an animation state. handleAttack fires the rocket, bramble,
 * explosion or mine action at fixed countdown values. While the attack timer is nonzero,
 * horizontal movement is frozen and most damage is rejected. All attack state lives in synched
 * entity data and is written to and read from the compound tag under matching keys.
 */
package com.zenrivo.ftgu.server.entity;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.client.particle.SporeParticleOptions;
import com.zenrivo.ftgu.client.screen.ScreenShakeEvent;
import com.zenrivo.ftgu.registry.FTGUParticles;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.registry.FTGUStatusEffects;
import com.zenrivo.ftgu.server.entity.goal.ChargedCreeperChooseAttackGoal;
import com.zenrivo.ftgu.server.entity.goal.ChargedCreeperPerformAttackGoal;
import com.zenrivo.ftgu.server.entity.subentities.SporeBrambleEntity;
import com.zenrivo.ftgu.server.entity.subentities.SporeMineEntity;
import com.zenrivo.ftgu.server.entity.subentities.SporeRocketEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ChargedCreeperEntity extends Monster implements PowerableMob {
    /**
     * Synched slots shared by every instance; attack and head are stored as enum names from
     * m_7912_ and decoded through ChargedCreeperAttack.CODEC, so a name that does not decode
     * becomes NONE.
     */
    private static final EntityDataAccessor<Integer> DATA_ATTACK_TIMER = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ATTACK_COOLDOWN = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<String> DATA_ATTACK = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> DATA_HEAD = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> DATA_HEAD_TIMER = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_HEAD_ROTATION_START = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_HEAD_ROTATION = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Flag set elsewhere after a mine volley; m_8119_ clears it again inside one health band.
     */
    private static final EntityDataAccessor<Boolean> DATA_SHOT_MINES = SynchedEntityData.m_135353_(ChargedCreeperEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Byte ids sent through m_7605_ in setAttack and m_8119_ and matched in m_7822_; the enum
     * reuses the first four so each attack maps to its own id.
     */
    public static byte ROCKET = 0x43;
    public static byte SUPPORT = 0x44;
    public static byte FESTIVE = 0x45;
    public static byte EXPLODE = 0x46;
    public static byte STOP_ATTACK = 0x47;

    /**
     * One animation state per attack plus the spawn animation; m_7822_ and m_7350_ start and stop
     * them, and STOP_ATTACK stops all four attack states together.
     */
    public final AnimationState spawnAnimationState = new AnimationState();
    public final AnimationState rocketAttackAnimationState = new AnimationState();
    public final AnimationState supportAttackAnimationState = new AnimationState();
    public final AnimationState festiveAttackAnimationState = new AnimationState();
    public final AnimationState explodeAttackAnimationState = new AnimationState();

    /**
     * Installs the target-tracking look control in place of the default one before anything else
     * uses it.
     */
    public ChargedCreeperEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        f_21365_ = new ChargedCreeperLookControl(this);
        m_21530_();
    }

    /**
     * Builds on Mob.m_21552_ and overrides six attribute values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 200.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22281_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.15)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Only spawn eggs and summoned spawns get the emerging sequence. The 100-step attack timer
        // keeps it still and shielded, and m_8119_ switches the pose to STANDING once that timer
        // reaches 0. The 140 cooldown outlasts the timer by 40.
        if (reason == MobSpawnType.SPAWN_EGG || reason == MobSpawnType.MOB_SUMMONED) {
            this.m_20124_(Pose.EMERGING);
            this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_SPAWN.get(), 3.0F, 1.0F);
            setAttackCooldown(140);
            setAttackTimer(100);
        }
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    @Override
    protected void m_8099_() {
        // The choose and perform attack goals share priority 1, ahead of melee at 4, strolling at
        // 5 and looking at players at 6.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ChargedCreeperChooseAttackGoal(this));
        this.f_21345_.m_25352_(1, new ChargedCreeperPerformAttackGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new ChargedCreeperRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new ChargedCreeperLookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(0, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Particles are only spawned on a ServerLevel: an occasional spore, 1 in 10 calls, while
        // idle, and an ember on every call while an attack is active.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if (this.getAttack() == ChargedCreeperAttack.NONE) {
                if (this.f_19796_.m_188503_(10) == 0) {
                    serverLevel.m_8767_(SporeParticleOptions.SPORE, this.m_20208_(1.0), this.m_20187_(), this.m_20262_(1.0), 1, 0.0, 0.0, 0.0, 3.0);
                }
            } else {
                serverLevel.m_8767_(EmberParticleOptions.SPORE, this.m_20208_(1.0), this.m_20187_(), this.m_20262_(1.0), 1, 0.0, 0.0, 0.0, 3.0);
            }
        }
        // Clears the shot-mines flag only while m_21223_() is at most half of m_21233_() and above
        // m_21233_()/2.5. With 200 as the maximum, that band is above 80 up to 100, so the flag
        // can be reset once per pass through that band.
        if (this.m_21223_() <=this.m_21233_() / 2 && this.m_21223_() >this.m_21233_() / 2.5 && this.hasShotMines()) setShotMines(false);
        // Runs before the decrements below, so setAttack loads the attack's timer and the same
        // call already subtracts 1. ROCKET's 41 becomes 40 here, which is why each enum timer is
        // one above the first value handleAttack checks.
        if (getHeadTimer() == 1) this.setAttack(getHead());
        if (getAttackTimer() > 0) this.setAttackTimer(getAttackTimer() - 1);
        if (getAttackCooldown() > 0) this.setAttackCooldown(getAttackCooldown() - 1);
        if (getHeadTimer() > 0) this.setHeadTimer(getHeadTimer() - 1);
        // Ends the emerging pose once the spawn countdown from m_6518_ has run out.
        if (getAttackTimer() == 0 && this.m_20089_() == Pose.EMERGING) this.m_20124_(Pose.STANDING);
        if (!this.m_9236_().f_46443_ && this.m_5448_() == null && this.getHead() != ChargedCreeperAttack.NONE) {
            this.m_9236_().m_7605_(this, STOP_ATTACK);
            this.setAttack(ChargedCreeperAttack.NONE);
            this.setHead(ChargedCreeperAttack.NONE);
        }
    }

    /**
     * True only when no attack countdown is running; m_7023_ and m_6094_ both depend on it.
     */
    public boolean shouldMove() {
        return this.getAttackTimer() == 0;
    }

    /**
     * Each branch acts on exact timer values, so it must be called once per countdown step to
     * catch them. EXPLODE plays its fuse at 40 and detonates at 10. SUPPORT plays its sound at 60
     * and spawns brambles at 40. FESTIVE fires four volleys, at 50, 40, 30 and 20, for 24 mines.
     * ROCKET fires once at 10.
     */
    public void handleAttack() {
        switch (getAttack()) {
            case ROCKET ->  {
                if (getAttackTimer() == 10) rocketAttack();
            }
            case SUPPORT ->  {
                if (getAttackTimer() == 60) this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_SPAWN_BRAMBLES.get(), 3.0F, 1.0F);
                if (getAttackTimer() == 40) supportAttack();
            }
            case EXPLODE ->  {
                if (getAttackTimer() == 40) this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_FUSE.get(), 1.5F, 1.0F);
                if (getAttackTimer() == 10) explodeAttack();
            }
            case FESTIVE ->  {
                if (getAttackTimer() == 50 || getAttackTimer() == 40 || getAttackTimer() == 30 || getAttackTimer() == 20) mineAttack();
            }
        }
    }

    /**
     * Makes five random tries around the mob. Each try takes the top of the column from the
     * MOTION_BLOCKING_NO_LEAVES heightmap, so fewer than five brambles appear when spots are
     * occupied.
     */
    private void supportAttack() {
        List<BlockPos> positions = new ArrayList<>();
        int radius = 15;
        int amount = 5;
        for (int i = 0; i < amount; i++) {
            // The offset is the random int minus the radius, so with a radius of 15 the spot is
            // shifted by up to about 15 blocks either way on each axis.
            int xOffset = f_19796_.m_188503_(radius * 2) - radius;
            int zOffset = f_19796_.m_188503_(radius * 2) - radius;

            BlockPos pos = this.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.m_20183_().m_7918_(xOffset, 0, zOffset));
            // only keep spots not already occupied by an entity
            if (this.m_9236_().m_45933_(null, new AABB(pos)).isEmpty()) positions.add(pos);
        }
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for (BlockPos pos : positions) {
                serverLevel.m_8767_(EmberParticleOptions.SPORE, pos.m_123341_(), pos.m_123342_() + 0.5, pos.m_123343_(), 15, 0.5, 0.5, 0.5, 3);
                // Each bramble gets the position from m_252807_, this mob as its owner, and a
                // random boolean; the grow sound plays only if m_7967_ accepts the entity.
                SporeBrambleEntity entity = new SporeBrambleEntity(this.m_9236_(), pos.m_252807_(), this, f_19796_.m_188499_());
                if(this.m_9236_().m_7967_(entity)) entity.m_216990_(FTGUSoundEvents.CHARGED_CREEPER_BRAMBLE_GROW.get());
            }
        }
    }

    /**
     * Pushes, damages and marks every pushable living entity within the inflated box, with
     * strength falling off linearly to zero at 12 blocks from this mob's position.
     */
    public void explodeAttack() {
        if (FromTheGroundUp.COMMON_CONFIG.creeperExplosionScreenShake.get()) FromTheGroundUp.PROXY.screenShake(new ScreenShakeEvent(this.m_20182_(), 80, 1.0F, 30.0F, false));
        m_5496_(FTGUSoundEvents.CHARGED_CREEPER_EXPLODE.get(), 4.0F, 0.7F);
        double radius = 12;
        float baseDamage = 60.0F;
        AABB pushArea = this.m_20191_().m_82400_(radius);
        List<Entity> pushableEntities = this.m_9236_().m_45933_(this, pushArea);
        // Drops entities where m_6094_ is false or m_20159_ is true. Because m_6094_ is overridden
        // below, other instances of this mob that are mid-attack are skipped.
        pushableEntities.removeIf(entity -> !(entity.m_6094_()) || entity.m_20159_());
        Vec3 center = this.m_20182_();
        m_9236_().m_220400_(this, GameEvent.f_157812_, this.m_20182_());
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // The particle set depends on the newCreeperExplosionParticle config flag: the
            // shockwave, spore, ember and vanilla particles when it is on, or a single vanilla
            // particle when it is off.
            if (FromTheGroundUp.CLIENT_CONFIG.newCreeperExplosionParticle.get()) {
                serverLevel.m_8767_(FTGUParticles.SHOCKWAVE.get(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.05);
                serverLevel.m_8767_(EmberParticleOptions.SPORE, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 15, 0.0, 0.0, 0.0, 3);
                serverLevel.m_8767_(EmberParticleOptions.EMBER_1, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 10, 0.0, 0.0, 0.0, 3);
                serverLevel.m_8767_(EmberParticleOptions.EMBER_2, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 10, 0.0, 0.0, 0.0, 3);
                serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 3, 0.1F, 0.1F, 0.1F, 0.05);
                serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 10, 0.1F, 0.1F, 0.1F, 0.05);
            } else {
                serverLevel.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.05);
            }
        }
        for (Entity entity : pushableEntities) {
            Vec3 diff = entity.m_20182_().m_82546_(center);
            double dist = diff.m_82553_();
            Vec3 pushDir;
            // An entity at the same position has no usable direction, so it gets a random
            // horizontal one and counts as distance 0, which gives full strength.
            if (dist <= 1.0E-6) {
                pushDir = new Vec3(this.f_19796_.m_188500_() - 0.5, 0, this.f_19796_.m_188500_() - 0.5).m_82541_();
                dist = 0.0;
            } else {
                pushDir = diff.m_82490_(1.0 / dist);
            }

            // Distance is measured between positions, while the box is inflated from the bounding
            // box, so corner entities can be past 12 and get falloff 0. At 6 blocks the falloff is
            // 0.5, giving knockback 2*(0.5+0.5)=2 and damage 60*0.5=30. At distance 0 the
            // knockback is 3 and the damage 60.
            double falloff = Math.max(0.0, 1.0 - (dist / radius));
            if (entity instanceof LivingEntity living && !living.m_7306_(this)) {
                // Knockback never drops below 1, even at falloff 0; the vertical part is a tenth
                // of the horizontal strength.
                float kbStrength = (float)(2.0F * (falloff + 0.5F));
                living.m_5997_(pushDir.f_82479_ * kbStrength, 0.1 * kbStrength, pushDir.f_82481_ * kbStrength);
                // Applies DOOMED for 6000 steps (100*60) at amplifier 0 to every living entity
                // caught, even those taking 0 damage.
                living.m_7292_(new MobEffectInstance(FTGUStatusEffects.DOOMED.get(), 100 * 60, 0));
                living.f_19864_ = true;

                float damage = (float)(baseDamage * falloff);
                // Damage is only applied when positive, so entities at or past the 12-block radius
                // are pushed and marked but not hurt.
                if (damage > 0.0F) living.m_6469_(this.m_269291_().m_269036_(this, this), damage);
            }
            // With chain reactions enabled in the config, any vanilla Creeper in range gets
            // m_32312_ called, whether or not it is a living target here.
            if (FromTheGroundUp.COMMON_CONFIG.creeperExplosionChainReaction.get() && entity instanceof Creeper creeper) creeper.m_32312_();
        }
    }

    /**
     * Spawns the rocket 2.5 above this mob. Each horizontal velocity component is the gap to the
     * target divided by 40, with a fixed upward component of 1; a target 20 blocks away on x gives
     * an x velocity of 0.5.
     */
    public void rocketAttack() {
        this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_SHOOT_ROCKET.get(), 3.0F, 1.0F);
        SporeRocketEntity rocket = new SporeRocketEntity(this.m_9236_(), this.m_20182_().m_82520_(0.0, 2.5, 0.0),this);
        if (this.m_9236_().m_7967_(rocket)) {
            rocket.m_20334_((this.m_5448_().m_20182_().f_82479_ - rocket.m_20182_().f_82479_) / 40, 1, (this.m_5448_().m_20182_().f_82481_ - rocket.m_20182_().f_82481_) / 40);
        }
    }

    /**
     * Fires six mines from one block below m_146892_(). The sideways scatter grows with distance
     * to the target: at 20 blocks the spread factor is 0.6, multiplied by a random m_188583_ value
     * per axis, with a fixed upward speed of 0.75.
     */
    public void mineAttack() {
        this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_SHOOT_MINES.get(), 3.0F, 1.0F);
        for(int i = 0; i < 6; i++) {
            SporeMineEntity mine = new SporeMineEntity(this.m_9236_(), this.m_146892_().m_82492_(0, 1, 0),this);
            if (this.m_9236_().m_7967_(mine)) {
                float spread = this.m_20270_(this.m_5448_()) * 0.03F;
                mine.m_20334_(this.f_19796_.m_188583_() * spread, 0.75D, this.f_19796_.m_188583_() * spread);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // While more than 20 steps of an attack or spawn countdown remain, any source outside tag
        // f_268738_ is refused with the shield sound. Damage type f_268450_ is refused at all
        // times.
        if (!source.m_269533_(DamageTypeTags.f_268738_) && this.getAttackTimer() > 20) {
            this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_SHIELD.get(), 1.0F, 1.0F);
            return false;
        }
        return !source.m_276093_(DamageTypes.f_268450_) && super.m_6469_(source, amount);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Only when the attack timer is running and m_20096_ holds are the current motion and the
        // travel input reduced to their vertical part. This stops walking and sliding but still
        // lets the mob fall.
        if (!shouldMove() && this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82542_(0, 1, 0));
            travelVector = travelVector.m_82542_(0, 1, 0);
        }
        super.m_7023_(travelVector);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ATTACK_TIMER, 0);
        // A fresh instance starts with a cooldown of 40, and with NONE as both attack and head.
        this.f_19804_.m_135372_(DATA_ATTACK_COOLDOWN, 40);
        this.f_19804_.m_135372_(DATA_ATTACK, ChargedCreeperAttack.NONE.m_7912_());
        this.f_19804_.m_135372_(DATA_HEAD, ChargedCreeperAttack.NONE.m_7912_());
        this.f_19804_.m_135372_(DATA_HEAD_TIMER, 0);
        this.f_19804_.m_135372_(DATA_HEAD_ROTATION_START, 0F);
        this.f_19804_.m_135372_(DATA_HEAD_ROTATION, 0F);
        this.f_19804_.m_135372_(DATA_SHOT_MINES, false);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Order matters here. setAttack with a non-NONE value resets the attack timer to the enum
        // default, and setHead resets the head timer and rotations, so the saved timer and
        // rotation values must be read after them to win.
        super.m_7378_(compound);
        this.setAttackCooldown(compound.m_128451_("AttackCooldown"));
        this.setAttack(ChargedCreeperAttack.CODEC.m_262792_(compound.m_128461_("Attack"), ChargedCreeperAttack.NONE));
        this.setAttackTimer(compound.m_128451_("AttackTimer"));
        this.setHead(ChargedCreeperAttack.CODEC.m_262792_(compound.m_128461_("Head"), ChargedCreeperAttack.NONE));
        this.setHeadTimer(compound.m_128451_("HeadTimer"));
        this.setHeadRotation(compound.m_128457_("HeadRotation"));
        this.setHeadRotationStart(compound.m_128457_("HeadRotationStart"));
        setShotMines(compound.m_128471_("ShotMines"));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Keys must match those read in m_7378_; attack and head are saved as their enum names.
        compound.m_128405_("AttackTimer", this.getAttackTimer());
        compound.m_128405_("AttackCooldown", this.getAttackCooldown());
        compound.m_128359_("Attack", this.getAttack().m_7912_());
        compound.m_128405_("HeadTimer", this.getHeadTimer());
        compound.m_128359_("Head", this.getHead().m_7912_());
        compound.m_128350_("HeadRotation", this.getHeadRotation());
        compound.m_128350_("HeadRotationStart", this.getHeadRotationStart());
        compound.m_128379_("ShotMines", hasShotMines());
    }

    public boolean hasShotMines() {
        return this.f_19804_.m_135370_(DATA_SHOT_MINES);
    }

    /**
     * Plain synched flag with no side effects; the mine logic that sets it is elsewhere, and
     * m_8119_ clears it.
     */
    public void setShotMines(boolean b) {
        this.f_19804_.m_135381_(DATA_SHOT_MINES, b);
    }

    /**
     * Target yaw of the head for the current head choice, taken from the enum's headRotation;
     * HeadRotationStart keeps the previous value so the turn can be interpolated.
     */
    public float getHeadRotation() {
        return this.f_19804_.m_135370_(DATA_HEAD_ROTATION);
    }

    public void setHeadRotation(float rotation) {
        this.f_19804_.m_135381_(DATA_HEAD_ROTATION, rotation);
    }

    public float getHeadRotationStart() {
        return this.f_19804_.m_135370_(DATA_HEAD_ROTATION_START);
    }

    public void setHeadRotationStart(float rotation) {
        this.f_19804_.m_135381_(DATA_HEAD_ROTATION_START, rotation);
    }
    public int getAttackTimer() {
        return this.f_19804_.m_135370_(DATA_ATTACK_TIMER);
    }

    public void setAttackTimer(int timer) {
        this.f_19804_.m_135381_(DATA_ATTACK_TIMER, timer);
    }

    public int getAttackCooldown() {
        return this.f_19804_.m_135370_(DATA_ATTACK_COOLDOWN);
    }

    public void setAttackCooldown(int timer) {
        this.f_19804_.m_135381_(DATA_ATTACK_COOLDOWN, timer);
    }

    /**
     * Decodes the stored name on every call, passing NONE for names the codec does not know.
     */
    public ChargedCreeperAttack getAttack() {
        return ChargedCreeperAttack.CODEC.m_262792_(this.f_19804_.m_135370_(DATA_ATTACK), ChargedCreeperAttack.NONE);
    }

    /**
     * A non-NONE attack loads its countdown and broadcasts its byte id so m_7822_ starts the
     * matching animation. Setting NONE leaves the timer untouched and sends nothing.
     */
    public void setAttack(ChargedCreeperAttack creeperAttack) {
        if (creeperAttack != ChargedCreeperAttack.NONE)  {
            setAttackTimer(creeperAttack.timer);
            this.m_9236_().m_7605_(this, creeperAttack.getId());
        }
        this.f_19804_.m_135381_(DATA_ATTACK, creeperAttack.m_7912_());
    }

    public int getHeadTimer() {
        return this.f_19804_.m_135370_(DATA_HEAD_TIMER);
    }

    public void setHeadTimer(int timer) {
        this.f_19804_.m_135381_(DATA_HEAD_TIMER, timer);
    }

    public ChargedCreeperAttack getHead() {
        return ChargedCreeperAttack.CODEC.m_262792_(this.f_19804_.m_135370_(DATA_HEAD), ChargedCreeperAttack.NONE);
    }

    /**
     * Plays the rotate sound only when switching to a different non-NONE head. It always shifts
     * the current rotation into the start slot and restarts the 40-step timer, so m_8119_ commits
     * this head as the attack 39 calls later.
     */
    public void setHead(ChargedCreeperAttack creeperAttack) {
        if (creeperAttack != ChargedCreeperAttack.NONE && creeperAttack != this.getHead()) this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_ROTATE_HEAD.get(), 1.5F, 1.0F);
        setHeadRotationStart(getHeadRotation());
        setHeadRotation(creeperAttack.headRotation);
        setHeadTimer(40);
        this.f_19804_.m_135381_(DATA_HEAD, creeperAttack.m_7912_());
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // When synched key f_19806_ changes, the new pose decides the spawn animation: EMERGING
        // starts it at the current tick count, and STANDING stops it.
        if (f_19806_.equals(key)) {
            if (this.m_20089_() == Pose.EMERGING) {
                this.spawnAnimationState.m_216977_(this.f_19797_);
            } else if (this.m_20089_() == Pose.STANDING) {
                this.spawnAnimationState.m_216973_();
            }
        }
        super.m_7350_(key);
    }

    @Override
    public void m_7822_(byte id) {
        // The four attack ids start their own state at the current tick count; STOP_ATTACK stops
        // all four, and any other id goes to the superclass.
        if (id == ROCKET) rocketAttackAnimationState.m_216977_(this.f_19797_);
        else if (id == SUPPORT) supportAttackAnimationState.m_216977_(this.f_19797_);
        else if (id == FESTIVE) festiveAttackAnimationState.m_216977_(this.f_19797_);
        else if (id == EXPLODE) explodeAttackAnimationState.m_216977_(this.f_19797_);
        else if (id == STOP_ATTACK) {
            rocketAttackAnimationState.m_216973_();
            supportAttackAnimationState.m_216973_();
            festiveAttackAnimationState.m_216973_();
            explodeAttackAnimationState.m_216973_();
        }
        else super.m_7822_(id);
    }

    @Override
    public boolean m_6094_() {
        // Returns false for the whole attack countdown, which also keeps this mob out of
        // explodeAttack's push list.
        return this.shouldMove() && super.m_6094_();
    }

    // packet data 1 tells the client the creeper is still emerging
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this, this.m_217003_(Pose.EMERGING) ? 1 : 0);
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        // Mirrors m_5654_ on the receiving side, so an entity spawned mid-emergence starts in
        // EMERGING and m_7350_ starts its spawn animation.
        if (packet.m_131509_() == 1) this.m_20124_(Pose.EMERGING);
    }

    @Override
    public boolean m_7090_() {
        return true;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    protected SoundEvent m_5592_() {
        return FTGUSoundEvents.CHARGED_CREEPER_DEATH.get();
    }

    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        return FTGUSoundEvents.CHARGED_CREEPER_IDLE.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        m_5496_(FTGUSoundEvents.CHARGED_CREEPER_STEP.get(), 0.5F, 1.0F);
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return FTGUSoundEvents.CHARGED_CREEPER_HURT.get();
    }

    /**
     * Looks at nearby players only while no target is set; both start and continue checks require
     * m_5448_() to be null.
     */
    public static class ChargedCreeperLookAtPlayerGoal extends LookAtPlayerGoal {
        public ChargedCreeperEntity creeper;

        public ChargedCreeperLookAtPlayerGoal(ChargedCreeperEntity creeper, Class<? extends LivingEntity> lookAtType, float lookDistance) {
            super(creeper, lookAtType, lookDistance);
            this.creeper = creeper;
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && creeper.m_5448_() == null;
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && creeper.m_5448_() == null;
        }
    }
    public static class ChargedCreeperLookControl extends LookControl {
        public ChargedCreeperEntity creeper;

        public ChargedCreeperLookControl(ChargedCreeperEntity creeper) {
            super(creeper);
            this.creeper = creeper;
        }

        /**
         * Each call points the look at the current target, when there is one, before the
         * superclass updates, so the head keeps facing the target during attacks.
         */
        @Override
        public void m_8128_() {
            if (creeper.m_5448_() != null) this.m_148051_(creeper.m_5448_());
            super.m_8128_();
        }
    }
    /**
     * Wandering is limited to times without a target, with the same null check used for starting
     * and continuing.
     */
    public static class ChargedCreeperRandomStrollGoal extends WaterAvoidingRandomStrollGoal {
        public ChargedCreeperEntity creeper;
        public ChargedCreeperRandomStrollGoal(ChargedCreeperEntity creeper, double speedModifier) {
            super(creeper, speedModifier);
            this.creeper = creeper;
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && creeper.m_5448_() == null;
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && creeper.m_5448_() == null;
        }
    }

    /**
     * Each attack carries its codec name, the byte id broadcast in setAttack, the head yaw used by
     * setHead and the countdown loaded into the attack timer. Each countdown is one above the
     * first value handleAttack acts on, because the timer is decremented in the same call that
     * loads it.
     */
    public enum ChargedCreeperAttack implements StringRepresentable {
        NONE("none", (byte) 0x00, 0F, 0),
        EXPLODE("explode",ChargedCreeperEntity.EXPLODE, 0F, 41),
        SUPPORT("support",ChargedCreeperEntity.SUPPORT, (float) Math.PI, 61),
        FESTIVE("festive",ChargedCreeperEntity.FESTIVE, (float) Math.PI / 2, 71),
        ROCKET("rocket",ChargedCreeperEntity.ROCKET, -(float) Math.PI / 2, 41);

        /**
         * Built from values(), so the codec recognises exactly the names returned by m_7912_.
         */
        public static final StringRepresentable.EnumCodec<ChargedCreeperAttack> CODEC = StringRepresentable.m_216439_(ChargedCreeperAttack::values);
        final String name;
        final byte id;
        final float headRotation;
        final int timer;

        ChargedCreeperAttack(String name, byte id, float rotation, int timer) {
            this.name = name;
            this.id = id;
            this.headRotation = rotation;
            this.timer = timer;
        }

        public byte getId() {
            return id;
        }

        /**
         * This name is what the synched data and the compound tag store, so renaming a constant's
         * string breaks loading of saved attack and head values, which then fall back to NONE.
         */
        public String m_7912_() {
            return this.name;
        }
    }
}
