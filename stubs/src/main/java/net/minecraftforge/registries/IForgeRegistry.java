// Stand-in for Forge 1.20.1 IForgeRegistry: a registry as Forge's deferred registers name it (here the game registry itself).
package net.minecraftforge.registries;

/**
 * Empty here. Forge's declares the registry lookup methods.
 */
public interface IForgeRegistry<T> {
}
