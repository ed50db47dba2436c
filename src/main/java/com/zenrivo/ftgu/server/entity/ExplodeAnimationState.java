/*
 * Drives an explosion animation from a swell count instead of from its own clock: setFromSwell
 * turns swell ticks plus the partial tick into milliseconds, capped at the fuse length, and the
 * time override returns that value. The start flag is shared by setFromSwell and the start and
 * stop overrides, and the per-frame update does nothing, so the time changes only through
 * setFromSwell.
 */
package com.zenrivo.ftgu.server.entity;

import net.minecraft.world.entity.AnimationState;

public class ExplodeAnimationState extends AnimationState {
    private final int fuseTicks;
    private long accumulatedMs = 0;
    private boolean started = false;

    private static final long MS_PER_TICK = 50L;

    public ExplodeAnimationState() {
        this(30);
    }

    public ExplodeAnimationState(int fuseTicks) {
        this.fuseTicks = Math.max(1, fuseTicks);
    }

    public void setFromSwell(int swellTicks, float partialTick) {
        if (swellTicks < 0) swellTicks = 0;
        if (partialTick < 0.0f) partialTick = 0.0f;
        if (partialTick > 1.0f) partialTick = 1.0f;

        double totalTicks = swellTicks + partialTick;

        if (totalTicks > fuseTicks) {
            totalTicks = fuseTicks;
        }

        // Example: swell 12 with partial 0.5 gives 12.5 ticks × 50 = 625 ms; with the default
        // 30-tick fuse the value tops out at 1500 ms.
        accumulatedMs = (long) Math.floor(totalTicks * MS_PER_TICK);
        started = accumulatedMs > 0;
    }

    @Override
    public long m_216981_() {
        return accumulatedMs;
    }

    @Override
    public void m_216977_(int tickCount) {
        started = true;
    }

    @Override
    public void m_216973_() {
        started = false;
    }

    @Override
    public boolean m_216984_() {
        return started;
    }

    @Override
    public void m_216974_(float ageInTicks, float speed) {
    }
}
