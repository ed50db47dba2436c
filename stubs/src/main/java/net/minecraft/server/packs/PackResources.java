// Stand-in for Minecraft 1.20.1 PackResources: the files of one resource or data pack.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;

public interface PackResources extends AutoCloseable {
    /** Host hook: opens a file at the pack's root (e.g. pack.mcmeta), or null when absent. */
    InputStream hostOpenRoot(String name) throws IOException;

    @Override
    void close();
}
