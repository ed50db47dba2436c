// Stand-in for Minecraft 1.20.1 MobEffect: a status effect kind (category, colour) and what it does each tick or at once.
package net.minecraft.world.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * No getters for category or colour here, unlike vanilla.
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** isInstantenous */
    public boolean m_8093_() { return false; }

    /** isDurationEffectTick: whether applyEffectTick runs on this tick of the remaining duration. */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    /** applyEffectTick */
    public void m_6742_(LivingEntity entity, int amplifier) {}

    /** applyInstantenousEffect: at once (from a cloud or splash), scaled by health (0..1) for instant ones. */
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
        m_6742_(target, amplifier);
    }
}
