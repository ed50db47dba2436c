// Stand-in for Minecraft 1.20.1 ExplosionDamageCalculator: custom block resistance for an explosion (the stand-in uses the plain rule).
package net.minecraft.world.level;

/**
 * Empty, unlike vanilla's resistance and block-explode hooks; explosions here ignore it.
 */
public class ExplosionDamageCalculator {
}
