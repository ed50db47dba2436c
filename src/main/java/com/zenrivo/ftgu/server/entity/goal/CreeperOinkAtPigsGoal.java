/*
 * Makes an idle creeper walk up to a nearby pig now and then, look at it, and oink once it is
 * within one block. canUse needs no attack target and a 1-in-200 roll. The goal continues while
 * the pig is alive and within range.
 */
package com.zenrivo.ftgu.server.entity.goal;

import com.zenrivo.ftgu.registry.FTGUSoundEvents;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperOinkAtPigsGoal extends Goal {

    private final Creeper creeper;
    private final double speed;
    private final float range;

    private Pig targetPig;
    private boolean oinked;

    public CreeperOinkAtPigsGoal(Creeper creeper, double speed, float range) {
        this.creeper = creeper;
        this.speed = speed;
        this.range = range;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (creeper.m_5448_() != null) return false;

        if (creeper.m_217043_().m_188503_(200) != 0) return false;

        List<Pig> pigs = creeper.m_9236_().m_45976_(Pig.class, creeper.m_20191_().m_82400_(range));
        if (!pigs.isEmpty()) {
            targetPig = pigs.get(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return creeper.m_5448_() == null &&
                targetPig != null &&
                targetPig.m_6084_() &&
                creeper.m_20280_(targetPig) < range * range;
    }

    @Override
    public void m_8037_() {
        creeper.m_21563_().m_148051_(targetPig);
        creeper.m_21573_().m_5624_(targetPig, speed);

        if (!oinked && creeper.m_20270_(targetPig) < 1.0f) {
            creeper.m_216990_(FTGUSoundEvents.CREEPER_OINK.get());
            // Clearing targetPig makes the next continue check fail, which ends the goal after one
            // oink.
            this.m_8041_();
        }
    }

    @Override
    public void m_8041_() {
        targetPig = null;
    }
}
