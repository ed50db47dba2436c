/*
 * Defines a spore rocket that bursts on its first block or entity hit and leaves a particle trail
 * in each m_8119_ call. explode runs its own shockwave before the parent explosion. When the
 * common config enables creeper explosion screen shake, explode also sends a shake centred on the
 * rocket's position.
 */
package com.zenrivo.ftgu.server.entity.subentities;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.client.screen.ScreenShakeEvent;
import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.registry.FTGUParticles;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SporeRocketEntity extends BaseSporeEntity {

    public SporeRocketEntity(EntityType<? extends BaseSporeEntity> entity, Level world) {
        super(entity, world);
    }

    public SporeRocketEntity(Level worldIn, Vec3 pos, @Nullable LivingEntity thrower) {
        this(FTGUEntityType.SPORE_ROCKET.get(), worldIn);
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        this.f_19854_ = pos.f_82479_;
        this.f_19855_ = pos.f_82480_;
        this.f_19856_ = pos.f_82481_;
        this.m_5602_(thrower);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // One trail particle per call, at the current position with zero velocity.
        this.m_9236_().m_7106_(ParticleTypes.f_123777_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0D, 0D,0D);
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // The parent hit handling runs first, then the rocket explodes; the entity hit below
        // follows the same order.
        this.explode();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        this.explode();
    }

    @Override
    public void explode() {
        // Shockwave with arguments 2, true, 25 and 10, larger in its first and last values than
        // the mine's 1 and 4; it runs before the parent explosion.
        this.shockwaveEntities(2, true,25, 10);
        if (FromTheGroundUp.COMMON_CONFIG.creeperExplosionScreenShake.get()) {
            // The ScreenShakeEvent values 60, 0.5, 20 and true are passed through the proxy
            // together with the rocket's position.
            FromTheGroundUp.PROXY.screenShake(new ScreenShakeEvent(this.m_20182_(), 60, 0.5f, 20, true));
        }
        super.explode();
    }

    @Override
    protected void playExplosionEffects() {
        // On a server level only, plays the explosion sound at volume 2 and sends several particle
        // bursts half a block up, including a single shockwave particle.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.m_5496_(FTGUSoundEvents.CHARGED_CREEPER_SPORE_ROCKET_EXPLODE.get(), 2, 1F);
            serverLevel.m_8767_(FTGUParticles.SHOCKWAVE.get(), this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 1, 0D, 0D, 0D, 0.05D);
            serverLevel.m_8767_(EmberParticleOptions.EMBER_1, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 10, 0D, 0D, 0D, 3);
            serverLevel.m_8767_(EmberParticleOptions.EMBER_2, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 10, 0D, 0D, 0D, 3);
            serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 3, 0.1D, 0.1D, 0.1D, 0.05D);
        }
    }
}
