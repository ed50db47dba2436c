// Stand-in for Forge 1.20.1 ModList: the mods the loader found, by id.
package net.minecraftforge.fml;

import net.minecraftforge.fml.loading.HostLoader;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    /** The mods.toml file info of the mod, or null when no such mod was loaded. */
    public IModFileInfo getModFileById(String modId) {
        IModFile file = HostLoader.modFile(modId);
        return file == null ? null : () -> file;
    }
}
