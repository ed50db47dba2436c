/*
 * Picks the charged creeper's next attack head when it has a target, no cooldown, and both attack
 * and head are NONE. The goal only sets the head. Running the attack is left to other code. The
 * choice depends on health, distance to the target and random rolls.
 */
package com.zenrivo.ftgu.server.entity.goal;

import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class ChargedCreeperChooseAttackGoal extends Goal {
    ChargedCreeperEntity creeper;
    
    public ChargedCreeperChooseAttackGoal(ChargedCreeperEntity creeper) {
        this.creeper = creeper;
    }

    @Override
    public boolean m_8036_() {
        return creeper.m_5448_() != null && creeper.getAttackCooldown() == 0 && creeper.getAttack() == ChargedCreeperEntity.ChargedCreeperAttack.NONE && creeper.getHead() == ChargedCreeperEntity.ChargedCreeperAttack.NONE;
    }

    @Override
    public void m_8056_() {
        LivingEntity target = creeper.m_5448_();
        if (target != null) {

            float distance = target.m_20270_(creeper);

            // Mines fire once per creeper, either near full health (within 20 of max) or below
            // half health. Example with max 100: health 85 or 45 picks FESTIVE, and 60 does not.
            if ((creeper.m_21223_() >= creeper.m_21233_() - 20 || creeper.m_21223_() < creeper.m_21233_() / 2) && !creeper.hasShotMines()) {
                creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.FESTIVE);
                creeper.setShotMines(true);

            } else {
                if (distance < 6) {
                    // Each test draws a fresh random float, so at close range SUPPORT is about
                    // 10%, EXPLODE about 0.9 × 0.65 ≈ 58.5%, and ROCKET gets the rest.
                    if (creeper.m_217043_().m_188501_() < 0.1F) {
                        creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.SUPPORT);
                    } else if (creeper.m_217043_().m_188501_() < 0.65F) {
                        creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.EXPLODE);
                    } else {
                        creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.ROCKET);
                    }

                } else {

                    // Beyond 15 blocks ROCKET is always chosen. Between 6 and 15, SUPPORT has a
                    // 30% chance.
                    if (distance > 15) {
                        creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.ROCKET);
                    } else {
                        if (creeper.m_217043_().m_188501_() < 0.3F) {
                            creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.SUPPORT);
                        } else {
                            creeper.setHead(ChargedCreeperEntity.ChargedCreeperAttack.ROCKET);
                        }
                    }
                }
            }
        }
    }
}
