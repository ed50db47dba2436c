// Stand-in for Minecraft 1.20.1 MobCategory: the spawn category an entity type belongs to.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
