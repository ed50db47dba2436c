/*
 * Replaces the sound and particle effects of primed TNT exploding when the newTntExplosionParticle
 * option is on. The redirect takes over the single explosion call inside explode: with the option
 * off it forwards the same arguments unchanged, and with it on it plays the sound itself, sends
 * particles from the server level and then creates the explosion without its own effects.
 */
package com.zenrivo.ftgu.mixin;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.registry.FTGUParticles;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(PrimedTnt.class)
public class PrimedTntMixin {

    @Redirect(
            method = "explode",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;explode(Lnet/minecraft/world/entity/Entity;DDDFLnet/minecraft/world/level/Level$ExplosionInteraction;)Lnet/minecraft/world/level/Explosion;"
            )
    )
    private Explosion FTGU$explode(Level instance, Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction explosionInteraction) {
        // With the option off this makes the same call the redirect replaced, with identical
        // arguments, so behaviour stays as it was.
        if (!FromTheGroundUp.CLIENT_CONFIG.newTntExplosionParticle.get()) return instance.m_254849_(source, x, y, z, radius, explosionInteraction);

        // The pitch is 1.5 jittered by the difference of two random draws scaled by 0.2, then
        // multiplied by 0.7; with equal draws it is 1.05.
        instance.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, (1.5F + (instance.f_46441_.m_188501_() - instance.f_46441_.m_188501_()) * 0.2F) * 0.7F);

        // Particles are only sent from a ServerLevel; on any other level only the sound above
        // plays.
        if (instance instanceof ServerLevel serverLevel) {
            // A single shockwave particle with no spread and speed 0.05.
            serverLevel.m_8767_(FTGUParticles.SHOCKWAVE.get(), x, y, z, 1, 0, 0, 0, 0.05);
            // Ten embers of each kind, no spread, speed 3.
            serverLevel.m_8767_(EmberParticleOptions.EMBER_1, x, y, z, 10, 0, 0, 0, 3);
            serverLevel.m_8767_(EmberParticleOptions.EMBER_2, x, y, z, 10, 0, 0, 0, 3);
            serverLevel.m_8767_(ParticleTypes.f_123813_, x, y, z, 3, 0.1f, 0.1f, 0.1f, 0.05);
        }

        // Sound and particles are handled above, so the explosion itself is created without its own effects
        return instance.m_255278_(source, null, null, x, y, z, radius, false, explosionInteraction, false);
    }

}
