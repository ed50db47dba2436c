// Stand-in for Minecraft 1.20.1 LookAtPlayerGoal: now and then looks at the nearest entity of a kind (a player) for 2-4 seconds.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Minecraft, this stub has no horizontal-only variant, and for non-player kinds takes the
 * nearest live entity anywhere in its search box without the look-distance test, so a corner
 * beyond that distance counts.
 */
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final float probability;
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= probability) return false;
        if (mob.m_5448_() != null) lookAt = mob.m_5448_();
        if (lookAtType == Player.class) {
            Player p = mob.m_9236_().m_45930_(mob, lookDistance);
            lookAt = p;
        } else {
            List<? extends LivingEntity> list = mob.m_9236_().m_6443_(lookAtType, mob.m_20191_().m_82377_(lookDistance, 3.0D, lookDistance),
                    e -> e != mob && e.m_6084_());
            Entity nearest = null;
            for (LivingEntity e : list) if (nearest == null || e.m_20280_(mob) < nearest.m_20280_(mob)) nearest = e;
            lookAt = nearest;
        }
        return lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        if (!lookAt.m_6084_()) return false;
        if (mob.m_20280_(lookAt) > (double) (lookDistance * lookDistance)) return false;
        return lookTime > 0;
    }

    @Override
    public void m_8056_() { lookTime = m_183277_(40 + mob.m_217043_().m_188503_(40)); }

    @Override
    public void m_8041_() { lookAt = null; }

    @Override
    public void m_8037_() {
        if (lookAt.m_6084_()) {
            mob.m_21563_().m_24950_(lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_());
            --lookTime;
        }
    }
}
