/*
 * Defines a spore projectile with a synced malevolent flag, which picks its sounds, the effect it
 * leaves and whether lightning strikes when it bursts. While alive it turns toward a nearby player
 * in each m_8119_ call and plays an idle sound on a randomized timer driven by m_6075_. Any push
 * through m_5997_ sets off explode. explode spreads a lingering effect cloud, applies effects
 * directly to nearby living entities other than charged creepers, plays the effects and removes
 * the entity. The flag is registered with a false default and is saved and loaded under the key
 * IsMalevolent.
 */
package com.zenrivo.ftgu.server.entity.subentities;

import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.registry.FTGUStatusEffects;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SporeBrambleEntity extends BaseSporeEntity {
    /**
     * Synced boolean holding the malevolent flag; m_8097_ registers it as false, so an entity made
     * by the two-argument constructor starts benevolent until setMalevolent is called.
     */
    private static final EntityDataAccessor<Boolean> DATA_MALEVOLENT = SynchedEntityData.m_135353_(SporeBrambleEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counter for idle sounds: raised by one per m_6075_ call while alive and set negative after
     * each sound, so its value sets both the quiet gap and the rising chance of the next sound.
     */
    public int ambientSoundTime;

    public SporeBrambleEntity(EntityType<? extends AbstractArrow> entity, Level world) {
        super(entity, world);
    }

    /**
     * Places the new entity at pos and also writes the same coordinates into f_19854_, f_19855_
     * and f_19856_; thrower may be null.
     */
    public SporeBrambleEntity(Level worldIn, Vec3 pos, @Nullable LivingEntity thrower, Boolean isMalevolent) {
        this(FTGUEntityType.SPORE_BRAMBLE.get(), worldIn);
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        this.f_19854_ = pos.f_82479_;
        this.f_19855_ = pos.f_82480_;
        this.f_19856_ = pos.f_82481_;
        this.m_5602_(thrower);
        this.setMalevolent(isMalevolent);
    }

    public boolean isMalevolent() {
        return this.f_19804_.m_135370_(DATA_MALEVOLENT);
    }

    public void setMalevolent(boolean evil) {
        this.f_19804_.m_135381_(DATA_MALEVOLENT, evil);
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    public void playExplosionEffects() {
        // Sound and particles are emitted only on a server level; on any other level this method
        // does nothing.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if (this.isMalevolent()) {
                this.m_216990_(FTGUSoundEvents.CHARGED_CREEPER_BRAMBLE_MALEVOLENT.get());
            } else {
                this.m_216990_(FTGUSoundEvents.CHARGED_CREEPER_BRAMBLE_BENEVOLENT.get());
            }
            // Two bursts of 15 particles each, centred half a block above the entity.
            serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 15, 0.1F, 1.0F, 0.1F, 0);
            serverLevel.m_8767_(EmberParticleOptions.SPORE, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 15, 0D, 0D, 0D, 3);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Slowly turn to face the nearest player
        Player player = this.m_9236_().m_45930_(this, 6);

        if (player != null) {
            // Direction is measured from this entity's eye position to the player's position, and
            // both angles come from atan2 of the offsets converted to degrees.
            Vec3 eyePos = EntityAnchorArgument.Anchor.EYES.m_90377_(this);
            double dx = player.m_20182_().f_82479_ - eyePos.f_82479_;
            double dy = player.m_20182_().f_82480_ - eyePos.f_82480_;
            double dz = player.m_20182_().f_82481_ - eyePos.f_82481_;
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // Pitch is the negated elevation angle: a player 3 above and 3 away horizontally gives
            // atan2(3, 3) = 45 degrees, so a target pitch of -45.
            float targetPitch = Mth.m_14177_((float) -(Mth.m_14136_(dy, horizontalDistance) * (180F / (float) Math.PI)));
            // Yaw subtracts 90 degrees from atan2(dz, dx), so a player straight along +z (dx 0, dz
            // positive, atan2 90) gives a target yaw of 0.
            float targetYaw = Mth.m_14177_((float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F);
            float turnSpeed = 0.2F;
            // Each call moves 20 percent of the way from the values in f_19860_ and f_19859_
            // toward the targets, so the turn eases in over several calls instead of snapping.
            this.m_146926_(Mth.m_14189_(turnSpeed, this.f_19860_, targetPitch));
            this.m_146922_(Mth.m_14189_(turnSpeed, this.f_19859_, targetYaw));
        }

    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.m_6084_()) {
            // A random number from 0 to 999 is compared with the counter before it increments;
            // after a reset to -190 the counter must climb to 1, which takes 192 calls, before any
            // sound can play, and each further call adds a one-in-1000 chance.
            if (this.f_19796_.m_188503_(1000) < this.ambientSoundTime++) {
                this.resetAmbientSoundTime();
                this.playAmbientSound();
            }
        }
    }

    private void resetAmbientSoundTime() {
        // Sets the counter to minus the interval, 190 here, which starts the quiet gap.
        this.ambientSoundTime = -this.getAmbientSoundInterval();
    }

    public int getAmbientSoundInterval() {
        return 190;
    }

    public void playAmbientSound() {
        // Volume 0.7; pitch is 1.0 plus 0.2 times the difference of two random floats, so it falls
        // between 0.8 and 1.2.
        this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_BRAMBLE_IDLE.get(), 0.7F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }

    @Override
    public void m_7334_(Entity entity) {
        // Charged creepers are not passed to the parent handler; every other entity is.
        if (entity instanceof ChargedCreeperEntity) {
            return;
        }
        super.m_7334_(entity);
    }

    @Override
    public boolean m_6094_() {
        return this.m_6084_();
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        // Any push sets the bramble off: explode runs first and ends with m_146870_, and only then
        // does the parent push run.
        this.explode();
        super.m_5997_(x, y, z);
    }

    protected void m_8097_() {
        super.m_8097_();
        // The parent's data is defined first, then the malevolent flag is registered with false as
        // the default; isMalevolent and setMalevolent rely on this registration.
        this.f_19804_.m_135372_(DATA_MALEVOLENT, false);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Restores the flag that m_7380_ writes under the same key.
        this.setMalevolent(compound.m_128471_("IsMalevolent"));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsMalevolent", this.isMalevolent());
    }

    @Override
    public void explode() {
        AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        // The effect lasts 200 ticks and goes both into the cloud and, as a copy each, onto every
        // entity caught now.
        MobEffectInstance effectInstance = new MobEffectInstance(this.isMalevolent() ? MobEffects.f_19614_ : MobEffects.f_19605_, 200);
        cloud.m_19716_(effectInstance);

        // Targets are the living entities inside this entity's bounding box grown by one block on
        // each side.
        List<LivingEntity> livingEntities = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1));
        for (LivingEntity livingEntity : livingEntities) {
            if (livingEntity instanceof ChargedCreeperEntity) continue;
            // Each target gets DOOMED for 6000 ticks at amplifier 0, plus its own new instance
            // copied from the cloud's effect rather than the cloud's instance itself.
            livingEntity.m_7292_(new MobEffectInstance(FTGUStatusEffects.DOOMED.get(), 6000, 0));
            livingEntity.m_7292_(new MobEffectInstance(effectInstance));
        }

        // The first three cloud settings are fixed numbers; the two after them are computed from
        // the cloud's own getters, so they must stay after the fixed values.
        cloud.m_19712_(1F);
        cloud.m_19732_(-0.5f);
        cloud.m_19740_(10);
        cloud.m_19734_(cloud.m_19748_() / 2);
        cloud.m_19738_(-cloud.m_19743_() / cloud.m_19748_());

        if (this.isMalevolent()) {
            // Only a malevolent bramble summons lightning, placed through Vec3.m_82539_ from this
            // entity's block position.
            LightningBolt lightningbolt = new LightningBolt(EntityType.f_20465_, this.m_9236_());
            lightningbolt.m_20219_(Vec3.m_82539_(this.m_20183_()));
            this.m_9236_().m_7967_(lightningbolt);
        }

        // The cloud is added to the level last of the world changes, followed by the sound and
        // particles and then removal of this entity.
        this.m_9236_().m_7967_(cloud);
        this.playExplosionEffects();
        this.m_146870_();
    }
}
