/*
 * Tests enderman behaviour: whether it spawns shattered and holding a block, by config, biome and
 * dimension; teleporting and sounds in a fight; a breath cloud when a shattered one dies; client
 * animations and particles; and the ender pearl's warp effects. Client-side checks read the client
 * level's copy of the entity. Positions are parsed from the log text. Block goals are detected by
 * class name.
 */
package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.ftgu.server.entity.accessor.EnderManAccessor;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The enderman changes and the ender pearl. */
class EndermanTest extends HostTest {
    private static boolean shattered(EnderMan enderman) {
        return ((EnderManAccessor) enderman).isShattered();
    }

    private boolean hasBlockGoals(EnderMan enderman) {
        // The match is made on the goal class name containing "TakeBlock", not on a type.
        return enderman.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_().getClass().getName().contains("TakeBlock"));
    }

    /** x, y, z after the first occurrence of {@code prefix}. */
    private static double[] xyz(String log, String prefix) {
        // Splits the text after the prefix on whitespace and parses the first three numbers; for
        // "... @ 1.5 0.0 2.5 ..." it returns {1.5, 0.0, 2.5}.
        String[] v = log.substring(log.indexOf(prefix) + prefix.length()).split("\\s+");
        return new double[]{Double.parseDouble(v[0]), Double.parseDouble(v[1]), Double.parseDouble(v[2])};
    }

    @Test
    void spawnsShatteredByBiomeHoldingABlockAndKeepsIt() {
        // An overworld chance of 1 makes every enderman hold a block, so the tag check is certain;
        // a nether chance of 0 leaves a nether summon holding nothing.
        config("server", "block-spawning-chance", "1", "0.2");
        config("server", "block-spawning-chance-nether", "0", "0.05");
        EnderMan overworld = summon("minecraft:enderman 3 0 3");
        assertTrue(shattered(overworld));
        assertTrue(overworld.m_32530_().m_204336_(com.zenrivo.ftgu.registry.FTGUTags.ENDERMAN_HOLDING_SPAWN));
        assertTrue(run("reload").contains("Shattered=1"));

        // In the End biome the summon is not shattered, even though the option is still on.
        run("biome minecraft:the_end");
        assertFalse(shattered(summon("minecraft:enderman 6 0 6")));
        run("biome minecraft:plains", "dimension the_nether");
        assertNull(((EnderMan) summon("minecraft:enderman 6 0 6")).m_32530_(), "the nether has its own chance");

        config("server", "endermen_spawn_as_shattered", "false", "true");
        run("dimension overworld");
        assertFalse(shattered(summon("minecraft:enderman 9 0 9")));
    }

    @Test
    void fightingTeleportsBlockGoalsAndDragonBreath() {
        // A teleport chance of 1 makes a teleport certain within the 20 ticks; with shattered
        // spawning off, this enderman has no block goals.
        config("server", "fight-teleport-chance", "1", "0.01");
        config("server", "endermen_spawn_as_shattered", "false", "true");
        EnderMan enderman = summon("minecraft:enderman 4 0 4");
        assertFalse(hasBlockGoals(enderman));
        enderman.m_6710_(console.serverPlayer());
        String log = run("tick 20", "list");
        assertTrue(log.contains("ftgu:entity.enderman.teleport_from") && log.contains("ftgu:entity.enderman.teleport_to"), log);
        assertTrue(log.contains("ftgu:entity.enderman.aggro"), log);

        // With block handling off, a held block leaves m_8023_ false; once handling is on, a
        // picker holding the same block returns true.
        enderman.m_32521_(Blocks.f_50493_.m_49966_());
        assertFalse(enderman.m_8023_(), "a held block no longer keeps it");
        config("server", "enderman_allowed_to_pick_up_and_place_blocks", "true", "false");
        EnderMan picker = summon("minecraft:enderman 8 0 8");
        assertTrue(hasBlockGoals(picker));
        picker.m_32521_(Blocks.f_50493_.m_49966_());
        assertTrue(picker.m_8023_());

        // With shattered spawning on, this enderman's death must leave an AreaEffectCloud and log
        // the breath sound within two ticks.
        config("server", "endermen_spawn_as_shattered", "true", "true");
        EnderMan doomedOne = summon("minecraft:enderman 12 0 12");
        assertTrue(shattered(doomedOne));
        doomedOne.m_6074_();
        log = run("tick 2", "list");
        assertTrue(console.serverLevel().hostEntities().stream().anyMatch(e -> e instanceof AreaEffectCloud), log);
        assertTrue(log.contains("ftgu:entity.enderman.release_breath"), log);
    }

    @Test
    void clientEffectsAnimationsParticlesAndSounds() {
        // The player faces away (yaw 180) from the enderman summoned five blocks along +z, so only
        // its idle animation should run on the client copy.
        run("tp 0.5 0 0.5 180 0");
        EnderMan enderman = summon("minecraft:enderman 0.5 0 5.5");
        EnderManAccessor copy = (EnderManAccessor) copyOf(enderman);
        String log = run("tick 40", "list");
        assertTrue(copy.getIdleAnimationState().m_216984_());
        assertTrue(log.contains("client particle: ftgu:warp") && !log.contains("minecraft:portal"), log);
        assertTrue(log.contains("server sound: ftgu:entity.enderman.teleport_to"), log);

        // Stared into anger; then the player stays out of its reach.
        stareAt(enderman);
        // The player moves 100 blocks along -z and 200 ticks pass. The enderman must stay angry
        // and play the aura sound, never the stare sound.
        log = run("tp 0.5 0 -100", "tick 200", "list");
        assertTrue(enderman.m_32531_() && copy.getCreepyIdleAnimationState().m_216984_());
        assertTrue(log.contains("sound manager: ftgu:entity.enderman.aura"), log);
        assertFalse(log.contains("minecraft:entity.enderman.stare"), log);

        // Setting both teleport chances to 1 ensures the next 20 ticks include a teleport for the
        // animation and afterimage checks.
        config("server", "fight-teleport-chance", "1", "0.01");
        config("server", "shattered-fight-teleport-chance", "1", "0.025");
        log = run("tick 20", "list");
        assertTrue(copy.getTeleportAnimationState().m_216984_());
        // The afterimage is left where the first teleport started, on the client.
        double[] image = xyz(log, "client particle: ftgu:enderman_remodel_teleport "), from = xyz(log, "ftgu:entity.enderman.teleport_from @ ");
        // Only x and z are compared, each within one block; y is not checked.
        assertTrue(Math.abs(image[0] - from[0]) < 1 && Math.abs(image[2] - from[2]) < 1, log);
    }

    @Test
    void enderPearlLandsWithWarpParticlesAndSound() {
        // Pitch -30 aims the throw up and along +z. After 100 ticks the player must be past z=3,
        // with exactly 32 server warp particle lines logged.
        run("tp 0.5 0 0.5 0 -30", "give minecraft:ender_pearl");
        String log = run("use", "tick 100", "list");
        assertTrue(log.contains("ftgu:item.ender_pearl.teleport"), log);
        assertEquals(32, log.lines().filter(l -> l.startsWith("server particle: ftgu:warp")).count(), log);
        assertFalse(log.contains("minecraft:portal"), log);
        assertTrue(console.serverPlayer().m_20189_() > 3.0, "the thrower was teleported");

        // With the client option off, the landing shows portal particles instead of warp.
        config("client", "new_ender_pearl_particles", "false", "true");
        log = run("give minecraft:ender_pearl", "use", "tick 100", "list");
        assertTrue(log.contains("minecraft:portal") && !log.contains("ftgu:warp"), log);
        assertNotNull(log);
    }
}
