// Stand-in for Minecraft 1.20.1 AvoidEntityGoal: flees from the nearest entity of a class within range, sprinting when it is close.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier, sprintSpeedModifier;
    protected T toAvoid;
    protected final float maxDist;
    protected final PathNavigation pathNav;
    /** avoidClass */
    protected final Class<T> f_25020_;
    private Vec3 fleeTo;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.f_25020_ = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.pathNav = mob.m_21573_();
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Filters only on alive, range and sight, unlike vanilla, whose default filter also skips
        // creative and spectator players.
        List<T> list = mob.m_9236_().m_6443_(f_25020_, mob.m_20191_().m_82377_(maxDist, 3.0D, maxDist),
                e -> e.m_6084_() && e.m_20280_(mob) <= (double) (maxDist * maxDist) && mob.m_142582_(e));
        T nearest = null;
        for (T e : list) if (nearest == null || e.m_20280_(mob) < nearest.m_20280_(mob)) nearest = e;
        toAvoid = nearest;
        if (toAvoid == null) return false;
        Vec3 pos = DefaultRandomPos.m_148407_(mob, 16, 7, toAvoid.m_20182_());
        if (pos == null || toAvoid.m_20238_(pos) < toAvoid.m_20280_(mob)) return false;
        // Accepts the point without building a path to it; vanilla also returns false when no path
        // can be made.
        fleeTo = pos;
        return true;
    }

    @Override
    public boolean m_8045_() { return !pathNav.m_26571_(); }

    @Override
    public void m_8056_() { pathNav.m_26519_(fleeTo.f_82479_, fleeTo.f_82480_, fleeTo.f_82481_, walkSpeedModifier); }

    @Override
    public void m_8041_() { toAvoid = null; }

    @Override
    public void m_8037_() {
        pathNav.m_26517_(mob.m_20280_(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier);
    }
}
