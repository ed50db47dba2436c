// Stand-in for Minecraft 1.20.1 Packet: a message for a listener (never sent over a network here).
package net.minecraft.network.protocol;

public interface Packet<T> {}
