// Stand-in for Minecraft 1.20.1 MobEffects: the vanilla effects the mod uses (regeneration, poison, instant damage), registered as minecraft:<id>.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffects {
    /** REGENERATION: heals 1 every 50 >> amplifier ticks. */
    public static final MobEffect f_19605_ = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
        @Override public boolean m_6584_(int duration, int amplifier) { int k = 50 >> amplifier; return k <= 0 || duration % k == 0; }
        @Override public void m_6742_(LivingEntity e, int amplifier) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }
    });
    /** POISON: hurts 1 (magic) every 25 >> amplifier ticks, never below 1 health. */
    public static final MobEffect f_19614_ = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 0x4E9331) {
        @Override public boolean m_6584_(int duration, int amplifier) { int k = 25 >> amplifier; return k <= 0 || duration % k == 0; }
        @Override public void m_6742_(LivingEntity e, int amplifier) { if (e.m_21223_() > 1.0F) e.m_6469_(e.m_269291_().magic(), 1.0F); }
    });
    /** HARM (instant damage): 6 << amplifier magic damage at once. */
    public static final MobEffect f_19602_ = register("instant_damage", new MobEffect(MobEffectCategory.HARMFUL, 0x430A09) {
        @Override public boolean m_8093_() { return true; }
        @Override public boolean m_6584_(int duration, int amplifier) { return duration >= 1; }
        // Vanilla heals undead targets with instant damage instead of hurting them, both here and
        // in the splash or cloud path below; this stub hurts every target alike and does no undead
        // check.
        @Override public void m_6742_(LivingEntity e, int amplifier) { e.m_6469_(e.m_269291_().magic(), (float) (6 << amplifier)); }
        @Override public void m_19461_(Entity source, Entity indirect, LivingEntity e, int amplifier, double health) {
            float amount = (int) (health * (double) (6 << amplifier) + 0.5D);
            e.m_6469_(source == null ? e.m_269291_().magic() : e.m_269291_().source(DamageTypes.INDIRECT_MAGIC, source, indirect), amount);
        }
    });

    private static MobEffect register(String id, MobEffect effect) {
        BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation("minecraft", id), effect);
        return effect;
    }
}
