// Stand-in for Minecraft 1.20.1 SimpleParticleType: a particle type without parameters, which is its own options.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {};
    /**
     * Encodes as the registry id, where the game's unit codec writes nothing; both decode to this
     * type.
     */
    private final Codec<SimpleParticleType> codec = new Codec<>() {
        public Object hostEncode(SimpleParticleType value) { return value.toString(); }
        public SimpleParticleType hostDecode(Object data) { return SimpleParticleType.this; }
    };

    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }

    @Override public SimpleParticleType m_6012_() { return this; }

    @Override public Codec<SimpleParticleType> m_7652_() { return codec; }
}
