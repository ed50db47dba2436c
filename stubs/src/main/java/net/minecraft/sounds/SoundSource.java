// Stand-in for Minecraft 1.20.1 SoundSource: the sound category (volume slider) a sound plays under.
package net.minecraft.sounds;

public enum SoundSource { MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE }
