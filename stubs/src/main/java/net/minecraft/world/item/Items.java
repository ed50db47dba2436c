// Stand-in for Minecraft 1.20.1 Items: the vanilla items the mod names, registered as minecraft:<id> at class init.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Unlike vanilla, the dropper, nether wart, head and spawn egg are plain items here: used on a
 * block, they do nothing.
 */
public class Items {
    /** AIR */
    public static final Item f_41852_ = vanilla("air", new Item(new Item.Properties()));
    /** DROPPER */
    public static final Item f_42162_ = vanilla("dropper", new Item(new Item.Properties()));
    /** ENDER_PEARL */
    public static final Item f_42584_ = vanilla("ender_pearl", new EnderpearlItem(new Item.Properties().m_41487_(16)));
    /** CAVE_SPIDER_SPAWN_EGG */
    public static final Item f_42551_ = vanilla("cave_spider_spawn_egg", new Item(new Item.Properties()));
    /** NETHER_WART */
    public static final Item f_42588_ = vanilla("nether_wart", new Item(new Item.Properties()));
    /** PLAYER_HEAD */
    public static final Item f_42680_ = vanilla("player_head", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** MUSIC_DISC_WAIT */
    public static final Item f_42711_ = vanilla("music_disc_wait", disc(12, "wait", 238));
    /** MUSIC_DISC_OTHERSIDE */
    public static final Item f_186363_ = vanilla("music_disc_otherside", disc(14, "otherside", 195));

    private static Item disc(int comparator, String name, int seconds) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "music_disc." + name));
        return new RecordItem(comparator, sound, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), seconds);
    }

    private static Item vanilla(String id, Item item) {
        BuiltInRegistries.ITEM.register(new ResourceLocation("minecraft", id), item);
        return item;
    }

    /** Host machinery: the vanilla item under minecraft:<id>, registered as a plain item when no constant names it. */
    static Item hostVanilla(String id) {
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation("minecraft", id));
        return item != null ? item : vanilla(id, new Item(new Item.Properties()));
    }
}
