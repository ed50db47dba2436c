// Stand-in for Minecraft 1.20.1 WaterAvoidingRandomStrollGoal: now and then walks to a random nearby spot on land.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft, targets come from DefaultRandomPos rather than land-preferring positions, and
 * there is no rider check or forced trigger.
 */
public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    private final int interval = 120;
    private Vec3 wanted;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_21216_() >= 100) return false;
        if (mob.m_217043_().m_188503_(m_186073_(interval)) != 0) return false;
        wanted = DefaultRandomPos.m_148403_(mob, mob.m_20072_() ? 15 : 10, 7);
        return wanted != null;
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() { mob.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speedModifier); }

    @Override
    public void m_8041_() { mob.m_21573_().m_26573_(); }
}
