// Stand-in for Minecraft 1.20.1 EntityDataSerializer: the kind of a synched entity value (values are kept as Java objects).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
