// Stand-in for Minecraft 1.20.1 SimpleWaterloggedBlock: marks a block that can hold water (no fluids in the stand-in).
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
