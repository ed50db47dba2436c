/*
 * Checks TNT, the displacer block and the mod's items by driving a host game through text
 * commands. Each test issues commands with run, advances time with tick, and reads the returned
 * log, where events appear as lines such as "server particle: ..." and "server sound: ...". The
 * assertions depend on that wording. blockAt reads back one block, and config switches an option
 * between two commands of the same test.
 */
package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.ftgu.registry.FTGUItems;
import java.util.List;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import org.junit.jupiter.api.Test;

/** TNT, the displacer, the items and their creative tabs. */
class BlocksAndItemsTest extends HostTest {
    /**
     * Gives the same corner twice, so the region is a single block; the tests treat a blank answer
     * as air.
     */
    private String blockAt(int x, int y, int z) {
        return console.run("blocks " + x + " " + y + " " + z + " " + x + " " + y + " " + z);
    }

    @Test
    void tntExplodesWithNewParticlesAndNoOwnEffects() {
        run("tp 60 0 60", "summon minecraft:tnt 0 0 0");
        // Ninety ticks cover the TNT fuse before list prints what happened.
        String log = run("tick 90", "list");
        assertTrue(log.contains("server particle: ftgu:shockwave") && log.contains("server particle: minecraft:explosion "), log);
        // Exactly one explode sound, so the blast gets no second sound of its own.
        assertEquals(1, log.lines().filter(l -> l.startsWith("server sound: minecraft:entity.generic.explode")).count(), log);
        assertFalse(log.contains("minecraft:explosion_emitter"), log);
        assertTrue(blockAt(0, -1, 0).isBlank(), "the blast still breaks blocks");

        // With the new particle option off, the blast shows the vanilla emitter and no shockwave.
        config("client", "new_tnt_explosion_particle", "false", "true");
        log = run("summon minecraft:tnt 20 0 0", "tick 90", "list");
        assertTrue(log.contains("minecraft:explosion_emitter") && !log.contains("ftgu:shockwave"), log);
    }

    @Test
    void displacerMovesTheBlockAndEntitiesBySignalStrength() {
        run("tp 60 0 60", "setblock 0 0 0 ftgu:displacer[facing=east]", "setblock 1 0 0 minecraft:sand");
        // A redstone block gives signal 15, and the sand lands at x 15, which is the displacer's x
        // 0 plus the signal.
        String log = run("setblock 0 1 0 minecraft:redstone_block", "tick 12", "list");
        assertTrue(blockAt(1, 0, 0).isBlank());
        assertTrue(blockAt(15, 0, 0).contains("minecraft:sand"), log);
        assertTrue(log.contains("ftgu:block.displacer.teleport_from") && log.contains("server particle: ftgu:warp"), log);

        // The power is removed and twelve ticks pass before the weaker wire signal is applied, so
        // the second firing starts from an unpowered displacer.
        run("setblock 0 1 0 minecraft:air", "tick 12", "setblock 0 1 0 minecraft:redstone_wire[power=4]");
        Sheep sheep = summon("minecraft:sheep 1.5 0 0.5");
        for (int i = 0; i < 12; i++) {
            // While the sheep has not been moved (x under 3), it is put back in the cell in front,
            // so it cannot wander out before the displacer fires.
            if (sheep.m_20185_() < 3) sheep.m_6034_(1.5, 0, 0.5);
            run("tick 1");
        }
        // Signal 4 should leave the sheep centred in cell 4, at x 4.5.
        assertEquals(4.5, sheep.m_20185_(), 0.3, "the entity in the cell moves as far as the signal");
    }

    @Test
    void displacerRefusesUnmovableOccupiedAndUnpowered() {
        run("tp 60 0 60", "setblock 0 0 0 ftgu:displacer[facing=east]", "setblock 1 0 0 minecraft:obsidian");
        String log = run("setblock 0 1 0 minecraft:redstone_block", "tick 12", "list");
        assertTrue(blockAt(1, 0, 0).contains("obsidian") && log.contains("ftgu:block.displacer.fail"), log);

        // Stone at x 20 sits where the sand would land (5 plus 15), so the move must be refused.
        run("setblock 5 0 0 ftgu:displacer[facing=east]", "setblock 6 0 0 minecraft:sand", "setblock 20 0 0 minecraft:stone");
        log = run("setblock 5 1 0 minecraft:redstone_block", "tick 12", "list");
        assertTrue(blockAt(6, 0, 0).contains("sand") && log.contains("ftgu:block.displacer.fail"), log);

        run("setblock 0 0 5 ftgu:displacer[facing=east]", "setblock 1 0 5 minecraft:sand");
        log = run("tick 12", "list");
        // Without power nothing moves, and the log holds no displacer event at all.
        assertTrue(blockAt(1, 0, 5).contains("sand") && !log.contains("displacer"), log);
    }

    @Test
    void displacerFacesAwayFromThePlacer() {
        run("tp 0.5 0 -3.5 0 0", "give ftgu:displacer", "useon 0 -1 0");
        assertTrue(blockAt(0, 0, 0).contains("ftgu:displacer[facing=north"), blockAt(0, 0, 0));
    }

    @Test
    void itemsAndCreativeTabs() {
        RecordItem terra = (RecordItem) FTGUItems.MUSIC_DISC_TERRA.get();
        assertEquals(1, terra.m_41459_());
        assertEquals(Rarity.RARE, terra.m_41460_(null));
        assertEquals(1, terra.m_43049_());
        // 147 seconds at 20 ticks a second is 2940 ticks.
        assertEquals(147 * 20, terra.m_43036_());
        assertEquals(Rarity.UNCOMMON, FTGUItems.BEHEADING_SPORES.get().m_41460_(null));
        assertTrue(FTGUItems.DISPLACER.get() instanceof BlockItem);

        // Each tab line starts with a count and a space, as in "1 ftgu:displacer", and
        // substring(2) drops them.
        List<String> tools = run("tab minecraft:tools_and_utilities").lines().map(l -> l.substring(2)).toList();
        int wait = tools.indexOf("minecraft:music_disc_wait");
        assertEquals(List.of("ftgu:music_disc_droop", "ftgu:music_disc_magma", "ftgu:music_disc_acqua", "ftgu:music_disc_aria", "ftgu:music_disc_terra"),
                tools.subList(wait + 1, wait + 6));
        String redstone = run("tab minecraft:redstone_blocks");
        // The newline between the two entries means the displacer is listed right after the
        // dropper.
        assertTrue(redstone.contains("minecraft:dropper\n1 ftgu:displacer"), redstone);
        String natural = run("tab minecraft:natural_blocks");
        assertTrue(natural.contains("ftgu:beheading_spores\n1 minecraft:nether_wart"), natural);
    }
}
