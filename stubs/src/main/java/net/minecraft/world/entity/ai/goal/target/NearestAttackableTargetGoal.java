// Stand-in for Minecraft 1.20.1 NearestAttackableTargetGoal: now and then targets the nearest attackable entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Unlike Minecraft, it takes no target predicate and tests plain distance against follow range,
 * which Minecraft shrinks for sneaking or invisible targets.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = m_186073_(randomInterval);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        double d = getFollowDistance();
        target = null;
        for (T e : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(d, 4.0D, d), e -> hostCanAttack(e, true)))
            if (mob.m_20280_(e) <= d * d && (target == null || mob.m_20280_(e) < mob.m_20280_(target))) target = e;
        return target != null;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
        super.m_8056_();
    }
}
