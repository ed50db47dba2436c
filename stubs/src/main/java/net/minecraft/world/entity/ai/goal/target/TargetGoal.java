// Stand-in for Minecraft 1.20.1 TargetGoal: keeps a chosen target while it stays attackable, in range and (if needed) seen.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;
    protected int unseenMemoryTicks = 60;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    /** Host: the follow range attribute. */
    protected double getFollowDistance() {
        AttributeInstance a = mob.m_21051_(Attributes.f_22277_);
        return a == null ? 16.0D : a.m_22135_();
    }

    /** Whether the entity may be targeted: alive, not the mob, not a creative player, seen when it must be. */
    protected boolean hostCanAttack(LivingEntity e, boolean checkSight) {
        if (e == null || e == mob || !e.m_6084_()) return false;
        // The real test also rejects targets on the mob's own team; this one does not.
        if (e instanceof Player p && p.m_150110_().f_35937_) return false;
        return !checkSight || !mustSee || mob.m_142582_(e);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) target = targetMob;
        if (!hostCanAttack(target, false)) return false;
        double d = getFollowDistance();
        if (mob.m_20280_(target) > d * d) return false;
        if (mustSee) {
            if (mob.m_142582_(target)) unseenTicks = 0;
            else if (++unseenTicks > m_186073_(unseenMemoryTicks)) return false;
        }
        mob.m_6710_(target);
        return true;
    }

    @Override
    public void m_8056_() { unseenTicks = 0; }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        targetMob = null;
    }
}
