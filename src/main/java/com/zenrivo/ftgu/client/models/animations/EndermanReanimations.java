package com.zenrivo.ftgu.client.models.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of the normal (unshattered) EndermanRemodel. The normal and shattered layers share one
 * part tree, so the normal form plays the same keyframes as ShatteredEndermanAnimations.
 */
public class EndermanReanimations {
    /**
     * These share the very same definitions, so a keyframe changed in ShatteredEndermanAnimations
     * changes the normal form as well.
     */
    public static final AnimationDefinition IDLE = ShatteredEndermanAnimations.IDLE;
    public static final AnimationDefinition CREEPY_IDLE = ShatteredEndermanAnimations.CREEPY_IDLE;
    public static final AnimationDefinition SCREAM = ShatteredEndermanAnimations.SCREAM;
    public static final AnimationDefinition TELEPORT = ShatteredEndermanAnimations.TELEPORT;
    public static final AnimationDefinition WALK = ShatteredEndermanAnimations.WALK;
    public static final AnimationDefinition RUN = ShatteredEndermanAnimations.RUN;
}
