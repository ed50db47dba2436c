// Stand-in for Minecraft 1.20.1 CollisionContext: who asks for a block shape (unused detail here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /**
     * Makes a new object on each call, unlike vanilla, which returns one shared empty context.
     */
    static CollisionContext empty() { return new CollisionContext() {}; }
}
