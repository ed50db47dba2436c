/*
 * Subclasses MobEffect to expose a public constructor that passes the category and color straight
 * through.
 */
package com.zenrivo.ftgu.server.entity.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PublicStatusEffect extends MobEffect {

    public PublicStatusEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
}
