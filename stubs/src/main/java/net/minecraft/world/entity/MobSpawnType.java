// Stand-in for Minecraft 1.20.1 MobSpawnType: why a mob was spawned (passed to finalizeSpawn).
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, MOB_SUMMONED, SPAWN_EGG, COMMAND }
