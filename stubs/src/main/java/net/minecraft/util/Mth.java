// Stand-in for Minecraft 1.20.1 Mth: math helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin here, unlike Minecraft's coarser lookup-table sine.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14036_(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static double m_14139_(double d, double a, double b) { return a + d * (b - a); }
    public static float m_14179_(float d, float a, float b) { return a + d * (b - a); }
    public static float m_14177_(float v) {
        float f = v % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static float m_14189_(float d, float a, float b) { return a + d * m_14177_(b - a); }
}
