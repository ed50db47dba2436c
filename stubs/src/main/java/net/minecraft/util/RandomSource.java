// Stand-in for Minecraft 1.20.1 RandomSource: a random number source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new Impl(new Random()); }

    boolean m_188499_();
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);
    long m_188505_();
    double m_188583_();

    final class Impl implements RandomSource {
        private final Random r;
        Impl(Random r) { this.r = r; }
        public boolean m_188499_() { return r.nextBoolean(); }
        public double m_188500_() { return r.nextDouble(); }
        public float m_188501_() { return r.nextFloat(); }
        public int m_188503_(int bound) { return r.nextInt(bound); }
        public long m_188505_() { return r.nextLong(); }
        public double m_188583_() { return r.nextGaussian(); }
    }
}
