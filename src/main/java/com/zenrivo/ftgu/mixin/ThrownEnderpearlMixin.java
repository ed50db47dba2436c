/*
 * Swaps the ender pearl's particles and teleport sound for custom ones, each part behind its own
 * option. During onHit the redirect drops every particle the pearl would add while
 * newEnderPearlParticles is on. When the pearl is removed as DISCARDED, the removal override sends
 * warp particles and plays the custom sound, then runs the normal removal.
 */
package com.zenrivo.ftgu.mixin;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.registry.FTGUParticles;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ThrownEnderpearl.class)
public abstract class ThrownEnderpearlMixin extends ThrowableItemProjectile {

    public ThrownEnderpearlMixin(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    @Redirect(
            method = "onHit",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;addParticle(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)V"
            )
    )
    private void FTGU$suppressPortalParticles(Level instance, ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Only with the option off does the particle call go through, so the vanilla particles on
        // hit show only then.
        if (!FromTheGroundUp.CLIENT_CONFIG.newEnderPearlParticles.get()) {
            instance.m_7106_(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Only the DISCARDED removal reason triggers the effects; other reasons go straight to
        // super.
        if (reason == Entity.RemovalReason.DISCARDED) {
            if (FromTheGroundUp.CLIENT_CONFIG.newEnderPearlParticles.get() && this.m_9236_() instanceof ServerLevel serverLevel) {
                // Sends 32 warp particles one at a time with count 1 and no spread, so each has
                // its own random position; the height is raised by a random draw times 2.0.
                for (int j = 0; j < 32; ++j) {serverLevel.m_8767_(FTGUParticles.WARP.get(), this.m_20208_(4.0), this.m_20186_() + this.f_19796_.m_188501_() * 2.0F, this.m_20262_(4.0), 1, 0.0, 0.0, 0.0, 0.0);}
            }
            // The sound has its own flag, separate from the particles, and is not limited to a
            // ServerLevel.
            if (FromTheGroundUp.CLIENT_CONFIG.newEnderPearlSounds.get()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), FTGUSoundEvents.ENDER_PEARL_TELEPORT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
        // Runs for every reason, so the entity is always removed whether or not effects played.
        super.m_142687_(reason);
    }
}
