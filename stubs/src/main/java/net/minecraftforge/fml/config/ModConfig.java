// Stand-in for Forge 1.20.1 ModConfig: a config spec a mod registered, its type and file name (loaded from config/<file>).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    /** COMMON and CLIENT load at start-up (CLIENT on the client only); SERVER would load per world. */
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
