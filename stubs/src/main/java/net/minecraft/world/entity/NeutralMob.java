// Stand-in for Minecraft 1.20.1 NeutralMob: a mob that only attacks when provoked.
package net.minecraft.world.entity;

public interface NeutralMob {
}
