package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.main.Console;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.AfterEach;

/** Drives the mod through the host's start: each test gets a fresh flat world; the host boots once per JVM. */
abstract class HostTest {
    protected final Console console = new Console();
    private final List<String> restores = new ArrayList<>();

    /** Sets a config value for this test; it is set back to {@code restoreTo} afterwards. */
    protected void config(String side, String key, String value, String restoreTo) {
        assertNotNull(console.run("config " + side + " " + key + " " + value));
        restores.add("config " + side + " " + key + " " + restoreTo);
    }

    @AfterEach
    void restoreConfig() {
        restores.forEach(console::run);
    }

    /** Runs the command lines and returns their output. */
    protected String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(console.run(line)).append('\n');
        return out.toString();
    }

    /** Summons ("summon id x y z [client]") and returns the entity. */
    @SuppressWarnings("unchecked")
    protected <T extends Entity> T summon(String args) {
        String out = console.run("summon " + args);
        T entity = (T) console.entity(out.substring(out.indexOf('#') + 1, out.indexOf(' ', out.indexOf('#'))));
        assertNotNull(entity, out);
        return entity;
    }
}
