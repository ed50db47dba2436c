/*
 * Runs the attack chosen elsewhere: while an attack is set, its timer is positive and a target
 * exists, each tick delegates to handleAttack. On stop it broadcasts STOP_ATTACK and clears the
 * attack and the head.
 */
package com.zenrivo.ftgu.server.entity.goal;

import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class ChargedCreeperPerformAttackGoal extends Goal {
    ChargedCreeperEntity creeper;

    public ChargedCreeperPerformAttackGoal(ChargedCreeperEntity creeper) {
        this.creeper = creeper;
    }

    public boolean m_8036_() {
        return this.creeper.getAttack() != ChargedCreeperEntity.ChargedCreeperAttack.NONE && creeper.getAttackTimer() > 0 && creeper.m_5448_() != null;
    }

    public void m_8037_() {
        super.m_8037_();
        creeper.handleAttack();
    }

    public void m_8041_() {
        super.m_8041_();
        creeper.m_9236_().m_7605_(creeper, ChargedCreeperEntity.STOP_ATTACK);
        creeper.setAttack(ChargedCreeperEntity.ChargedCreeperAttack.NONE);
        creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.NONE);
        // The random int is 0–39, so the cooldown is 20 to 59 ticks.
        creeper.setAttackCooldown(creeper.m_217043_().m_188503_(40) + 20);
    }
}
