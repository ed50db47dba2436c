// Stand-in for Minecraft 1.20.1 CreativeModeTabs: the vanilla tab keys and, for the tabs the mod adds to, the vanilla items in tab order.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "creative_mode_tab"));
    private static final Map<ResourceKey<CreativeModeTab>, String[]> CONTENTS = new LinkedHashMap<>();

    /** NATURAL_BLOCKS (excerpt: seeds to corals) */
    public static final ResourceKey<CreativeModeTab> f_256776_ = tab("natural_blocks",
            "glow_lichen", "hanging_roots", "frogspawn", "turtle_egg", "sniffer_egg", "wheat_seeds", "cocoa_beans",
            "pumpkin_seeds", "melon_seeds", "beetroot_seeds", "torchflower_seeds", "pitcher_pod", "glow_berries",
            "sweet_berries", "nether_wart", "lily_pad", "seagrass", "sea_pickle", "kelp", "dried_kelp_block");
    /** REDSTONE_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_257028_ = tab("redstone_blocks",
            "redstone", "redstone_torch", "redstone_block", "repeater", "comparator", "target", "lever", "oak_button",
            "stone_button", "oak_pressure_plate", "stone_pressure_plate", "light_weighted_pressure_plate",
            "heavy_weighted_pressure_plate", "sculk_sensor", "calibrated_sculk_sensor", "sculk_shrieker", "amethyst_block",
            "white_wool", "tripwire_hook", "string", "lectern", "daylight_detector", "lightning_rod", "piston",
            "sticky_piston", "slime_block", "honey_block", "dispenser", "dropper", "hopper", "chest", "barrel",
            "chiseled_bookshelf", "furnace", "trapped_chest", "jukebox", "decorated_pot", "observer", "note_block",
            "composter", "cauldron", "rail", "powered_rail", "detector_rail", "activator_rail", "minecart",
            "hopper_minecart", "chest_minecart", "furnace_minecart", "tnt_minecart", "oak_chest_boat", "bamboo_chest_raft",
            "oak_door", "iron_door", "oak_fence_gate", "oak_trapdoor", "iron_trapdoor", "tnt", "redstone_lamp", "bell",
            "big_dripleaf", "armor_stand", "redstone_ore");
    /** TOOLS_AND_UTILITIES (excerpt: the music discs at its end) */
    public static final ResourceKey<CreativeModeTab> f_256869_ = tab("tools_and_utilities",
            "goat_horn", "music_disc_13", "music_disc_cat", "music_disc_blocks", "music_disc_chirp", "music_disc_far",
            "music_disc_mall", "music_disc_mellohi", "music_disc_stal", "music_disc_strad", "music_disc_ward",
            "music_disc_11", "music_disc_wait", "music_disc_otherside", "music_disc_relic", "music_disc_5",
            "music_disc_pigstep");
    /** SPAWN_EGGS (excerpt: the spawner and the eggs from allay to cow) */
    public static final ResourceKey<CreativeModeTab> f_256731_ = tab("spawn_eggs",
            "spawner", "allay_spawn_egg", "axolotl_spawn_egg", "bat_spawn_egg", "bee_spawn_egg", "blaze_spawn_egg",
            "camel_spawn_egg", "cat_spawn_egg", "cave_spider_spawn_egg", "chicken_spawn_egg", "cod_spawn_egg",
            "cow_spawn_egg", "creeper_spawn_egg");

    private static ResourceKey<CreativeModeTab> tab(String id, String... items) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", id));
        CONTENTS.put(key, items);
        return key;
    }

    /** Host hook: the tab keys, in creative inventory order. */
    public static List<ResourceKey<CreativeModeTab>> hostTabKeys() {
        // Only the four tabs defined here are listed; vanilla has more, such as building blocks
        // and combat.
        return List.copyOf(CONTENTS.keySet());
    }

    /** Host hook: the vanilla items of a tab, in tab order (vanilla items no constant names are registered as plain items). */
    public static List<Item> hostVanillaItems(ResourceKey<CreativeModeTab> key) {
        List<Item> items = new ArrayList<>();
        for (String id : CONTENTS.getOrDefault(key, new String[0])) items.add(Items.hostVanilla(id));
        return items;
    }
}
