package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.main.Console;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.EnderMan;
import org.junit.jupiter.api.AfterEach;

/** Drives the mod through the host's start: each test gets a fresh flat world; the host boots once per JVM. */
abstract class HostTest {
    protected final Console console = new Console();
    private final List<String> restores = new ArrayList<>();

    /** Sets a config value for this test; it is set back to {@code restoreTo} afterwards. */
    protected void config(String side, String key, String value, String restoreTo) {
        assertNotNull(console.run("config " + side + " " + key + " " + value));
        // Restores run in the order added, so for a key set twice the later restoreTo wins.
        restores.add("config " + side + " " + key + " " + restoreTo);
    }

    @AfterEach
    void restoreConfig() {
        // JUnit makes a new instance per test, so the list never carries restores into the next
        // test.
        restores.forEach(console::run);
    }

    /** Runs the command lines and returns their output. */
    protected String run(String... lines) {
        StringBuilder out = new StringBuilder();
        // One newline per command, even when its output is empty.
        for (String line : lines) out.append(console.run(line)).append('\n');
        return out.toString();
    }

    /** Summons ("summon id x y z [client]") and returns the entity. */
    @SuppressWarnings("unchecked")
    protected <T extends Entity> T summon(String args) {
        String out = console.run("summon " + args);
        // The id is taken from between the first '#' and the next space; output without that form
        // throws here.
        T entity = (T) console.entity(out.substring(out.indexOf('#') + 1, out.indexOf(' ', out.indexOf('#'))));
        assertNotNull(entity, out);
        return entity;
    }

    /** Turns the players to look at the entity, at height y. */
    protected void aimAt(Entity entity, double y) {
        Entity p = console.serverPlayer();
        double dx = entity.m_20185_() - p.m_20185_(), dy = y - p.m_20188_(), dz = entity.m_20189_() - p.m_20189_();
        // Yaw atan2(-dx, dz) gives 0 toward +z and -90 toward +x; pitch is negative when looking
        // up.
        run(String.format(Locale.ROOT, "tp %f %f %f %f %f", p.m_20185_(), p.m_20186_(), p.m_20189_(),
                Math.toDegrees(Math.atan2(-dx, dz)), -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)))));
    }

    /** Stares at the enderman, tick by tick, until it is angry; the players end looking at it. */
    protected void stareAt(EnderMan enderman) {
        // Gives up after 40 ticks; the caller checks the anger itself.
        for (int i = 0; i < 40 && !enderman.m_32531_(); i++) {
            aimAt(enderman, enderman.m_20188_());
            run("tick 1");
        }
        // Aims once more so the players end looking at it even if it moved on the last tick.
        aimAt(enderman, enderman.m_20188_());
    }

    /** The client level's copy of a server entity (it has the same id). */
    @SuppressWarnings("unchecked")
    protected <T extends Entity> T copyOf(T entity) {
        // Throws when the client level has no entity with that id.
        return (T) console.clientLevel().hostEntities().stream().filter(e -> e.m_19879_() == entity.m_19879_()).findFirst().orElseThrow();
    }
}
