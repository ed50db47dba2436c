// Stand-in for Minecraft 1.20.1 Animal: the base of the passive animals (float in water, wander, look at players) with their sounds.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Animal extends PathfinderMob {
    private final SoundEvent ambient, hurt, death;

    /** The kind's ambient, hurt and death sounds (each vanilla animal overrides the three getters with its own). */
    protected Animal(EntityType<? extends Animal> type, Level level, SoundEvent ambient, SoundEvent hurt, SoundEvent death) {
        super(type, level);
        this.ambient = ambient;
        this.hurt = hurt;
        this.death = death;
    }

    /** registerGoals */
    @Override
    protected void m_8099_() {
        // Here every animal gets these goals; the real Animal registers none, and each kind
        // registers its own.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    /** getAmbientSound */
    @Override
    protected SoundEvent m_7515_() {
        return this.ambient;
    }

    /** getHurtSound */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return this.hurt;
    }

    /** getDeathSound */
    @Override
    protected SoundEvent m_5592_() {
        return this.death;
    }
}
