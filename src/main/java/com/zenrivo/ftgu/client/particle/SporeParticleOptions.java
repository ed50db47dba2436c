/*
 * Pairs color-transition options with the registered spore particle type, and provides a shared
 * SPORE preset that goes from (1, 1, 1) toward (0.549, 0.71, 0.337) at scale 1.
 */
package com.zenrivo.ftgu.client.particle;

import com.zenrivo.ftgu.registry.FTGUParticles;

import net.minecraft.core.particles.ParticleType;

import org.joml.Vector3f;

public class SporeParticleOptions extends ColorTransitionOptions {
    /**
     * One shared instance; SporeParticle lerps into a copy, so drawing a particle does not change
     * these vectors.
     */
    public static final SporeParticleOptions SPORE = new SporeParticleOptions(new Vector3f(1, 1, 1), new Vector3f(0.549f, 0.71f, 0.337f), 1f);

    public SporeParticleOptions(Vector3f fromColor, Vector3f toColor, float scale) {
        super(fromColor, toColor, scale);
    }

    @Override
    public ParticleType<ColorTransitionOptions> m_6012_() {
        // Returns the registry entry through get(), so it can only be resolved after FTGUParticles
        // has been registered.
        return FTGUParticles.SPORE_PARTICLE.get();
    }
}
