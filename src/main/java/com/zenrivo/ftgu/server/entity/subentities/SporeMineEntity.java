/*
 * Defines a spore mine that detonates when pushed while f_36703_ is set, and chains to other mines
 * within two blocks after a short delay. explode acts only when timeTillExplosion is zero: it runs
 * the parent explosion and a shockwave, then arms each nearby mine with impulseExplosion and a
 * two-tick timer. m_8119_ counts that timer down and fires an armed mine once it reaches zero. It
 * also emits occasional spore particles, and a trail whenever f_36703_ is false.
 */
package com.zenrivo.ftgu.server.entity.subentities;

import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.client.particle.SporeParticleOptions;
import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class SporeMineEntity extends BaseSporeEntity {
    /**
     * Ticks left before an armed mine may explode; explode does nothing while this is above zero.
     */
    public int timeTillExplosion = 0;
    /**
     * Set on a mine armed by a neighbour, so that m_8119_ fires it once the timer reaches zero.
     */
    public boolean impulseExplosion = false;

    public SporeMineEntity(EntityType<? extends BaseSporeEntity> entity, Level world) {
        super(entity, world);
    }

    public SporeMineEntity(Level worldIn, Vec3 pos, @Nullable LivingEntity thrower) {
        this(FTGUEntityType.SPORE_MINE.get(), worldIn);
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        this.f_19854_ = pos.f_82479_;
        this.f_19855_ = pos.f_82480_;
        this.f_19856_ = pos.f_82481_;
        this.m_5602_(thrower);
    }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // After the parent handles the block hit, plays a sound at volume 2 with pitch between 1.0
        // and 1.2.
        this.m_5496_(SoundEvents.f_11664_,2, this.f_19796_.m_188501_() * 0.2F + 1f);
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    public void playExplosionEffects() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_SPORE_MINE_EXPLODE.get(), 1, 1F);
            serverLevel.m_8767_(EmberParticleOptions.SPORE, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 15, 0D, 0D, 0D, 3);
            serverLevel.m_8767_(EmberParticleOptions.EMBER_1, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 10, 0D, 0D, 0D, 3);
            serverLevel.m_8767_(EmberParticleOptions.EMBER_2, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 10, 0D, 0D, 0D, 3);
        }
    }

    @Override
    public void m_7334_(Entity entity) {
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
        // Only a mine with f_36703_ set reacts to a push: it clears the armed flag and calls
        // explode, which fires at once only if its timer is zero.
        if (this.f_36703_) {
            this.impulseExplosion = false;
            this.explode();
        }
        super.m_5997_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // About one call in 40 emits a single spore particle, on a server level only.
        if (this.f_19796_.m_188503_(40) == 0) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(SporeParticleOptions.SPORE, this.m_20208_(1), this.m_20187_(), this.m_20262_(1), 1, 0, 0, 0, 3);
            }
        }

        if (!this.f_36703_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0D, 0D,0D);
        }

        // Countdown of an armed mine: set to 2, it goes from 2 to 1 and from 1 to 0 over two
        // calls, and the third call fires explode, which now passes its zero check.
        if (this.timeTillExplosion > 0) timeTillExplosion--;
        else if (this.impulseExplosion) this.explode();
    }

    @Override
    public void explode() {
        // A mine still counting down ignores the call, which is why the neighbour call below only
        // arms the other mine rather than detonating it.
        if (this.timeTillExplosion == 0) {
            super.explode();
            this.shockwaveEntities(1, true, 25, 4);
            // Neighbours are mines inside this mine's box grown by two blocks; each gets a
            // two-tick delay instead of exploding in this call.
            List<SporeMineEntity> mineEntities = this.m_9236_().m_45976_(SporeMineEntity.class, this.m_20191_().m_82400_(2));
            for (SporeMineEntity otherMine : mineEntities) {
                if (otherMine.m_7306_(this)) continue;
                otherMine.impulseExplosion = true;
                otherMine.timeTillExplosion = 2;
                otherMine.explode();
            }
        }
    }
}
