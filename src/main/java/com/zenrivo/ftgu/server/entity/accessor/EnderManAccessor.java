/*
 * Exposes an enderman's idle, creepy idle, scream and teleport animation states and a shattered
 * flag to outside code.
 */
package com.zenrivo.ftgu.server.entity.accessor;

import net.minecraft.world.entity.AnimationState;

public interface EnderManAccessor {
    AnimationState getIdleAnimationState();
    AnimationState getCreepyIdleAnimationState();
    AnimationState getScreamAnimationState();
    AnimationState getTeleportAnimationState();
    boolean isShattered();
}
