// Stand-in for Minecraft 1.20.1 PackSource: where a pack comes from, shown next to its name.
package net.minecraft.server.packs.repository;

public final class PackSource {
    /** BUILT_IN */
    public static final PackSource f_10528_ = new PackSource("pack.source.builtin");
    private final String name;

    private PackSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
