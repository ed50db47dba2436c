/*
 * A thrown spore-item projectile. On impact, and only on the server, it applies DOOMED to living
 * entities within 4 blocks, plays the landing sound, spawns two particle bursts and removes
 * itself. Its gravity is a low 0.05, and it shows and carries the beheading spores item.
 */
package com.zenrivo.ftgu.server.entity.subentities;

import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.client.particle.SporeParticleOptions;
import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.registry.FTGUItems;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.registry.FTGUStatusEffects;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public class BeheadingSporesEntity extends ThrowableItemProjectile {

    public BeheadingSporesEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public BeheadingSporesEntity(Level level, LivingEntity shooter) {
        super(FTGUEntityType.BEHEADING_SPORES.get(), shooter, level);
    }

    public BeheadingSporesEntity(Level level, double x, double y, double z) {
        super(FTGUEntityType.BEHEADING_SPORES.get(), x, y, z, level);
    }

    @Override
    protected float m_7139_() {
        return 0.05F;
    }

    @Override
    public ItemStack m_7846_() {
        return FTGUItems.BEHEADING_SPORES.get().m_7968_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        // The client skips this block, so the splash, sound and removal happen once, on the
        // server.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.applySplash(FTGUStatusEffects.DOOMED.get());

            // Passing a null player lets every nearby player hear the sound.
            serverLevel.m_247517_(null, this.m_20183_(),
                    FTGUSoundEvents.CHARGED_CREEPER_SPORE_LAND.get(),
                    SoundSource.PLAYERS);

            serverLevel.m_8767_(EmberParticleOptions.SPORE,
                    this.m_20185_(), this.m_20186_() + 0.05D, this.m_20189_(),
                    20, 0.1F, 0.1F, 0.1F, 0.05D);
            // The second burst spreads wider than the first, 0.5 against 0.1 on each axis.
            serverLevel.m_8767_(SporeParticleOptions.SPORE,
                    this.m_20185_(), this.m_20186_() + 0.05D, this.m_20189_(),
                    20, 0.5, 0.5, 0.5, 0.05D);

            this.m_146870_();
        }
    }

    private void applySplash(MobEffect effect) {
        // The box grows 4 blocks horizontally and 2 vertically, and the squared-distance test
        // below trims it to a 4-block sphere.
        AABB aabb = this.m_20191_().m_82377_(4.0D, 2.0D, 4.0D);
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, aabb);
        if (list.isEmpty()) return;
        Entity effectSource = this.m_150173_();

        for (LivingEntity livingEntity : list) {
            // Skips entities for which m_5801_ is false, so they never receive the effect.
            if (!livingEntity.m_5801_()) continue;
            double distanceSq = this.m_20280_(livingEntity);
            // 16 is 4 squared: an entity 3 blocks away (9) is affected, and one 4.5 blocks away
            // (20.25) is not.
            if (distanceSq < 16.0D) {
                // Gives a 6000-tick effect at amplifier 0, not ambient, with visible particles.
                MobEffectInstance mobEffectInstance = new MobEffectInstance(effect, 6_000, 0, false, true);
                if (!mobEffectInstance.m_267633_(20)) {
                    // The owner found above is credited as the source of the effect.
                    livingEntity.m_147207_(mobEffectInstance, effectSource);
                }
            }
        }
    }

    @Override
    protected Item m_7881_() {
        return FTGUItems.BEHEADING_SPORES.get();
    }
}
