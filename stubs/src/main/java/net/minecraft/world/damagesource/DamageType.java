// Stand-in for Minecraft 1.20.1 DamageType: a kind of damage, named by its message id.
package net.minecraft.world.damagesource;

/**
 * Only the message id; vanilla also carries scaling and exhaustion.
 */
public record DamageType(String msgId) {
}
