// Stand-in for Forge 1.20.1 IModFileInfo: the mods.toml entry of a mod file.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

/**
 * Forge's interface declares more methods than this.
 */
public interface IModFileInfo {
    IModFile getFile();
}
