// Stand-in for Forge 1.20.1 IModFile: the jar or directory a mod was loaded from.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

/**
 * Forge's interface declares more methods than this.
 */
public interface IModFile {
    Path findResource(String... path);

    String getFileName();
}
