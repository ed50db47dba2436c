// Stand-in for Minecraft 1.20.1 Direction: the six block faces with their unit steps.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int sx, sy, sz;

    Direction(int sx, int sy, int sz) { this.sx = sx; this.sy = sy; this.sz = sz; }

    public Direction m_122424_() {
        return switch (this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; };
    }
    public int m_122429_() { return sx; }
    public int getStepY() { return sy; }
    public int m_122431_() { return sz; }

    /** Host hook: the direction nearest to a look vector. */
    public static Direction hostNearest(double x, double y, double z) {
        Direction best = NORTH; double d = -Double.MAX_VALUE;
        for (Direction dir : values()) {
            double v = x * dir.sx + y * dir.sy + z * dir.sz;
            if (v > d) { d = v; best = dir; }
        }
        return best;
    }

    @Override public String m_7912_() { return name().toLowerCase(java.util.Locale.ROOT); }
}
