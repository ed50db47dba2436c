// Stand-in for Minecraft 1.20.1 GameEvent: a named vibration-style world event (recorded by the level).
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** EXPLODE */
    public static final GameEvent f_157812_ = new GameEvent("explode");

    private final String name;

    private GameEvent(String name) { this.name = name; }

    @Override public String toString() { return "minecraft:" + name; }
}
