// Stand-in for Minecraft 1.20.1 PushReaction: how a block reacts to being pushed (by a piston, or the displacer).
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
