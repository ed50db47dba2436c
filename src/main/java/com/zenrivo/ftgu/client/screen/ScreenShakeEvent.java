package com.zenrivo.ftgu.client.screen;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * One screen shake started at a point in the world. It lasts a fixed number of ticks; its strength
 * falls off with the camera's distance from the origin and, when it fades, with the time left.
 */
public class ScreenShakeEvent {
    /**
     * The shake stays centred on this point even when its source moves.
     */
    private final Vec3 origin;
    private final int durationTicks;
    private final float strength;
    private final float range;
    private final boolean fades;
    private int age;

    public ScreenShakeEvent(Vec3 origin, int durationTicks, float strength, float range, boolean fades) {
        this.origin = origin;
        this.durationTicks = durationTicks;
        this.strength = strength;
        this.range = range;
        this.fades = fades;
    }

    /**
     * Age starts at 0, so isDone turns true after durationTicks calls, and at once when the
     * duration is 0 or less.
     */
    public void tick() {
        this.age++;
    }

    public boolean isDone() {
        return this.age >= this.durationTicks;
    }

    public float getDegree(Entity camera, float partialTick) {
        // With no camera entity there is nothing to shake.
        if (camera == null) return 0.0F;
        float distance = (float) camera.m_20299_(partialTick).m_82546_(this.origin).m_82553_();
        // Full strength at the origin, falling linearly to 0 at the edge of the range.
        float degree = this.strength * Math.max(0.0F, 1.0F - distance / this.range);
        // Example: duration 40, age 20, partialTick 0.5 gives time 19.5 and a factor of 0.5125. At
        // age 0 time is below 0, and the clamp keeps the factor at 1.
        if (this.fades) {
            // partialTick blends from the previous tick's age to the current one.
            float time = this.age - 1 + partialTick;
            degree *= Mth.m_14036_(1.0F - time / this.durationTicks, 0.0F, 1.0F);
        }
        return degree;
    }
}
