// Stand-in for Minecraft 1.20.1 ParticleType: a registered kind of particle (registry id via BuiltInRegistries.PARTICLE_TYPE).
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private final ParticleOptions.Deserializer<T> deserializer;

    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.overrideLimiter = overrideLimiter;
        this.deserializer = deserializer;
    }

    /** codec */
    public abstract Codec<T> m_7652_();

    /**
     * Prints the registry id; the game's ParticleType keeps Object's default toString.
     */
    @Override public String toString() {
        Object id = net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(this);
        return id == null ? super.toString() : id.toString();
    }
}
