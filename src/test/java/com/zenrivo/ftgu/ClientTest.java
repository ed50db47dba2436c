/*
 * Checks client rendering by reading the text that the host game prints for the render, list and
 * gui commands. That text includes draw calls with texture paths, live particles with position,
 * age and colour, and the camera roll. The helpers pull fields out of it with regular expressions,
 * so the tests depend on its exact layout. The two client options that tests change are put back
 * after each test. Screen shakes are queued through the mod's proxy and measured as the roll
 * divided by the sine that drives it.
 */
package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.ftgu.client.events.ClientEvents;
import com.zenrivo.ftgu.client.particle.ColorTransitionOptions;
import com.zenrivo.ftgu.client.particle.EmberParticleOptions;
import com.zenrivo.ftgu.client.particle.SporeParticle;
import com.zenrivo.ftgu.client.particle.SporeParticleOptions;
import com.zenrivo.ftgu.client.screen.ScreenShakeEvent;
import com.zenrivo.ftgu.registry.FTGUParticles;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Renderers and models, particles, the stare overlay and the screen shake. */
class ClientTest extends HostTest {
    /**
     * E opens a mod texture path; LEAVES is the translucent draw of creeper.png, which the tests
     * treat as the leaves layer.
     */
    private static final String E = "(ftgu:textures/entity/", LEAVES = "entity_translucent" + E + "creeper/creeper.png)";
    /**
     * Groups: 1 particle class, 2 to 4 position, 5 and 6 age and lifetime, 7 to 10 colour, 11
     * vertex count, 12 the rest of the line.
     */
    private static final Pattern LIVE = Pattern.compile("live particle (\\w+) \\S+ \\((\\S+), (\\S+), (\\S+)\\) age=(\\d+)/(\\d+) color=(\\S+),(\\S+),(\\S+),(\\S+) vertices=(\\d+)(.*)");
    private final Options options = Minecraft.m_91087_().f_91066_;

    @AfterEach
    void restoreOptions() {
        // Resets the options touched by the roll and GUI-hiding tests, so a failed test cannot
        // leak them into the next one.
        options.m_231924_().set(1.0);
        options.f_92062_ = false;
    }

    private String spawn(String args) {
        String out = console.run("summon " + args);
        // The summon reply names the entity after '#'; the text up to the next space is kept as
        // its handle.
        return out.substring(out.indexOf('#') + 1, out.indexOf(' ', out.indexOf('#')));
    }

    private String flagged(String args, String flag) {
        String n = spawn(args);
        // A saved flag is set by saving the entity, setting the boolean and loading the tag back.
        CompoundTag tag = console.entity(n).m_20240_(new CompoundTag());
        tag.m_128379_(flag, true);
        console.entity(n).m_20258_(tag);
        return n;
    }

    private String render(String n) { return console.run("render " + n); }

    /**
     * The lazy match takes the first "key=" and returns the non-space text after it; if the key is
     * missing, the regex does not match and the whole text comes back unchanged.
     */
    private static String field(String text, String key) { return text.replaceAll("(?s).*?" + key + "=(\\S+).*", "$1"); }

    /** r, g, b, a of the first line containing {@code what}. */
    private static float[] colour(String drawn, String what) {
        // "colou?r" accepts both spellings; a missing line fails with the text that was searched.
        String[] c = field(drawn.lines().filter(l -> l.contains(what)).findFirst().orElseThrow(() -> new AssertionError(what + " in " + drawn)), "colou?r").split(",");
        float[] f = new float[4];
        for (int i = 0; i < 4; i++) f[i] = Float.parseFloat(c[i]);
        return f;
    }

    private static void assertRgb(int rgb, float scale, float[] c) {
        // Channel i is shifted 16, 8 or 0 bits. For 0x91BD59 the red channel is 0x91 = 145, and
        // 145 / 255 is about 0.569 before the scale.
        for (int i = 0; i < 3; i++) assertEquals(((rgb >> (16 - 8 * i)) & 255) / 255F * scale, c[i], 2e-3);
    }

    /** Live particles of one kind; at(m, 0..8) = x y z age lifetime r g b a, group 11 vertices, group 12 what it drew. */
    private List<Matcher> live(String kind) {
        // Only lines that fully match and whose class name equals the kind are kept.
        return run("list").lines().map(LIVE::matcher).filter(m -> m.matches() && m.group(1).equals(kind)).toList();
    }

    /**
     * Group 1 is the class name, so index i reads group i + 2: at(m, 0) is x.
     */
    private static double at(Matcher m, int i) { return Double.parseDouble(m.group(i + 2)); }

    /** The first live spore's quad size over its life left, 1 - age / lifetime. */
    private double sporeSize() {
        Matcher m = live("SporeParticle").get(0);
        SingleQuadParticle spore = (SingleQuadParticle) Minecraft.m_91087_().f_91061_.hostParticles().stream().filter(SporeParticle.class::isInstance).findFirst().orElseThrow();
        // If the size falls linearly to zero, this ratio is the same at every age.
        return spore.m_5902_(0F) / (1 - at(m, 3) / at(m, 4));
    }

    /**
     * Adds the particle at y 1, z 0.5 with no velocity.
     */
    private void add(ParticleOptions options, double x) { console.clientLevel().m_7106_(options, x, 1, 0.5, 0, 0, 0); }

    /** One GUI frame: the stare overlay's alpha, 0 when it draws nothing. */
    private float overlay() {
        String gui = run("gui");
        // The alpha is the fourth colour channel of the scream texture's draw.
        return gui.contains("enderman_scream_") ? colour(gui, "enderman_scream_")[3] : 0F;
    }

    /** Queued through the mod's client proxy, as the explosions do; range 10. */
    private static void shake(Vec3 origin, int ticks, float strength, boolean fades) {
        // Range 10: a shake fades to nothing ten blocks from its origin.
        FromTheGroundUp.PROXY.screenShake(new ScreenShakeEvent(origin, ticks, strength, 10F, fades));
    }

    /** Ticks until the roll's sine is well away from 0; returns roll / sine, the shake amount. */
    private double amplitude() {
        while (true) {
            String gui = run("tick 1", "gui");
            // The roll follows amplitude times sin(2 * (ticks + 1)), so ticks where the sine is
            // small are skipped to avoid dividing by near zero. At tick count 10, sin(22) is about
            // -0.009 and that tick is skipped.
            double sin = Math.sin(2.0 * (console.localPlayer().f_19797_ + 1.0F));
            if (Math.abs(sin) > 0.3) return Double.parseDouble(gui.replaceAll("(?s).*camera roll (\\S+).*", "$1")) / sin;
        }
    }

    @Test
    void lichenCreeperDrawsLichenTextureWithoutLeavesOrGunpowder() {
        run("tp 60 0 60", "setblock 0 -1 0 minecraft:stone");
        String lichen = render(spawn("minecraft:creeper 0.5 0 0.5")), plain = render(spawn("minecraft:creeper 6.5 0 6.5"));
        assertTrue(lichen.contains("entity_cutout_no_cull" + E + "creeper/creeper_lichen.png)"), lichen);
        assertFalse(lichen.contains("gunpowder") || lichen.contains("entity_translucent"), lichen);
        // The plain creeper, six blocks off, must draw the leaves and gunpowder layers.
        assertTrue(plain.contains(LEAVES) && plain.contains("creeper_gunpowder.png"), plain);
    }

    @Test
    void creeperBlastShockwaveAndEmbersLiveOnTheClientThenDie() {
        Creeper creeper = summon("minecraft:creeper 2.5 0 0.5");
        creeper.m_32312_();
        // Waits up to 60 ticks for the creeper to be removed, then one more tick for the client
        // particles.
        for (int i = 0; i < 60 && !creeper.m_213877_(); i++) run("tick 1");
        run("tick 1");
        assertEquals(1, live("ShockwaveParticle").size());
        assertFalse(live("EmberParticle").isEmpty());
        // Thirty ticks later the shockwave and embers are gone.
        run("tick 30");
        assertTrue(live("ShockwaveParticle").isEmpty() && live("EmberParticle").isEmpty());
    }

    @Test
    void stareOverlayFadesInWhileStaringAndOutAfter() {
        EnderMan enderman = (EnderMan) console.entity(spawn("minecraft:enderman 0.5 0 5.5"));
        // Sixty frames first, so the alpha starts from rest.
        for (int i = 0; i < 60; i++) overlay();
        stareAt(enderman);
        for (int i = 0; i < 3; i++) overlay();
        float staring = overlay();
        // The alpha is above zero and still rising on the next frame.
        assertTrue(staring > 0.01F && overlay() > staring);
        // Turning to yaw 90 looks away, and the alpha starts to fall.
        run("tp 0.5 0 0.5 90 0");
        assertTrue(overlay() < staring);
        for (int i = 0; i < 10; i++) overlay();
        assertEquals(0F, overlay());
    }

    @Test
    void strongestShakeAtTheCameraWinsAndRollScalesWithTheOption() {
        // The shared queue is cleared so that shakes from earlier tests do not count.
        ClientEvents.SCREEN_SHAKE_EVENTS.clear();
        Vec3 eye = console.localPlayer().m_20299_(1.0F);
        shake(eye, 200, 0.5F, false);
        shake(eye, 200, 1.0F, false);
        shake(eye.m_82520_(20, 0, 0), 200, 3.0F, false);
        // The shake 20 blocks away is out of the range of 10 and adds nothing; the result is 1.0
        // rather than 0.5 + 1.0, so the strongest shake is used instead of a sum.
        assertEquals(1.0, amplitude(), 1e-3);
        run("option screenEffectScale 0.5");
        // A screen effect scale of 0.5 halves the roll.
        assertEquals(0.5, amplitude(), 1e-3);
    }

    @Test
    void leavesAreTintedByTheBiomeGrassColour() {
        run("tp 60 0 60");
        String creeper = spawn("minecraft:creeper 0.5 0 0.5");
        assertRgb(0x91BD59, 1F, colour(render(creeper), LEAVES));
        run("biome minecraft:swamp");
        // After the biome changes to swamp, the leaves take the swamp's grass colour.
        assertRgb(0x6A7039, 1F, colour(render(creeper), LEAVES));
    }

    @Test
    void switchingRemodelsOffDrawsVanillaAtOnceWithTheRegisteredRenderers() {
        String creeper = spawn("minecraft:creeper 3 0 3 client"), ender = spawn("minecraft:enderman 6 0 6 client");
        assertTrue(render(creeper).contains(E) && render(ender).contains(E));
        // The remodels are switched off with the same entities alive, and the next render must
        // already be vanilla.
        config("client", "creeper_remodel", "false", "true");
        config("client", "enderman_remodel", "false", "true");
        String c = render(creeper), e = render(ender);
        assertTrue(c.contains("with TogglingCreeperRenderer") && c.contains("(minecraft:textures/entity/creeper/creeper.png)") && !c.contains("ftgu:"), c);
        assertTrue(e.contains("with TogglingEndermanRenderer") && e.contains("eyes(minecraft:textures/entity/enderman/enderman_eyes.png)") && !e.contains("ftgu:"), e);
    }

    @Test
    void endermanFormsDrawTheirModelGlowAndCarriedBlock() {
        String normal = render(spawn("minecraft:enderman 3 0 3 client")), n = flagged("minecraft:enderman 6 0 6 client", "Shattered"), shattered = render(n);
        assertTrue(normal.contains(E + "enderman/enderman.png)") && normal.contains("eyes" + E + "enderman/enderman_glow.png)"), normal);
        assertTrue(shattered.contains(E + "enderman/shattered_enderman.png)") && shattered.contains("eyes" + E + "enderman/shattered_enderman_glow.png)"), shattered);
        ((EnderMan) console.entity(n)).m_32521_(Blocks.f_50493_.m_49966_());
        String carrying = render(n);
        assertTrue(carrying.contains("block(minecraft:textures/block/dirt.png)"), carrying);
        assertTrue(Integer.parseInt(field(carrying, "vertices")) > Integer.parseInt(field(shattered, "vertices")), "the left arm shows");
    }

    @Test
    void chargedCreeperSporesAndPoweredCreeperDrawTheirTexturesAndLayers() {
        String mine = spawn("ftgu:spore_mine 4 0 8 client");
        // By tick 20 the mine has finished growing and its bottom sits at 0.
        assertEquals("0.000", field(run("tick 20", "render " + mine), "bottom"), "the grown mine sits on the ground");
        String drawn = run("render " + spawn("ftgu:charged_creeper 0 0 8 client"), "render " + mine,
                "render " + spawn("ftgu:spore_rocket 8 0 8 client"), "render " + spawn("ftgu:spore_bramble 12 0 8 client"),
                "render " + flagged("minecraft:creeper 20 0 20 client", "powered"));
        for (String texture : List.of("charged_creeper/charged_creeper.png)", "](ftgu:textures/entity/charged_creeper/charged_creeper_charged.png)",
                "charged_creeper/spore_mine.png)", "charged_creeper/spore_rocket.png)", "charged_creeper/spore_bramble_benevolent.png)",
                "](ftgu:textures/entity/creeper/creeper_charged.png)"))
            assertTrue(drawn.contains(texture), texture + " in " + drawn);
        String spores = spawn("ftgu:beheading_spores 16 3 8 client");
        assertTrue(run("tick 2", "render " + spores).contains("(ftgu:textures/item/beheading_spores.png)"));
    }

    @Test
    void explodeAnimationCrouchesTheCreeperAndTheSwellFlashesBodyAndLeaves() {
        run("tp 60 0 60");
        String n = spawn("minecraft:creeper 0.5 0 0.5");
        // The standing height is compared after the swell.
        float standing = Float.parseFloat(field(render(n), "height"));
        ((Creeper) console.entity(n)).m_32312_();
        boolean flashed = false;
        for (int i = 0; i < 7; i++) {
            String drawn = run("tick 4", "render " + n);
            // Any overlay value other than 655360 counts as a flash; cutting the text at
            // "gunpowder" makes field read that layer's own overlay.
            flashed |= !field(drawn, "overlay").equals("655360");
            assertEquals("655360", field(drawn.substring(drawn.indexOf("gunpowder")), "overlay"), "the gunpowder does not flash");
        }
        assertTrue(flashed);
        // The crouch must lower the drawn height by more than 0.1.
        assertTrue(Float.parseFloat(field(render(n), "height")) < standing - 0.1F);
    }

    @Test
    void creeperHeadBlockDrawsTheRemodelTintedByFoliage() {
        String drawn = run("biome minecraft:swamp", "setblock 0 5 0 minecraft:creeper_head", "render 0 5 0");
        // Swamp foliage scaled by 1.2; red is 106 / 255 * 1.2, about 0.499.
        assertRgb(0x6A7039, 1.2F, colour(drawn, E + "creeper/creeper_head.png)"));
        assertTrue(drawn.contains(E + "creeper/creeper_head_gunpowder.png)"), drawn);
        config("client", "creeper_remodel", "false", "true");
        drawn = run("render 0 5 0");
        assertTrue(drawn.contains("(minecraft:textures/entity/creeper/creeper.png)") && !drawn.contains("ftgu:"), drawn);
    }

    @Test
    void shockwaveAlphaRisesWithAgeWithinZeroToOneThenItDies() {
        add(FTGUParticles.SHOCKWAVE.get(), 0.5);
        for (int age = 1; age <= 10; age++) {
            run("tick 1");
            Matcher wave = live("ShockwaveParticle").get(0);
            // The alpha equals age / 10 at each of the ten ticks; 12 vertices are three quads of
            // four.
            assertEquals(age / 10.0, at(wave, 8), 1e-3, wave.group());
            assertEquals("12", wave.group(11), "two flat quads and the billboard");
        }
        // One tick after age 10 the shockwave is gone.
        run("tick 1");
        assertTrue(live("ShockwaveParticle").isEmpty());
    }

    @Test
    void emberAndSporeParticlesShiftColourFadeAndDie() {
        add(EmberParticleOptions.EMBER_1, 0.5);
        add(SporeParticleOptions.SPORE, 4.5);
        run("tick 1");
        double sporeY = at(live("SporeParticle").get(0), 1), sporeSize = sporeSize();
        run("tick 5");
        // The size ratio at tick 6 equals the ratio at tick 1.
        assertEquals(sporeSize, sporeSize(), 1e-5, "the size falls linearly to 0 over the life");
        for (Matcher m : List.of(live("EmberParticle").get(0), live("SporeParticle").get(0))) {
            ColorTransitionOptions o = m.group(1).equals("EmberParticle") ? EmberParticleOptions.EMBER_1 : SporeParticleOptions.SPORE;
            double progress = at(m, 3) / at(m, 4);
            // The colour is from lerped toward to by age / lifetime, and the alpha is 1 minus
            // that. For example, age 6 of 20 gives progress 0.3 and alpha 0.7.
            Vector3f expected = new Vector3f(o.getFromColor()).lerp(o.getToColor(), (float) progress);
            for (int i = 0; i < 3; i++) assertEquals(expected.get(i), at(m, 5 + i), 2e-3, m.group());
            assertEquals(1 - progress, at(m, 8), 2e-3);
        }
        assertTrue(at(live("SporeParticle").get(0), 1) > sporeY, "spores drift up");
        run("tick 30");
        assertTrue(live("EmberParticle").isEmpty() && live("SporeParticle").isEmpty());
    }

    @Test
    void warpParticlesRiseKeepTheirAlphaAndDie() {
        // Ten warp particles at x 0 to 9.
        for (int i = 0; i < 10; i++) add(FTGUParticles.WARP.get(), i);
        run("tick 1");
        List<Matcher> start = live("WarpParticle");
        run("tick 28");
        List<Matcher> later = live("WarpParticle");
        double rise = 0;
        for (int i = 0; i < 10; i++) {
            rise += at(later.get(i), 1) - at(start.get(i), 1);
            assertEquals(at(start.get(i), 8), at(later.get(i), 8));
            assertTrue(at(later.get(i), 8) >= 0.5);
        }
        // The summed rise over ten particles and 28 ticks must exceed one block.
        assertTrue(rise > 1.0, "rose " + rise);
        // After 60 ticks in all, every warp particle is gone.
        run("tick 31");
        assertTrue(live("WarpParticle").isEmpty());
    }

    @Test
    void teleportAfterimagesDrawTheEndermanModelFadingOut() {
        add(FTGUParticles.ENDERMAN_REMODEL_TELEPORT.get(), 0.5);
        add(FTGUParticles.ENDERMAN_TELEPORT.get(), 4.5);
        run("tick 3");
        for (String kind : List.of("EndermanRemodelTeleportParticle", "EndermanTeleportParticle")) {
            String drew = live(kind).get(0).group(12);
            assertTrue(drew.contains("eyes(ftgu:textures/particle/" + (kind.contains("Remodel") ? "enderman_remodel" : "enderman") + "_teleport.png)"), drew);
            assertTrue(Integer.parseInt(field(drew, "vertices")) > 100, drew);
            // All four eye colour channels read 0.7 at age 3.
            for (float channel : colour(drew, "eyes(")) assertEquals(0.7F, channel, 1e-3);
        }
        run("tick 7");
        assertTrue(live("EndermanRemodelTeleportParticle").isEmpty() && live("EndermanTeleportParticle").isEmpty());
    }

    @Test
    void overlayNeedsAnAngryEndermansEyesTheOptionAndAShownGui() {
        EnderMan enderman = (EnderMan) console.entity(spawn("minecraft:enderman 0.5 0 5.5"));
        for (int i = 0; i < 60; i++) overlay();
        // Five frames in a row must draw nothing.
        Runnable none = () -> { for (int i = 0; i < 5; i++) assertEquals(0F, overlay()); };
        // Looking up at pitch -10.5 is not looking at the enderman.
        run("tp 0.5 0 0.5 0 -10.5");
        none.run();
        stareAt(enderman);
        // Aiming off the eyes, even while staring, draws nothing.
        aimAt(enderman, enderman.m_20186_() + 0.5);
        none.run();
        aimAt(enderman, enderman.m_20188_());
        // The option is switched off for one check, then turned back on by command.
        config("client", "enderman_stare_overlay", "false", "true");
        none.run();
        run("config client enderman_stare_overlay true");
        // With this flag set the overlay stays hidden; it is cleared again below.
        options.f_92062_ = true;
        none.run();
        options.f_92062_ = false;
        for (int i = 0; i < 3; i++) overlay();
        assertTrue(overlay() > 0F, "drawn once all hold");
        // With no local player the overlay draws nothing; the finally block restores the player
        // for the tests that follow.
        Minecraft.m_91087_().f_91074_ = null;
        try {
            assertTrue(run("gui").contains("overlay ftgu:warped_scream: 0 blits"), "nothing drawn while there is no player");
        } finally {
            Minecraft.m_91087_().f_91074_ = console.localPlayer();
        }
    }

    @Test
    void shakeFallsOffWithDistanceFadesIsCappedAndEnds() {
        ClientEvents.SCREEN_SHAKE_EVENTS.clear();
        Vec3 eye = console.localPlayer().m_20299_(1.0F);
        shake(eye.m_82520_(0, 0, 5), 200, 1.0F, false);
        // Five blocks off with a range of 10: 1 * (1 - 5 / 10) = 0.5.
        assertEquals(0.5, amplitude(), 1e-3);
        ClientEvents.SCREEN_SHAKE_EVENTS.clear();
        shake(eye, 40, 1.0F, true);
        // A fading shake is already below full strength on the first reading and lower on the
        // next.
        double first = amplitude();
        assertTrue(amplitude() < first && first < 1.0);
        shake(eye, 30, 10.0F, false);
        // A strength of 10 at the eye reads back as 4.0, the cap on the roll.
        assertEquals(4.0, amplitude(), 1e-3);
        run("tick 40");
        // After 40 ticks both shakes are done and removed, and the roll is back to 0.
        assertTrue(ClientEvents.SCREEN_SHAKE_EVENTS.isEmpty());
        assertTrue(run("tick 1", "gui").contains("camera roll 0.0000"));
    }
}
