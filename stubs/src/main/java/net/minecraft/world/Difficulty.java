// Stand-in for Minecraft 1.20.1 Difficulty: the game difficulty levels (the stand-in plays on NORMAL).
package net.minecraft.world;

public enum Difficulty { PEACEFUL, EASY, NORMAL, HARD }
