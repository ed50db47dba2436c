/*
 * Declares the client-side toggles for remodels, sounds, particles and the stare overlay, each a
 * boolean that defaults to true. The constructor receives the builder from
 * ForgeConfigSpec.Builder.configure in FromTheGroundUp. That class registers the resulting spec as
 * the CLIENT config saved in ftgu-client.toml. The public fields are the handles other code reads
 * with get() at run time.
 */
package com.zenrivo.ftgu.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class FTGUClientConfig {

    /**
     * Handles rather than plain booleans: each get() reflects what the loaded ftgu-client.toml
     * holds at that moment.
     */
    public final ForgeConfigSpec.BooleanValue endermanRemodel;
    public final ForgeConfigSpec.BooleanValue newEndermanSounds;
    public final ForgeConfigSpec.BooleanValue newEndermanParticles;
    public final ForgeConfigSpec.BooleanValue endermanTeleportParticleEnabled;
    public final ForgeConfigSpec.BooleanValue endermanStareOverlay;
    public final ForgeConfigSpec.BooleanValue endermanFightSoundsEnabled;

    public final ForgeConfigSpec.BooleanValue newEnderPearlSounds;
    public final ForgeConfigSpec.BooleanValue newEnderPearlParticles;

    public final ForgeConfigSpec.BooleanValue newDisplacerParticles;

    public final ForgeConfigSpec.BooleanValue creeperRemodel;
    public final ForgeConfigSpec.BooleanValue newCreeperSounds;
    public final ForgeConfigSpec.BooleanValue newCreeperExplosionParticle;
    public final ForgeConfigSpec.BooleanValue newTntExplosionParticle;

    public FTGUClientConfig(ForgeConfigSpec.Builder builder) {
        // push opens a section, so the keys below are written under [enderman-changes] until pop
        // closes it. Each push needs a matching pop, or later entries nest inside this section.
        builder.push("enderman-changes");
        // comment becomes the text written above the key in the file, translation is the key for a
        // localized label, and define sets the key name and its default.
        endermanRemodel = builder.comment("whether the Enderman model is replaced.").translation("enderman_remodel").define("enderman_remodel", true);
        newEndermanSounds = builder.comment("whether the Enderman plays new sounds.").translation("new_enderman_sounds").define("new_enderman_sounds", true);
        newEndermanParticles = builder.comment("whether the Enderman spawns new particles instead of the default portal ones.").translation("new_enderman_particles").define("new_enderman_particles", true);
        endermanTeleportParticleEnabled = builder.comment("whether Enderman leave behind a new particle when teleporting.").translation("enderman_teleport_particle_enabled").define("enderman_teleport_particle_enabled", true);
        endermanStareOverlay = builder.comment("whether staring at an Enderman displays an overlay.").translation("enderman_stare_overlay").define("enderman_stare_overlay", true);
        endermanFightSoundsEnabled = builder.comment("whether Endermen play additional sounds when being fought.").translation("enderman_fight_sounds_enabled").define("enderman_fight_sounds_enabled", true);
        builder.pop();

        builder.push("ender-pearl-changes");
        newEnderPearlSounds = builder.comment("whether Ender Pearls play new sounds.").translation("new_ender_pearl_sounds").define("new_ender_pearl_sounds", true);
        newEnderPearlParticles = builder.comment("whether Ender Pearls spawn new particles instead of the default portal ones.").translation("new_ender_pearl_particles").define("new_ender_pearl_particles", true);
        builder.pop();

        // A single-entry section, so the full key path is displacer.new_displacer_particles.
        builder.push("displacer");
        newDisplacerParticles = builder.comment("whether Displacers spawn new particles instead of the default portal ones.").translation("new_displacer_particles").define("new_displacer_particles", true);
        builder.pop();

        builder.push("creeper-changes");
        creeperRemodel = builder.comment("whether the Creeper model is replaced.").translation("creeper_remodel").define("creeper_remodel", true);
        newCreeperSounds = builder.comment("whether the Creeper plays new sounds.").translation("new_creeper_sounds").define("new_creeper_sounds", true);
        // Creeper and TNT explosions get separate switches, so either one can keep the vanilla
        // particle on its own.
        newCreeperExplosionParticle = builder.comment("whether the Minecraft explosion particles are replaced with a new one for Creepers.").translation("new_creeper_explosion_particle").define("new_creeper_explosion_particle", true);
        newTntExplosionParticle = builder.comment("whether the Minecraft explosion particles are replaced with a new one for Tnt explosions.").translation("new_tnt_explosion_particle").define("new_tnt_explosion_particle", true);
        builder.pop();
    }

}
