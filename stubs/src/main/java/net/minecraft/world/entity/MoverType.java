// Stand-in for Minecraft 1.20.1 MoverType: what moves an entity (passed to Entity.move).
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
