/*
 * Tests run against the host console. Each test builds a scene with commands, summons creepers,
 * advances ticks and then checks entity state, block queries and the sound and particle log that
 * "list" returns. The helpers query a single block, move the player to 60 0 60 before a summon,
 * and read a creeper's Noticed tag or its goals. Config values a test changes are set back after
 * it by HostTest.
 */
package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.ftgu.client.events.ClientEvents;
import com.zenrivo.ftgu.server.entity.accessor.CreeperAccessor;
import com.zenrivo.ftgu.server.entity.goal.CreeperHissAndRunFromCatsGoal;
import com.zenrivo.ftgu.server.entity.goal.CreeperOinkAtPigsGoal;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Creeper;
import org.junit.jupiter.api.Test;

/** The creeper changes. */
class CreeperTest extends HostTest {
    /**
     * The blocks command takes two corners, so passing the same corner twice limits the answer to
     * exactly that one position.
     */
    private String blockAt(int x, int y, int z) {
        return console.run("blocks " + x + " " + y + " " + z + " " + x + " " + y + " " + z);
    }

    /**
     * With the player at 60 0 60, a creeper summoned near the origin is far from it (about 82
     * blocks for 2 0 0), so the player does not take part in what the test checks.
     */
    private Creeper creeperAwayFromPlayer(String pos) {
        run("tp 60 0 60");
        return summon("minecraft:creeper " + pos);
    }

    private static boolean noticed(Creeper creeper) {
        // The flag is read from what m_20240_ writes into a fresh CompoundTag, so it reflects the
        // state the creeper would save.
        return creeper.m_20240_(new CompoundTag()).m_128471_("Noticed");
    }

    private boolean hasHissGoal(Creeper creeper) {
        // Each entry from f_21345_'s m_148105_ stream is tested by the type of its m_26015_;
        // because this uses instanceof, subclasses of the hiss goal also count.
        return creeper.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof CreeperHissAndRunFromCatsGoal);
    }

    @Test
    void explosionCollapsesGroundPushesHurtsAndChains() {
        // Sand two blocks up at x=3 and snowy grass one block up at x=4 let the checks below show
        // that both fell to y=0 and that the grass lost its snowy state.
        run("setblock 3 2 0 minecraft:sand", "setblock 4 1 0 minecraft:grass_block[snowy=true]");
        Creeper creeper = creeperAwayFromPlayer("2 0 0");
        Creeper neighbour = summon("minecraft:creeper 5 0 1");
        Sheep sheep = summon("minecraft:sheep 2 0 3");
        // The shake queue is static and shared between tests, so it is cleared first; otherwise
        // entries from an earlier test would pass the final isEmpty check.
        ClientEvents.SCREEN_SHAKE_EVENTS.clear();
        creeper.m_32312_();
        // The list output is also passed as the failure message, so a failing check shows every
        // logged sound and particle.
        String log = run("tick 40", "list");
        assertTrue(creeper.m_213877_());
        assertTrue(blockAt(3, 0, 0).contains("minecraft:sand"), log);
        assertTrue(blockAt(4, 0, 0).contains("minecraft:grass_block[snowy=false]"));
        assertTrue(blockAt(2, -1, 0).contains("grass_block"), "the ground under the blast stays");
        assertTrue(sheep.m_21223_() < sheep.m_21233_());
        // The neighbour is about 3.2 blocks from the blast (dx 3, dz 1), and it may already have
        // exploded within the 40 ticks, so either state counts.
        assertTrue(neighbour.m_32311_() || neighbour.m_213877_(), "the other creeper was ignited");
        assertTrue(log.contains("ftgu:shockwave") && log.contains("minecraft:entity.generic.explode"));
        assertFalse(ClientEvents.SCREEN_SHAKE_EVENTS.isEmpty(), "a shake was queued");
    }

    @Test
    void vanillaExplosionWhenReplaceIsOff() {
        // The arguments are side, key, new value and the value restored after the test; here
        // replace is off only for this test.
        config("server", "creper_explosion_replace", "false", "true");
        Creeper creeper = creeperAwayFromPlayer("2 0 0");
        creeper.m_32312_();
        run("tick 40");
        assertTrue(creeper.m_213877_());
        // A blank answer for the block under the creeper means the blast removed it, the opposite
        // of the "ground stays" check in the previous test.
        assertTrue(blockAt(2, -1, 0).isBlank(), "the vanilla blast breaks the ground");
    }

    @Test
    void unnoticedCreeperStalksUntilSeen() {
        // Yaw 180 turns the player away from +z, where the creeper is summoned ten blocks off, so
        // the creeper can pick its target without being seen.
        run("tp 0.5 0 0.5 180 0");
        Creeper creeper = summon("minecraft:creeper 0.5 0 10");
        // The loop advances one tick at a time and stops once m_5448_ is set or after 400 ticks;
        // two more ticks then run before the checks.
        for (int i = 0; i < 400 && creeper.m_5448_() == null; i++) run("tick 1");
        run("tick 2");
        assertEquals(console.serverPlayer(), creeper.m_5448_());
        assertFalse(noticed(creeper));
        // The unnoticed value is 0.15; after being seen it becomes 0.25, as checked below.
        assertEquals(0.15, creeper.m_21051_(Attributes.f_22279_).m_22135_(), 1e-6);
        // Yaw 0 turns the player toward the creeper, which should set Noticed and log the notice
        // sound within two ticks.
        String log = run("tp 0.5 0 0.5 0 0", "tick 2", "list");
        assertTrue(noticed(creeper));
        assertTrue(log.contains("ftgu:entity.creeper.notice"), log);
        assertEquals(0.25, creeper.m_21051_(Attributes.f_22279_).m_22135_(), 1e-6);

        run("sprint true", "tick 1");
        assertTrue(creeper.m_20142_(), "sprints while its target sprints");

        // The reload output shows Noticed=1, so the flag was saved. Because the target is not
        // saved, the reloaded creeper must clear the flag a tick later.
        assertTrue(run("reload").contains("Noticed=1"));
        // The reload creates a new object, so the creeper is looked up again among the server
        // level's entities.
        Creeper loaded = (Creeper) console.serverLevel().hostEntities().stream().filter(Creeper.class::isInstance).findFirst().orElseThrow();
        run("tick 1");
        assertFalse(noticed(loaded), "a target is not saved, and losing it resets the flag");
    }

    @Test
    void burningCreeperIgnitesAndChargedOneIsFireImmune() {
        Creeper creeper = creeperAwayFromPlayer("2 0 0");
        // Fire placed in the creeper's own block for three ticks must either start its fuse or
        // have already blown it up.
        run("setblock 2 0 0 minecraft:fire", "tick 3");
        assertTrue(creeper.m_32311_() || creeper.m_213877_());
        Creeper charged = summon("minecraft:creeper 8 0 0");
        // The charge is applied by writing powered=true into the creeper's tag and loading the tag
        // back through m_20258_.
        CompoundTag powered = charged.m_20240_(new CompoundTag());
        powered.m_128379_("powered", true);
        charged.m_20258_(powered);
        assertTrue(charged.m_7090_() && charged.m_5825_());
        assertFalse(creeper.m_5825_());
    }

    @Test
    void catGoalsAreReplacedByHissAndRun() {
        Creeper creeper = creeperAwayFromPlayer("0 0 0");
        assertTrue(hasHissGoal(creeper));
        // With the option on, no AvoidEntityGoal is registered alongside the hiss goal.
        assertFalse(creeper.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof AvoidEntityGoal<?>));
        Cat cat = summon("minecraft:cat 3 0 0");
        String log = run("tick 40", "list");
        assertTrue(log.contains("ftgu:entity.creeper.hiss"), log);
        // The cat is summoned three blocks away; after 40 ticks the creeper must be more than five
        // blocks from it.
        assertTrue(creeper.m_20270_(cat) > 5.0F, "it ran from the cat");

        config("server", "creeper_hiss_and_run_from_cats", "false", "true");
        Creeper vanilla = summon("minecraft:creeper 20 0 20");
        assertFalse(hasHissGoal(vanilla));
        // After the option is turned off, a newly summoned creeper has exactly two AvoidEntityGoal
        // entries and no hiss goal.
        assertEquals(2, vanilla.f_21345_.m_148105_().stream().filter(g -> g.m_26015_() instanceof AvoidEntityGoal<?>).count());
    }

    @Test
    void creeperWithoutTargetOinksAtPig() {
        Creeper creeper = creeperAwayFromPlayer("0 0 0");
        Pig pig = summon("minecraft:pig 6 0 0");
        // Both stay, far as they are from the player.
        creeper.m_21530_();
        pig.m_21530_();
        // The pig's position is written back every tick, so it only moves when the test moves it.
        double pigX = 6, pigZ = 0;
        boolean oinked = false;
        // The loop runs for up to 8000 ticks and stops at the first tick whose log shows the oink
        // sound.
        for (int i = 0; i < 8000 && !oinked; i++) {
            // The pig stands still, and stays within the creeper's 8-block reach while the creeper strolls.
            boolean walkingToPig = creeper.f_21345_.m_148105_().stream().anyMatch(g -> g.m_7620_() && g.m_26015_() instanceof CreeperOinkAtPigsGoal);
            // The pig is moved only when the oink goal is not running and the creeper is more than
            // six blocks away. It is placed four blocks along +x from the creeper, so a creeper at
            // x=10 gets the pig at x=14.
            if (!walkingToPig && creeper.m_20270_(pig) > 6) {
                pigX = creeper.m_20185_() + 4;
                pigZ = creeper.m_20189_();
            }
            pig.m_6034_(pigX, 0, pigZ);
            oinked = run("tick 1", "list").contains("ftgu:entity.creeper.oink");
        }
        assertTrue(oinked, "the creeper oinks once it stands by the pig");
    }

    @Test
    void creeperOnStoneOrOreIsLichenAndKeepsIt() {
        // Only the block under the first summon point is turned to stone; the second creeper, five
        // blocks off on both axes, spawns on the flat world's ground.
        run("tp 60 0 60", "setblock 0 -1 0 minecraft:stone");
        Creeper lichen = summon("minecraft:creeper 0.5 0 0.5");
        Creeper plain = summon("minecraft:creeper 5.5 0 5.5");
        assertTrue(((CreeperAccessor) lichen).isLichen());
        assertFalse(((CreeperAccessor) plain).isLichen());
        String reloaded = run("reload");
        // The pattern requires the creeper at (0.50, 0.00, 0.50) to show Lichen=1 on its line, and
        // the one at 5.50 to show Lichen=0 after it, so the flag must survive the save and reload.
        assertTrue(reloaded.matches("(?s).*\\(0\\.50, 0\\.00, 0\\.50\\)[^\n]*Lichen=1.*\\(5\\.50[^\n]*Lichen=0.*"), reloaded);
    }

    @Test
    void newCreeperSounds() {
        Creeper creeper = creeperAwayFromPlayer("0 0 0");
        // The fuse is started with m_32283_(1) and later stopped with m_32283_(-1), with ticks
        // after each so their sounds are logged.
        creeper.m_32283_(1);
        String log = run("tick 2", "list");
        assertTrue(log.contains("ftgu:entity.creeper.fuse"), log);
        creeper.m_32283_(-1);
        run("tick 2");
        // The damage of 2 from a generic source, followed by m_6074_, produces the hurt and death
        // sounds checked below.
        creeper.m_6469_(creeper.m_269291_().generic(), 2);
        run("tick 20");
        creeper.m_6074_();
        log = run("list");
        assertTrue(log.contains("ftgu:entity.creeper.defuse"), log);
        assertTrue(log.contains("ftgu:entity.creeper.hurt") && log.contains("ftgu:entity.creeper.death"), log);

        // The sound set is a client option; with it off, a new creeper logs the primed sound and
        // not the mod's fuse sound.
        config("client", "new_creeper_sounds", "false", "true");
        Creeper vanilla = summon("minecraft:creeper 9 0 9");
        vanilla.m_32283_(1);
        log = run("tick 2", "list");
        assertTrue(log.contains("minecraft:entity.creeper.primed") && !log.contains("ftgu:entity.creeper.fuse"), log);
    }
}
