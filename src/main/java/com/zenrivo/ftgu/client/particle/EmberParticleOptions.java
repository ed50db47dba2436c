/*
 * Holds preset start and end colors with scale 1 for EmberParticle, which blends from the first
 * vector to the second over its lifetime. Every instance reports FTGUParticles.PIXEL_PARTICLE as
 * its type.
 */
package com.zenrivo.ftgu.client.particle;

import com.zenrivo.ftgu.registry.FTGUParticles;

import net.minecraft.core.particles.ParticleType;

import org.joml.Vector3f;

public class EmberParticleOptions extends ColorTransitionOptions {
    /**
     * EMBER_1 and EMBER_2 share the same end color and differ only in where they start.
     */
    public static final EmberParticleOptions EMBER_1 = new EmberParticleOptions(new Vector3f(0.988f, 0.259f, 0.145f), new Vector3f(0.4f, 0.322f, 0.306f), 1);
    public static final EmberParticleOptions EMBER_2 = new EmberParticleOptions(new Vector3f(1.0f, 0.612f, 0.247f), new Vector3f(0.4f, 0.322f, 0.306f), 1);
    public static final EmberParticleOptions SPORE = new EmberParticleOptions(new Vector3f(1.0f, 1.0f, 1.0f), new Vector3f(0.549f, 0.710f, 0.337f), 1);


    public EmberParticleOptions(Vector3f fromColor, Vector3f toColor, float scale) {
        super(fromColor, toColor, scale);
    }

    @Override
    public ParticleType<ColorTransitionOptions> m_6012_() {
        return FTGUParticles.PIXEL_PARTICLE.get();
    }
}
