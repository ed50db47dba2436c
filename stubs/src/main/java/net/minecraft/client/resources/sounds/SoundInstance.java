// Stand-in for Minecraft 1.20.1 SoundInstance: one sound to be played by the SoundManager.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
}
