// Stand-in for Minecraft 1.20.1 CollisionGetter: block access plus the world border.
package net.minecraft.world.level;

import net.minecraft.world.level.border.WorldBorder;

public interface CollisionGetter extends BlockGetter {
    /** getWorldBorder */
    WorldBorder m_6857_();
}
