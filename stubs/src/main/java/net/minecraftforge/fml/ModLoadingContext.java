// Stand-in for Forge 1.20.1 ModLoadingContext: the mod registers its config specs here; the loader loads them.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.HostLoader;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        HostLoader.addConfig(new ModConfig(type, spec, fileName));
    }
}
