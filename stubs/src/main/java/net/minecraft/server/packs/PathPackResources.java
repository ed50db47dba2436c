// Stand-in for Minecraft 1.20.1 PathPackResources: a pack read from a directory (or a jar's file system path).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class PathPackResources implements PackResources {
    private final String name;
    private final Path root;

    /**
     * isBuiltin is dropped here; Minecraft's class keeps it.
     */
    public PathPackResources(String name, Path root, boolean isBuiltin) {
        this.name = name;
        this.root = root;
    }

    @Override
    public InputStream hostOpenRoot(String file) throws IOException {
        Path p = root.resolve(file);
        return Files.isRegularFile(p) ? Files.newInputStream(p) : null;
    }

    /** Nothing stays open between reads, so the pack can still be read after closing. */
    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return name;
    }
}
