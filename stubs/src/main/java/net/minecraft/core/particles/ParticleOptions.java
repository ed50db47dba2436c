// Stand-in for Minecraft 1.20.1 ParticleOptions: a particle type with its parameters, as added to a level.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();

    /** Reads the options from commands/network in the game; no commands or network here, so it carries no methods. */
    interface Deserializer<T extends ParticleOptions> {
    }
}
