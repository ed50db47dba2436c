/*
 * Declares the mod's sound events as static RegistryObject fields, each made by register(String),
 * which builds the "ftgu" ResourceLocation and queues a lazy SoundEvent supplier in SOUND_EVENTS.
 * Loading the class runs the field initializers in declaration order, so all names are queued
 * before the deferred register fires. Other registries, such as FTGUItems for its discs, read the
 * values through get() once registration has run. A second helper bundles five block sounds into a
 * ForgeSoundType.
 */
package com.zenrivo.ftgu.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The annotation subscribes the class's static handlers to the MOD event bus of the "ftgu" mod
 * rather than the Forge game bus.
 */
@Mod.EventBusSubscriber(modid = "ftgu", bus = Mod.EventBusSubscriber.Bus.MOD)
public class FTGUSoundEvents {

    /**
     * SOUND_EVENTS has to stay the first field: the initializers below call register, which reads
     * it, and a field declared later would still be null then, failing with a
     * NullPointerException.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ftgu");

    // Enderman
    public static final RegistryObject<SoundEvent> ENDERMAN_IDLE = register("entity.enderman.idle");
    public static final RegistryObject<SoundEvent> ENDERMAN_SCREAM = register("entity.enderman.scream");
    public static final RegistryObject<SoundEvent> ENDERMAN_DEATH = register("entity.enderman.death");
    public static final RegistryObject<SoundEvent> ENDERMAN_HURT = register("entity.enderman.hurt");
    public static final RegistryObject<SoundEvent> ENDERMAN_SCATTER = register("entity.enderman.scatter");
    public static final RegistryObject<SoundEvent> ENDERMAN_AURA = register("entity.enderman.aura");
    public static final RegistryObject<SoundEvent> ENDERMAN_AGGRO = register("entity.enderman.aggro");
    public static final RegistryObject<SoundEvent> ENDERMAN_STEP = register("entity.enderman.step");
    public static final RegistryObject<SoundEvent> ENDERMAN_TELEPORT_FROM = register("entity.enderman.teleport_from");
    public static final RegistryObject<SoundEvent> ENDERMAN_TELEPORT_TO = register("entity.enderman.teleport_to");
    public static final RegistryObject<SoundEvent> ENDERMAN_RELEASE_BREATH = register("entity.enderman.release_breath");
    /**
     * The two ender pearl sounds sit in the Enderman group but carry the item. prefix, so their
     * ids are ftgu:item.ender_pearl.throw and ftgu:item.ender_pearl.teleport.
     */
    public static final RegistryObject<SoundEvent> ENDER_PEARL_THROW = register("item.ender_pearl.throw");
    public static final RegistryObject<SoundEvent> ENDER_PEARL_TELEPORT = register("item.ender_pearl.teleport");

    // Displacer
    public static final RegistryObject<SoundEvent> DISPLACER_FAIL = register("block.displacer.fail");
    public static final RegistryObject<SoundEvent> DISPLACER_TELEPORT_FROM = register("block.displacer.teleport_from");
    public static final RegistryObject<SoundEvent> DISPLACER_TELEPORT_TO = register("block.displacer.teleport_to");

    // Creeper
    public static final RegistryObject<SoundEvent> CREEPER_HURT = register("entity.creeper.hurt");
    public static final RegistryObject<SoundEvent> CREEPER_DEATH = register("entity.creeper.death");
    public static final RegistryObject<SoundEvent> CREEPER_IDLE = register("entity.creeper.idle");
    public static final RegistryObject<SoundEvent> CREEPER_STEP = register("entity.creeper.step");
    public static final RegistryObject<SoundEvent> CREEPER_STEP_NOTICED = register("entity.creeper.step_noticed");
    public static final RegistryObject<SoundEvent> CREEPER_NOTICE = register("entity.creeper.notice");
    public static final RegistryObject<SoundEvent> CREEPER_HISS = register("entity.creeper.hiss");
    public static final RegistryObject<SoundEvent> CREEPER_OINK = register("entity.creeper.oink");
    public static final RegistryObject<SoundEvent> CREEPER_FUSE = register("entity.creeper.fuse");
    public static final RegistryObject<SoundEvent> CREEPER_DEFUSE = register("entity.creeper.defuse");

    // Charged Creeper
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_HURT = register("entity.charged_creeper.hurt");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_DEATH = register("entity.charged_creeper.death");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_IDLE = register("entity.charged_creeper.idle");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_STEP = register("entity.charged_creeper.step");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_FUSE = register("entity.charged_creeper.fuse");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SPAWN = register("entity.charged_creeper.spawn");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_EXPLODE = register("entity.charged_creeper.explode");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_ROTATE_HEAD = register("entity.charged_creeper.rotate_head");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SHIELD = register("entity.charged_creeper.shield");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SHOOT_ROCKET = register("entity.charged_creeper.shoot_rocket");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SHOOT_MINES = register("entity.charged_creeper.shoot_mines");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SPAWN_BRAMBLES = register("entity.charged_creeper.spawn_brambles");
    /**
     * From here the ids gain a spore segment, so CHARGED_CREEPER_SPORE_THROW becomes
     * ftgu:entity.charged_creeper.spore.throw; the BRAMBLE fields leave SPORE out of their names
     * although their ids keep it.
     */
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SPORE_THROW = register("entity.charged_creeper.spore.throw");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SPORE_LAND = register("entity.charged_creeper.spore.land");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SPORE_MINE_EXPLODE = register("entity.charged_creeper.spore.mine_explode");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_SPORE_ROCKET_EXPLODE = register("entity.charged_creeper.spore.rocket_explode");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_BRAMBLE_GROW = register("entity.charged_creeper.spore.bramble_grow");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_BRAMBLE_BENEVOLENT = register("entity.charged_creeper.spore.bramble_benevolent");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_BRAMBLE_MALEVOLENT = register("entity.charged_creeper.spore.bramble_malevolent");
    public static final RegistryObject<SoundEvent> CHARGED_CREEPER_BRAMBLE_IDLE = register("entity.charged_creeper.spore.bramble_idle");

    // Music Discs
    public static final RegistryObject<SoundEvent> MUSIC_DISC_TERRA = register("music_disc.terra");
    /**
     * The order of these fields need not match the disc order in FTGUItems, since each RecordItem
     * names its constant directly.
     */
    public static final RegistryObject<SoundEvent> MUSIC_DISC_ACQUA = register("music_disc.acqua");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_ARIA = register("music_disc.aria");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_MAGMA = register("music_disc.magma");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_GAMBLE = register("music_disc.gamble");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_SPRINKLE = register("music_disc.sprinkle");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_RIPPLE = register("music_disc.ripple");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_LOBBY = register("music_disc.lobby");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_DROOP = register("music_disc.droop");

    /*
     * Creates and registers a set of sounds for a block
     * This adds in "ftgu" as the namespace ("ftgu:example", etc)
     */
    private static SoundType register(String name, float volume, float pitch) {
        // Queues five events named block.<name>.break, step, place, hit and fall, in the argument
        // order ForgeSoundType takes, and wraps them with the given volume and pitch; for
        // "displacer" the first id is ftgu:block.displacer.break. The RegistryObjects go in as
        // suppliers, so the SoundType can be built before the events exist. Each call adds five
        // new names, so one name used twice, or overlapping a register(String) name, would queue
        // the same registration name twice.
        return new ForgeSoundType(
                volume,
                pitch,
                register("block." + name + ".break"),
                register("block." + name + ".step"),
                register("block." + name + ".place"),
                register("block." + name + ".hit"),
                register("block." + name + ".fall")
        );
    }

    /*
     * Registers a single Sound Event
     * This adds in "ftgu" as the namespace ("ftgu:example", etc)
     */
    public static RegistryObject<SoundEvent> register(String name) {
        // The id is built once outside the supplier and captured, so the same ftgu:<name> location
        // names both the registry entry and the SoundEvent it creates.
        ResourceLocation id = new ResourceLocation("ftgu", name);
        // The SoundEvent is constructed only when the registry event runs the supplier; until then
        // the returned RegistryObject has no value and get() on it fails.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }


}
