/*
 * Exposes a creeper's explosion and noticed animation states, its swell count and a lichen flag to
 * outside code.
 */
package com.zenrivo.ftgu.server.entity.accessor;

import com.zenrivo.ftgu.server.entity.ExplodeAnimationState;

import net.minecraft.world.entity.AnimationState;

public interface CreeperAccessor {

    ExplodeAnimationState getExplodeAnimationState();
    AnimationState getNoticedAnimationState();
    int getSwell();
    boolean isLichen();
}
