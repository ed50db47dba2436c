// Stand-in for Minecraft 1.20.1 BuiltInRegistries: the game's registries; vanilla holders and the mod's deferred registers fill them.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Never frozen, so late registration works; the game freezes these after loading and refuses later
 * entries.
 */
public class BuiltInRegistries {
    /** BLOCK */
    public static final Registry<Block> f_256975_ = new Registry<>("minecraft:block");
    public static final Registry<Block> BLOCK = f_256975_;
    public static final Registry<Item> ITEM = new Registry<>("minecraft:item");
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>("minecraft:entity_type");
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>("minecraft:sound_event");
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>("minecraft:mob_effect");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>("minecraft:particle_type");
}
