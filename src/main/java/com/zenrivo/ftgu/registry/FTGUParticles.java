/*
 * Registers the mod's particle types: four SimpleParticleTypes with no extra data and two types
 * that carry ColorTransitionOptions. The plain ones pass false for the flag that lets a particle
 * type override the client's particle limit.
 */
package com.zenrivo.ftgu.registry;

import com.mojang.serialization.Codec;
import com.zenrivo.ftgu.client.particle.ColorTransitionOptions;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FTGUParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "ftgu");

    public static final RegistryObject<SimpleParticleType> WARP = PARTICLE_TYPES.register("warp", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ENDERMAN_TELEPORT = PARTICLE_TYPES.register("enderman_teleport", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ENDERMAN_REMODEL_TELEPORT = PARTICLE_TYPES.register("enderman_remodel_teleport", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SHOCKWAVE = PARTICLE_TYPES.register("shockwave", () -> new SimpleParticleType(false));
    /**
     * Both colour transition types use the same factory method, which returns a new anonymous
     * ParticleType on each call, so PIXEL_PARTICLE and SPORE_PARTICLE are distinct objects sharing
     * one codec and deserializer.
     */
    public static final RegistryObject<ParticleType<ColorTransitionOptions>> PIXEL_PARTICLE = PARTICLE_TYPES.register("pixel_particle", FTGUParticles::createColorTransitionParticleType);
    public static final RegistryObject<ParticleType<ColorTransitionOptions>> SPORE_PARTICLE = PARTICLE_TYPES.register("spore_particle", FTGUParticles::createColorTransitionParticleType);

    private static ParticleType<ColorTransitionOptions> createColorTransitionParticleType() {
        // ParticleType is subclassed anonymously so that m_7652_ can hand back
        // ColorTransitionOptions.CODEC while DESERIALIZER goes to the constructor; both must
        // describe the same options for the particle data to round-trip.
        return new ParticleType<ColorTransitionOptions>(false, ColorTransitionOptions.DESERIALIZER) {
            public Codec<ColorTransitionOptions> m_7652_() {
                return ColorTransitionOptions.CODEC;
            }
        };
    }

}
