/*
 * Registers a single mob effect, DOOMED, as a PublicStatusEffect of the NEUTRAL category with
 * colour argument 0x4C7540, built only when the effect registry event runs the supplier.
 */
package com.zenrivo.ftgu.registry;

import com.zenrivo.ftgu.server.entity.effect.PublicStatusEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FTGUStatusEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ftgu");

    public static final RegistryObject<MobEffect> DOOMED = MOB_EFFECTS.register("doomed", () -> new PublicStatusEffect(MobEffectCategory.NEUTRAL, 0x4C7540));
    
}
