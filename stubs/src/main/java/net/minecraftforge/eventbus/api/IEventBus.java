// Stand-in for Forge 1.20.1 IEventBus: registers listeners and posts events to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object: its non-static @SubscribeEvent methods; a Class: its static ones. */
    void register(Object target);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
