/*
 * Exercises the charged creeper miniboss, its spore sub-entities, the beheading spores item and
 * crop, and the doomed effect in a host game. Tests either summon entities by command or construct
 * sub-entities and add them to the server level. They then advance time with tick and read the
 * returned event log. Several tests call the boss's goal, setters and attacks by hand instead of
 * waiting for its AI, then check the resulting state, its survival across a reload, or the sounds
 * logged.
 */
package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.ftgu.registry.FTGUStatusEffects;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity.ChargedCreeperAttack;
import com.zenrivo.ftgu.server.entity.goal.ChargedCreeperChooseAttackGoal;
import com.zenrivo.ftgu.server.entity.subentities.SporeBrambleEntity;
import com.zenrivo.ftgu.server.entity.subentities.SporeMineEntity;
import com.zenrivo.ftgu.server.entity.subentities.SporeRocketEntity;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.WitherSkeleton;
import org.junit.jupiter.api.Test;

/** Beheading spores, doomed, and the charged creeper miniboss. */
class ChargedCreeperTest extends HostTest {
    /**
     * Counts server entities of the class or any subclass.
     */
    private long count(Class<? extends Entity> kind) {
        return console.serverLevel().hostEntities().stream().filter(kind::isInstance).count();
    }

    private String blockAt(int x, int y, int z) {
        return console.run("blocks " + x + " " + y + " " + z + " " + x + " " + y + " " + z);
    }

    private ChargedCreeperEntity miniboss(String pos) {
        return summon("ftgu:charged_creeper " + pos);
    }

    /**
     * 6000 ticks is five minutes at 20 ticks a second.
     */
    private void doom(LivingEntity entity) {
        entity.m_7292_(new MobEffectInstance(FTGUStatusEffects.DOOMED.get(), 6000));
    }

    @Test
    void eggSpawnEmergesShieldedAndRooted() {
        // The egg is used on the block under the origin, and list returns the spawn sound with the
        // rest of the log.
        String log = run("tp 60 0 60", "give ftgu:charged_creeper_spawn_egg", "useon 0 -1 0", "list");
        ChargedCreeperEntity boss = (ChargedCreeperEntity) console.serverLevel().hostEntities().stream()
                .filter(ChargedCreeperEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(Pose.EMERGING, boss.m_20089_());
        assertTrue(copyOf(boss).spawnAnimationState.m_216984_(), "the client copy emerges too");
        assertTrue(log.contains("ftgu:entity.charged_creeper.spawn"), log);
        // Damage taken while emerging must leave health at its maximum.
        boss.m_6469_(boss.m_269291_().generic(), 10);
        assertEquals(boss.m_21233_(), boss.m_21223_(), "shielded while emerging");
        double x = boss.m_20185_();
        // After 95 ticks the boss has not moved; after 105 it stands, so emerging ends between
        // those two marks.
        run("tick 95");
        assertEquals(x, boss.m_20185_(), 1e-9, "rooted while emerging");
        run("tick 10");
        assertEquals(Pose.STANDING, boss.m_20089_());
        boss.m_6469_(boss.m_269291_().generic(), 10);
        assertTrue(boss.m_21223_() < boss.m_21233_());
    }

    @Test
    void chargedCreeperBlastSummonsTheMinibossWithoutHurting() {
        run("tp 60 0 60");
        Creeper creeper = summon("minecraft:creeper 0 0 0");
        // Powered is set by saving the creeper, changing the flag in the saved data and loading it
        // back.
        CompoundTag powered = creeper.m_20240_(new CompoundTag());
        powered.m_128379_("powered", true);
        creeper.m_20258_(powered);
        Sheep sheep = summon("minecraft:sheep 2 0 0");
        creeper.m_32312_();
        // Forty ticks cover the creeper's fuse, so the blast has happened before the checks.
        run("tick 40");
        assertEquals(1, count(ChargedCreeperEntity.class));
        // The sheep two blocks away keeps full health, so the blast only summons the boss.
        assertEquals(sheep.m_21233_(), sheep.m_21223_());
    }

    @Test
    void attackChoiceByHealthAndDistanceTurnsTheHead() {
        ChargedCreeperEntity boss = miniboss("0 0 0");
        // The goal is built outside the AI and started by hand, so each choice follows directly
        // from the state set just before.
        ChargedCreeperChooseAttackGoal choose = new ChargedCreeperChooseAttackGoal(boss);
        run("tp 0.5 0 20");
        boss.m_6710_(console.serverPlayer());
        choose.m_8056_();
        assertEquals(ChargedCreeperAttack.FESTIVE, boss.getHead(), "full health and no mines yet");
        assertTrue(boss.hasShotMines());
        // 1.5707964F is pi/2 as a float, a quarter turn of the head.
        assertEquals(1.5707964F, boss.getHeadRotation());

        boss.setHead(ChargedCreeperAttack.NONE);
        // Dropping health by 30 rules out the full-health choice, and the target 20 blocks away
        // gets rockets.
        boss.m_21153_(boss.m_21233_() - 30);
        choose.m_8056_();
        assertEquals(ChargedCreeperAttack.ROCKET, boss.getHead(), "far targets get rockets");

        boss.m_21153_(boss.m_21233_() * 0.45F);
        // One tick lets the boss notice it is below half health (45 percent) and clear its mine
        // flag.
        run("tick 1");
        assertFalse(boss.hasShotMines(), "mines come back below half health");
        assertTrue(run("list").contains("ftgu:entity.charged_creeper.rotate_head"));
    }

    @Test
    void attacksDoTheirWork() {
        run("tp 0.5 0 12");
        ChargedCreeperEntity boss = miniboss("0 0 0");
        String log = run("tick 200", "list");
        // In the first 200 ticks the log shows four mine volleys.
        assertEquals(4, log.lines().filter(l -> l.contains("ftgu:entity.charged_creeper.shoot_mines")).count(), "festive first: four volleys");

        StringBuilder rocketLog = new StringBuilder();
        // Up to 800 ticks, stopping once a rocket has exploded; the target is moved each tick
        // because the boss keeps moving.
        for (int i = 0; i < 800 && rocketLog.indexOf("spore.rocket_explode") < 0; i++) {
            // The target keeps beyond 15 blocks, where only rockets are chosen.
            run("tp " + boss.m_20185_() + " 0 " + (boss.m_20189_() + 19));
            rocketLog.append(run("tick 1", "list"));
        }
        assertTrue(rocketLog.indexOf("ftgu:entity.charged_creeper.shoot_rocket") >= 0 && rocketLog.indexOf("spore.rocket_explode") >= 0);

        Sheep sheep = summon("minecraft:sheep " + (boss.m_20185_() + 2) + " 0 " + boss.m_20189_());
        // The explode attack is called directly on a sheep two blocks off, which must be hurt and
        // doomed.
        boss.explodeAttack();
        assertTrue(sheep.m_21223_() < sheep.m_21233_() && sheep.m_21023_(FTGUStatusEffects.DOOMED.get()));

        Sheep farSheep = summon("minecraft:sheep 40 0 40"), nextSheep = summon("minecraft:sheep 41.5 0 40");
        // The bramble stands between the sheep at x 40 and x 41.5, so the burst reaches both.
        SporeBrambleEntity bramble = new SporeBrambleEntity(console.serverLevel(), new net.minecraft.world.phys.Vec3(41, 0, 40), boss, true);
        console.serverLevel().m_7967_(bramble);
        bramble.explode();
        assertTrue(farSheep.m_21023_(FTGUStatusEffects.DOOMED.get()), "a bramble's burst dooms what stands by it");
        run("tick 3");
        for (Sheep caught : List.of(farSheep, nextSheep))
            assertEquals(197, caught.m_21220_().stream().filter(e -> e.m_19544_() == MobEffects.f_19614_).findFirst().orElseThrow().m_19557_(), "each counts down its own poison");
    }

    @Test
    void touchingMinesBurstInAChain() {
        run("tp 60 0 60");
        // The mine centres are one block apart and each box is 1.2 wide, so the two overlap.
        SporeMineEntity first = new SporeMineEntity(console.serverLevel(), new net.minecraft.world.phys.Vec3(0.5, 0, 0.5), null);
        SporeMineEntity second = new SporeMineEntity(console.serverLevel(), new net.minecraft.world.phys.Vec3(1.5, 0, 0.5), null);
        console.serverLevel().m_7967_(first);
        console.serverLevel().m_7967_(second);
        run("tick 5");
        first.explode();
        run("tick 5");
        assertTrue(first.m_213877_() && second.m_213877_());
        // Two explode sounds: the second mine burst from the first, not just vanished.
        assertEquals(2, run("list").lines().filter(l -> l.contains("mine_explode")).count());
    }

    @Test
    void attackStateSurvivesReloadMidAttackAndMidTurn() {
        run("tp 60 0 60");
        ChargedCreeperEntity boss = miniboss("0 0 0");
        boss.m_6710_(console.serverPlayer());
        // The boss is placed mid-attack and mid-turn by hand, with a 33-tick cooldown.
        boss.setHead(ChargedCreeperAttack.SUPPORT);
        boss.setAttack(ChargedCreeperAttack.EXPLODE);
        boss.setShotMines(true);
        boss.setAttackCooldown(33);
        // Five ticks move the timers off their start values before the world is saved and
        // reloaded.
        run("tick 5", "reload");
        // After a reload the boss is a new object, found again by class.
        ChargedCreeperEntity loaded = (ChargedCreeperEntity) console.serverLevel().hostEntities().stream()
                .filter(ChargedCreeperEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(ChargedCreeperAttack.EXPLODE, loaded.getAttack());
        assertEquals(ChargedCreeperAttack.SUPPORT, loaded.getHead());
        // Each timer must equal the old instance's value, so the saved mid-attack progress is
        // kept.
        assertEquals(boss.getAttackTimer(), loaded.getAttackTimer());
        assertEquals(boss.getHeadTimer(), loaded.getHeadTimer());
        assertEquals(boss.getAttackCooldown(), loaded.getAttackCooldown());
        assertTrue(loaded.hasShotMines());
    }

    @Test
    void thrownSporesDoomLivingThingsNearTheLanding() {
        Sheep near = summon("minecraft:sheep 0.5 0 5");
        Sheep far = summon("minecraft:sheep 0.5 0 20");
        run("tp 0.5 0 0.5 0 0", "give ftgu:beheading_spores");
        // The player at the origin, looking along yaw 0 toward +z, throws the spores; the sheep at
        // z 5 is near the landing and the one at z 20 is not.
        String log = run("use", "tick 40", "list");
        assertTrue(log.contains("ftgu:entity.charged_creeper.spore.land"), log);
        assertTrue(near.m_21023_(FTGUStatusEffects.DOOMED.get()), log);
        assertFalse(far.m_21023_(FTGUStatusEffects.DOOMED.get()));
    }

    @Test
    void sporesGrowInThunderAndRipenByLightningRod() {
        run("tp 60 0 60", "setblock 0 -1 0 minecraft:farmland", "give ftgu:beheading_spores", "useon 0 -1 0");
        assertTrue(blockAt(0, 0, 0).contains("ftgu:beheading_spores[age=0]"), blockAt(0, 0, 0));
        // 3000 ticks of clear weather must leave the crop at age 0.
        run("tick 3000");
        assertTrue(blockAt(0, 0, 0).contains("age=0"), "no growth in clear weather");
        run("weather thunder");
        // Up to 100 steps of 200 ticks in thunder, stopping as soon as the age changes.
        for (int i = 0; i < 100 && blockAt(0, 0, 0).contains("age=0"); i++) run("tick 200");
        assertFalse(blockAt(0, 0, 0).contains("age=0"), "grows in thunderstorms");

        run("weather clear", "setblock 5 -1 5 minecraft:farmland", "setblock 5 0 5 ftgu:beheading_spores", "setblock 7 0 5 minecraft:lightning_rod");
        // A bolt on the rod two blocks from the crop must bring it to age 3 within two ticks.
        run("summon minecraft:lightning_bolt 7.5 1 5.5", "tick 2");
        assertTrue(blockAt(5, 0, 5).contains("age=3"), blockAt(5, 0, 5));
    }

    @Test
    void chargedCreeperDropsSpores() {
        ChargedCreeperEntity boss = miniboss("0 0 0");
        boss.m_6074_();
        // Twenty-five ticks give the death time to finish and drop items.
        run("tick 25");
        assertTrue(console.serverLevel().hostEntities().stream().anyMatch(e -> e instanceof ItemEntity item
                && item.m_32055_().m_41720_() == com.zenrivo.ftgu.registry.FTGUItems.BEHEADING_SPORES.get()));
    }

    @Test
    void doomedPlayerDropsOwnHead() {
        doom(console.serverPlayer());
        run("kill player", "tick 1");
        ItemEntity head = console.serverLevel().hostEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast)
                .filter(i -> i.m_32055_().m_41720_() == net.minecraft.world.item.Items.f_42680_).findFirst().orElseThrow();
        // The dropped head carries SkullOwner with the player's name and id.
        CompoundTag owner = (CompoundTag) head.m_32055_().m_41783_().m_128423_("SkullOwner");
        assertEquals(console.serverPlayer().m_36316_().getName(), owner.m_128461_("Name"));
        assertTrue(owner.toString().contains(console.serverPlayer().m_36316_().getId().toString()), owner.toString());
    }

    @Test
    void lethalHitOnDoomedMobBecomesDoubleChargedExplosion() {
        Sheep sheep = summon("minecraft:sheep 3 0 3");
        doom(sheep);
        sheep.m_21153_(3);
        // Health 3 and a hit of 5: the kill must come from a charged creeper standing where the
        // sheep stands.
        sheep.m_6469_(sheep.m_269291_().generic(), 5);
        assertTrue(sheep.m_21223_() <= 0);
        assertTrue(sheep.m_21188_() instanceof Creeper creeper && creeper.m_7090_(), "killed by a charged creeper's explosion");
        assertEquals(sheep.m_20182_(), sheep.m_21188_().m_20182_(), "the explosion comes from where the victim stands");

        Sheep armoured = summon("minecraft:sheep 6 0 6");
        doom(armoured);
        // Armour 4, health 3.5 and a hit of 4: the doubled hit must still kill.
        armoured.m_21051_(Attributes.f_22284_).m_22100_(4);
        armoured.m_21153_(3.5F);
        armoured.m_6469_(armoured.m_269291_().source(DamageTypes.MOB_ATTACK), 4);
        assertTrue(armoured.m_21223_() <= 0, "the doubled hit lands whole, not only its excess over the cancelled one");

        WitherSkeleton skeleton = summon("minecraft:wither_skeleton 5 0 5");
        doom(skeleton);
        skeleton.m_21153_(3);
        skeleton.m_6469_(skeleton.m_269291_().generic(), 5);
        // For the wither skeleton, the same lethal hit records no killer.
        assertEquals(null, skeleton.m_21188_());
    }
}
