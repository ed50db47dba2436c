// Stand-in for Minecraft 1.20.1 SoundManager: there is no audio, so it records each sound it is asked to play.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /** Host: one line a played sound, starting with its registry id. */
    public final List<String> played = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        played.add(sound.toString());
    }
}
