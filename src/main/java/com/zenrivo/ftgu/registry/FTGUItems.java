/*
 * Registers the mod's items: a spawn egg for the charged creeper, block items for the two blocks
 * from FTGUBlocks, and nine music discs backed by sounds from FTGUSoundEvents. Every item is built
 * in a supplier, so the get() calls on other registries run only during item registration, not
 * when this class loads, when those entries would not yet hold a value.
 */
package com.zenrivo.ftgu.registry;

import com.zenrivo.ftgu.server.item.BeheadingSporesItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FTGUItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ftgu");

    /**
     * The spawn egg takes the RegistryObject itself rather than its value, so the entity type is
     * resolved later; the two ints are the egg's background and highlight colours.
     */
    public static final RegistryObject<Item> CHARGED_CREEPER_SPAWN_EGG = ITEMS.register("charged_creeper_spawn_egg", () -> new ForgeSpawnEggItem(FTGUEntityType.CHARGED_CREEPER, 4814124, 3388927, new Item.Properties()));
    /**
     * Uses the mod's own BeheadingSporesItem rather than a plain BlockItem for this block, and
     * marks it UNCOMMON.
     */
    public static final RegistryObject<Item> BEHEADING_SPORES = ITEMS.register("beheading_spores", () -> new BeheadingSporesItem(FTGUBlocks.BEHEADING_SPORES.get() ,new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> DISPLACER = ITEMS.register("displacer", () -> new BlockItem(FTGUBlocks.DISPLACER.get(), new Item.Properties()));

    /**
     * For each RecordItem the first int is the signal a comparator reads from a jukebox playing
     * the disc and the last is its play length; the sound is fetched with get() only when the
     * supplier runs.
     */
    public static final RegistryObject<Item> MUSIC_DISC_TERRA = ITEMS.register("music_disc_terra", () -> new RecordItem(1, FTGUSoundEvents.MUSIC_DISC_TERRA.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 147));
    public static final RegistryObject<Item> MUSIC_DISC_ARIA = ITEMS.register("music_disc_aria", () -> new RecordItem(2, FTGUSoundEvents.MUSIC_DISC_ARIA.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 150));
    public static final RegistryObject<Item> MUSIC_DISC_ACQUA = ITEMS.register("music_disc_acqua", () -> new RecordItem(3, FTGUSoundEvents.MUSIC_DISC_ACQUA.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 200));
    public static final RegistryObject<Item> MUSIC_DISC_MAGMA = ITEMS.register("music_disc_magma", () -> new RecordItem(4, FTGUSoundEvents.MUSIC_DISC_MAGMA.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 174));
    public static final RegistryObject<Item> MUSIC_DISC_SPRINKLE = ITEMS.register("music_disc_sprinkle", () -> new RecordItem(9, FTGUSoundEvents.MUSIC_DISC_SPRINKLE.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 142));
    public static final RegistryObject<Item> MUSIC_DISC_GAMBLE = ITEMS.register("music_disc_gamble", () -> new RecordItem(8, FTGUSoundEvents.MUSIC_DISC_GAMBLE.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 171));
    public static final RegistryObject<Item> MUSIC_DISC_RIPPLE = ITEMS.register("music_disc_ripple", () -> new RecordItem(10, FTGUSoundEvents.MUSIC_DISC_RIPPLE.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 122));
    public static final RegistryObject<Item> MUSIC_DISC_LOBBY = ITEMS.register("music_disc_lobby", () -> new RecordItem(11, FTGUSoundEvents.MUSIC_DISC_LOBBY.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 185));
    /**
     * Droop passes 0 as its comparator value, and the values across the discs do not follow
     * declaration order, so each disc's own first argument is the one to check.
     */
    public static final RegistryObject<Item> MUSIC_DISC_DROOP = ITEMS.register("music_disc_droop", () -> new RecordItem(0, FTGUSoundEvents.MUSIC_DISC_DROOP.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 160));

}
