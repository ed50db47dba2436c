// Stand-in for Minecraft 1.20.1 AnimationState: when an entity animation started and how much time it has run (ms).
package net.minecraft.world.entity;

/**
 * Lacks vanilla's startIfStopped, animateWhen and ifStarted.
 */
public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    /** start: restarts from the given entity tick count. */
    public void m_216977_(int tickCount) {
        this.lastTime = (long) tickCount * 1000L / 20L;
        this.accumulatedTime = 0L;
    }

    /** stop */
    public void m_216973_() {
        this.lastTime = STOPPED;
    }

    /** updateTime: adds the time since the last update (scaled by speed) while started. */
    public void m_216974_(float ageInTicks, float speed) {
        if (m_216984_()) {
            long now = (long) Math.floor(ageInTicks * 1000.0F / 20.0F);
            this.accumulatedTime += (long) ((float) (now - this.lastTime) * speed);
            this.lastTime = now;
        }
    }

    /** getAccumulatedTime */
    public long m_216981_() {
        return accumulatedTime;
    }

    /** isStarted */
    public boolean m_216984_() {
        return lastTime != STOPPED;
    }
}
