// Stand-in for Forge 1.20.1 FMLEnvironment: the physical side the loader booted.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Mutable and defaulting to CLIENT, unlike Forge's final field.
     */
    public static Dist dist = Dist.CLIENT;
}
