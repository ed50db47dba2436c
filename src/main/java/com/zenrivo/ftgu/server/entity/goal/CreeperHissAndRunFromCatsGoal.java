/*
 * Makes a creeper flee from a nearby cat or ocelot. canUse scans a box grown by range, takes the
 * first match and picks a random point away from it. Start hisses once and paths to that point at
 * walk speed. Each tick sets sprint speed while the cat is within 7 blocks, and the goal runs
 * until navigation finishes.
 */
package com.zenrivo.ftgu.server.entity.goal;

import com.zenrivo.ftgu.registry.FTGUSoundEvents;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.phys.Vec3;

public class CreeperHissAndRunFromCatsGoal extends Goal {

    private final Creeper creeper;
    private final double walkSpeed;
    private final double sprintSpeed;
    private final float range;
    private LivingEntity target;
    private boolean hasHissed = false;
    private Vec3 fleePos;

    private final PathNavigation nav;

    public CreeperHissAndRunFromCatsGoal(Creeper creeper, double walkSpeed, float fleeDistance) {
        this.creeper = creeper;
        this.walkSpeed = walkSpeed;
        // Sprint is 1.5 times walk speed, so a walk speed of 1.0 becomes 1.5.
        this.sprintSpeed = walkSpeed * 1.5;
        this.range = fleeDistance;
        this.nav = creeper.m_21573_();
        // Claiming MOVE and LOOK keeps other goals that need those flags from running alongside
        // this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {

        List<LivingEntity> entities = creeper.m_9236_().m_6443_(
                LivingEntity.class,
                creeper.m_20191_().m_82400_(range),
                e -> e instanceof Cat || e instanceof Ocelot
        );
        if (entities.isEmpty()) return false;

        target = entities.get(0);
        fleePos = DefaultRandomPos.m_148407_(creeper, 16, 7, target.m_20182_());
        // Rejects flee points that are not farther from the cat than the creeper already is.
        return fleePos != null && target.m_20238_(fleePos) > target.m_20280_(creeper);
    }

    @Override
    public void m_8056_() {
        if (!hasHissed && target != null) {
            creeper.m_216990_(FTGUSoundEvents.CREEPER_HISS.get());
            hasHissed = true;
        }
        nav.m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, walkSpeed);
    }

    @Override
    public boolean m_8045_() {
        return !nav.m_26571_();
    }

    @Override
    public void m_8037_() {
        // 49 is 7 squared, compared with a squared distance.
        if (target != null && creeper.m_20280_(target) < 49) {
            nav.m_26517_(sprintSpeed);
        } else {
            nav.m_26517_(walkSpeed);
        }
    }

    @Override
    public void m_8041_() {
        target = null;
        // Resetting hasHissed lets the next flee hiss again.
        hasHissed = false;
    }
}
