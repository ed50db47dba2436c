// Stand-in for Minecraft 1.20.1 DamageSources: makes damage sources of the vanilla types.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** explosion: a player's explosion when the cause is a player, else a plain one; both entities nullable. */
    public DamageSource m_269036_(Entity direct, Entity causing) {
        // Picks PLAYER_EXPLOSION only for a Player cause; Minecraft picks it whenever both
        // entities are non-null.
        return new DamageSource(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }

    // Host-side makers (plain names) for the other vanilla sources the stand-in deals.
    public DamageSource source(ResourceKey<DamageType> type) { return new DamageSource(type); }
    public DamageSource hostSource(ResourceLocation type) { return new DamageSource(ResourceKey.m_135785_(DamageTypes.REGISTRY, type)); }
    public DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity causing) { return new DamageSource(type, direct, causing); }
    public DamageSource inFire() { return source(DamageTypes.IN_FIRE); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
    public DamageSource lava() { return source(DamageTypes.LAVA); }
    public DamageSource fall() { return source(DamageTypes.FALL); }
    public DamageSource generic() { return source(DamageTypes.GENERIC); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
    public DamageSource magic() { return source(DamageTypes.MAGIC); }
    public DamageSource lightningBolt() { return source(DamageTypes.f_268450_); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
}
