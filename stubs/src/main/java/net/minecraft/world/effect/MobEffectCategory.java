// Stand-in for Minecraft 1.20.1 MobEffectCategory: whether an effect is good, bad or neither.
package net.minecraft.world.effect;

/**
 * Unlike vanilla, no tooltip formatting.
 */
public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
