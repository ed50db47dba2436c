// Stand-in for Minecraft 1.20.1 PathNavigation: walks a mob in a straight line to a target point (no pathfinding), giving up when stuck.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private Vec3 target;
    private double speedModifier;
    private int tick, lastProgressTick;
    private double bestDistSq;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** moveTo(x, y, z, speed): heads straight for the point. */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speed;
        this.bestDistSq = Double.MAX_VALUE;
        this.lastProgressTick = tick;
        // This is always true, unlike the real navigation, which returns false when no path can be
        // found.
        return true;
    }

    /** moveTo(entity, speed): heads for where the entity is now. */
    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    /** setSpeedModifier */
    public void m_26517_(double speed) { this.speedModifier = speed; }
    /** isDone */
    public boolean m_26571_() { return target == null; }
    /** stop */
    public void m_26573_() {
        target = null;
        f_26494_.hostStopMoving();
    }

    /** tick: arrived when within reach horizontally and about a block vertically; stops when no progress for 60 ticks. */
    public void m_7638_() {
        ++tick;
        if (target == null) return;
        double dx = target.f_82479_ - f_26494_.m_20185_(), dz = target.f_82481_ - f_26494_.m_20189_();
        double dy = target.f_82480_ - f_26494_.m_20186_();
        float w = f_26494_.m_20205_();
        double reach = w > 0.75F ? w / 2.0F : 0.75F - w / 2.0F;
        double distSq = dx * dx + dz * dz;
        if (distSq < reach * reach && Math.abs(dy) < 1.0D) {
            m_26573_();
            return;
        }
        if (distSq < bestDistSq - 0.01D) {
            bestDistSq = distSq;
            lastProgressTick = tick;
        } else if (tick - lastProgressTick > 60) {
            m_26573_();
            return;
        }
        f_26494_.hostSetWantedPosition(target.f_82479_, target.f_82480_, target.f_82481_, speedModifier);
    }
}
