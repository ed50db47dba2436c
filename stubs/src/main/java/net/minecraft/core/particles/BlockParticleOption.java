// Stand-in for Minecraft 1.20.1 BlockParticleOption: a block-break style particle of a given block state.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    static final ParticleOptions.Deserializer<BlockParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {};
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { this.type = type; this.state = state; }

    @Override public ParticleType<BlockParticleOption> m_6012_() { return type; }

    /** getState */
    public BlockState m_123803_() { return state; }

    @Override public String toString() { return type + " " + state; }
}
