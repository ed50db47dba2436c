// Stand-in for Minecraft 1.20.1 DefaultRandomPos: random ground positions for wandering mobs, optionally away from a point.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /** getPos: a random standable spot within the radii. */
    public static Vec3 m_148403_(PathfinderMob mob, int radius, int vertical) {
        return generate(mob, radius, vertical, null);
    }

    /** getPosAway: a random standable spot within the radii, in the half-plane facing away from the given point; null if none found. */
    public static Vec3 m_148407_(PathfinderMob mob, int radius, int vertical, Vec3 awayFrom) {
        return generate(mob, radius, vertical, mob.m_20182_().m_82546_(awayFrom));
    }

    private static Vec3 generate(PathfinderMob mob, int radius, int vertical, Vec3 dir) {
        RandomSource r = mob.m_217043_();
        Level level = mob.m_9236_();
        for (int i = 0; i < 10; i++) {
            int dx, dz;
            if (dir == null) {
                dx = r.m_188503_(2 * radius + 1) - radius;
                dz = r.m_188503_(2 * radius + 1) - radius;
            } else {
                double angle = Math.atan2(dir.f_82481_, dir.f_82479_) - Math.PI / 2 + (2 * r.m_188501_() - 1) * (Math.PI / 2);
                double dist = Math.sqrt(r.m_188500_()) * Math.sqrt(2.0D) * radius;
                dx = (int) Math.round(-dist * Math.sin(angle));
                dz = (int) Math.round(dist * Math.cos(angle));
                if (Math.abs(dx) > radius || Math.abs(dz) > radius) continue;
            }
            int dy = r.m_188503_(2 * vertical + 1) - vertical;
            BlockPos pos = mob.m_20183_().m_7918_(dx, dy, dz);
            int top = level.m_151558_();
            while (pos.m_123342_() < top && level.m_8055_(pos).m_280296_()) pos = pos.m_7918_(0, 1, 0);
            if (!level.m_8055_(pos.m_7495_()).m_280296_()) continue;
            return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        }
        return null;
    }
}
