// Stand-in for Minecraft 1.20.1 LevelAccessor: a level's blocks, entities, ticks, sounds, particles and events.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public interface LevelAccessor extends LevelReader, EntityGetter, LevelWriter {
    /** scheduleTick: the block's tick() runs after delay game ticks if it is still there. */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** gameEvent */
    void m_220400_(Entity entity, GameEvent event, Vec3 pos);

    /** playSound at the centre of a block */
    void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /** playSound at the centre of a block, volume 1 and pitch 1 */
    default void m_247517_(Player except, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(except, pos, sound, source, 1.0F, 1.0F);
    }

    /** addParticle */
    void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);

    /** getCurrentDifficultyAt */
    net.minecraft.world.DifficultyInstance m_6436_(BlockPos pos);

    /** levelEvent */
    void m_46796_(int type, BlockPos pos, int data);
}
