package com.zenrivo.ftgu.client.particle;

import com.zenrivo.ftgu.registry.FTGUParticles;

import net.minecraft.core.particles.ParticleType;

import org.joml.Vector3f;

public class SporeParticleOptions extends ColorTransitionOptions {
    /**
     * Default spore options: the colour goes from white to a green and the scale is 1.
     */
    public static final SporeParticleOptions SPORE = new SporeParticleOptions(new Vector3f(1, 1, 1), new Vector3f(0.549f, 0.71f, 0.337f), 1f);

    @SuppressWarnings("unused")
    public SporeParticleOptions(Vector3f fromColor, Vector3f toColor, float scale) {
        super(fromColor, toColor, scale);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ParticleType<ColorTransitionOptions> m_6012_() {
        // Unchecked cast: the registered spore type is taken to carry ColorTransitionOptions; if
        // it does not, the mismatch shows up later, not here.
        return (ParticleType<ColorTransitionOptions>) FTGUParticles.SPORE_PARTICLE.get();
    }
}
