/*
 * Base for arrow-based spore projectiles. They play sounds in the hostile category, use a spore
 * landing sound, and never hit charged creepers. explode runs the effects hook and then removes
 * the projectile. shockwaveEntities pushes entities around the spore and applies DOOMED to living
 * ones, optionally with damage. Push and damage are scaled down with distance.
 */
package com.zenrivo.ftgu.server.entity.subentities;

import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.registry.FTGUStatusEffects;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class BaseSporeEntity extends AbstractArrow {

    protected BaseSporeEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    protected SoundEvent m_7239_() {
        return FTGUSoundEvents.CHARGED_CREEPER_SPORE_LAND.get();
    }

    public void explode() {
        playExplosionEffects();
        this.m_146870_();
    }

    @Override
    protected boolean m_5603_(Entity target) {
        if (target instanceof ChargedCreeperEntity) {
            return false;
        }
        return super.m_5603_(target);
    }

    /**
     * Does nothing here. explode calls it just before removal, so a subclass can add its own
     * effects.
     */
    protected void playExplosionEffects() {

    }

    protected void shockwaveEntities(float pushAmount, boolean dealDamage, float baseDamage, float radius) {
        AABB pushArea = this.m_20191_().m_82400_(radius);
        List<Entity> pushableEntities = this.m_9236_().m_45933_(this, pushArea);
        // Drops candidates that fail either flag check, and all charged creepers, so charged
        // creepers are never pushed, doomed or damaged.
        pushableEntities.removeIf(candidate -> !candidate.m_6094_() || candidate.m_20159_() || candidate instanceof ChargedCreeperEntity);

        Vec3 center = this.m_20182_();

        for (Entity entity : pushableEntities) {
            Vec3 diff = entity.m_20182_().m_82546_(center);
            double dist = diff.m_82553_();

            Vec3 pushDir;
            // Entities at the exact center get pushed in a random horizontal direction
            if (dist <= 1.0E-6) {
                // The normalized random x/z vector gives a horizontal push of unit length.
                pushDir = new Vec3(this.f_19796_.m_188500_() - 0.5, 0.0, this.f_19796_.m_188500_() - 0.5).m_82541_();
                dist = 0.0;
            } else {
                pushDir = diff.m_82490_(1.0 / dist);
            }

            // Linear falloff: with radius 4, an entity 1 block away gets 0.75 of the push and
            // damage, and one 4 or more blocks away gets none.
            double falloff = Math.max(0.0, 1.0 - dist / radius);

            if (entity instanceof LivingEntity living) {
                float kbStrength = (float)(pushAmount * falloff);
                // The direction is negated because this knockback call pushes away from the
                // direction it is given.
                living.m_147240_(kbStrength, -pushDir.f_82479_, -pushDir.f_82481_);
                // Every living entity left in the list gets DOOMED for 6000 ticks, even when the
                // falloff is zero.
                living.m_7292_(new MobEffectInstance(FTGUStatusEffects.DOOMED.get(), 6_000, 0));
                living.f_19864_ = true;

                if (dealDamage) {
                    float damage = (float)(baseDamage * falloff);
                    // The damage is skipped at zero falloff, so entities at or past the radius
                    // take none.
                    if (damage > 0.0f) {
                        living.m_6469_(this.m_269291_().m_269036_(this, this), damage);
                    }
                }

                if (living instanceof Creeper creeper) {
                    creeper.m_32312_();
                }
            }
        }
    }
}
