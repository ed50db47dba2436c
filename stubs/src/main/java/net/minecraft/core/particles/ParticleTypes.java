// Stand-in for Minecraft 1.20.1 ParticleTypes: the vanilla particle types the mod and the stand-in use, registered under minecraft: ids.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class ParticleTypes {
    /** POOF */
    public static final SimpleParticleType f_123759_ = simple("poof");
    /** PORTAL */
    public static final SimpleParticleType f_123760_ = simple("portal");
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = simple("smoke");
    /** CAMPFIRE_COSY_SMOKE */
    public static final SimpleParticleType f_123777_ = simple("campfire_cosy_smoke");
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false, BlockParticleOption.DESERIALIZER) {
        // Encodes to the BlockState object itself; the game's codec writes the state through
        // BlockState's codec.
        private final Codec<BlockParticleOption> codec = new Codec<>() {
            public Object hostEncode(BlockParticleOption value) { return value.m_123803_(); }
            public BlockParticleOption hostDecode(Object data) { return new BlockParticleOption(f_123794_, (BlockState) data); }
        };
        @Override public Codec<BlockParticleOption> m_7652_() { return codec; }
    });
    /** DRAGON_BREATH */
    public static final SimpleParticleType f_123799_ = simple("dragon_breath");
    /** EXPLOSION_EMITTER */
    public static final SimpleParticleType f_123812_ = simple("explosion_emitter");
    /** EXPLOSION */
    public static final SimpleParticleType f_123813_ = simple("explosion");
    /** ELECTRIC_SPARK */
    public static final SimpleParticleType f_175830_ = simple("electric_spark");

    /** ENTITY_EFFECT (host-only plain name) */
    public static final SimpleParticleType ENTITY_EFFECT = simple("entity_effect");

    /**
     * Always overrideLimiter false; the game registers explosion and explosion_emitter with true.
     */
    private static SimpleParticleType simple(String path) { return register(path, new SimpleParticleType(false)); }

    private static <T extends ParticleType<?>> T register(String path, T type) {
        BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation("minecraft", path), type);
        return type;
    }
}
