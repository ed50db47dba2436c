// Stand-in for Minecraft 1.20.1 EntityBoundSoundInstance: a sound that follows an entity.
package net.minecraft.client.resources.sounds;

import java.util.Locale;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class EntityBoundSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private final SoundSource source;
    private final float volume;
    private final float pitch;
    private final Entity entity;

    /**
     * The seed is ignored here; vanilla uses it to seed the sound's random source.
     */
    public EntityBoundSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, Entity entity, long seed) {
        this.sound = sound;
        this.source = source;
        this.volume = volume;
        this.pitch = pitch;
        this.entity = entity;
    }

    /** "<sound id> <source> volume pitch @ entity x y z". */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s %s %.2f %.2f @ entity %d %.2f %.2f %.2f", sound.m_11660_(), source.name().toLowerCase(Locale.ROOT),
                volume, pitch, entity.m_19879_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }
}
