/*
 * Lets other code read the entity class that an AvoidEntityGoal was built to flee from.
 */
package com.zenrivo.ftgu.mixin;

import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AvoidEntityGoal.class)
public interface AvoidEntityGoalAccessor {

    @Accessor
    Class<?> getAvoidClass();

}
