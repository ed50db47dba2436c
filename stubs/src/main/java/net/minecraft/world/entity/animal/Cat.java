// Stand-in for Minecraft 1.20.1 Cat: a cat that wanders and meows (creepers flee from it).
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Cat extends PathfinderMob {
    public Cat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }

    /** registerGoals */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.3D);
    }

    /** getAmbientSound */
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.CAT_AMBIENT;
    }

    /** getHurtSound */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.CAT_HURT;
    }

    /** getDeathSound */
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.CAT_DEATH;
    }
}
