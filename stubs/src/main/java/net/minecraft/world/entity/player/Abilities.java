// Stand-in for Minecraft 1.20.1 Abilities: a player's game-mode abilities (creative instant build).
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative mode; items are not used up. */
    public boolean f_35937_;
}
