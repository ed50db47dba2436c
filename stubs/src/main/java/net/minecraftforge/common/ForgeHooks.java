// Stand-in for Forge 1.20.1 ForgeHooks: crop growth hooks; with no crop-growth listeners the default decision stands.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    /** Whether the crop may grow now: the caller's default, as no listener can change it here. */
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    /** Called after a crop grew; nothing listens. */
    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
