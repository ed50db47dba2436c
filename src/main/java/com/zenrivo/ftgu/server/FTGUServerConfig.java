/*
 * Declares the server-side options for enderman and creeper behaviour on a ForgeConfigSpec builder
 * and keeps a handle to each one in a final field. The constructor groups the options into two
 * sections with push and pop, so every key sits under its section name. Each handle yields its
 * value through get() once Forge has built and loaded the spec. Numeric options carry an allowed
 * range and a default, while boolean options carry only a default.
 */
package com.zenrivo.ftgu.server;

import net.minecraftforge.common.ForgeConfigSpec;

public class FTGUServerConfig {

    /**
     * Handles from the builder, each assigned once in the constructor; code reads a setting
     * through the handle's get(), never by replacing the field.
     */
    public final ForgeConfigSpec.BooleanValue endermanAllowedToPickUpAndPlaceBlocks;
    public final ForgeConfigSpec.DoubleValue endermanSpawnHoldingBlocksChance;
    public final ForgeConfigSpec.DoubleValue endermanSpawnHoldingBlocksChanceNether;
    public final ForgeConfigSpec.DoubleValue endermanSpawnHoldingBlocksChanceEnd;
    public final ForgeConfigSpec.BooleanValue shatteredEndermenReleaseDragonBreath;
    public final ForgeConfigSpec.BooleanValue shatteredEndermenDragonBreathPickable;
    public final ForgeConfigSpec.BooleanValue endermenSpawnAsShattered;
    /**
     * Per-tick extra chances: the default 0.01 averages one in 100 ticks, against 0.025, or one in
     * 40, for the shattered variant.
     */
    public final ForgeConfigSpec.DoubleValue endermenFightingTeleportChance;
    public final ForgeConfigSpec.DoubleValue shatteredEndermenFightingTeleportChance;

    public final ForgeConfigSpec.BooleanValue creeperExplosionReplace;
    public final ForgeConfigSpec.IntValue creeperFallExplosionRadius;
    public final ForgeConfigSpec.IntValue creeperExplosionRadius;
    public final ForgeConfigSpec.IntValue chargedCreeperFallExplosionRadius;
    public final ForgeConfigSpec.IntValue chargedCreeperExplosionRadius;
    public final ForgeConfigSpec.BooleanValue chargedCreepersImmuneToFire;
    public final ForgeConfigSpec.BooleanValue creeperExplosionScreenShake;
    public final ForgeConfigSpec.BooleanValue canCreepersSprint;
    public final ForgeConfigSpec.BooleanValue doCreepersSneakUpOnTarget;
    public final ForgeConfigSpec.BooleanValue creepersExplodeWhenOnFire;
    public final ForgeConfigSpec.BooleanValue creeperExplosionKnockbackEntities;
    public final ForgeConfigSpec.BooleanValue creeperExplosionChainReaction;
    public final ForgeConfigSpec.BooleanValue creeperHissAndRunFromCats;
    public final ForgeConfigSpec.BooleanValue creeperOinkAtPigs;
    public final ForgeConfigSpec.BooleanValue newChargedCreeperMiniboss;

    public FTGUServerConfig(ForgeConfigSpec.Builder builder) {
        // push opens the enderman-changes section, and every define up to the matching pop lands
        // inside it, so the first option's path is
        // enderman-changes.enderman_allowed_to_pick_up_and_place_blocks.
        builder.push("enderman-changes");
        // The default of false makes picking up and placing blocks opt-in; translation supplies
        // the key a config screen can use as the label.
        this.endermanAllowedToPickUpAndPlaceBlocks = builder.comment("whether Endermen can pick up and place down blocks.").translation("enderman_allowed_to_pick_up_and_place_blocks").define("enderman_allowed_to_pick_up_and_place_blocks", false);
        // defineInRange limits the value to 0–1, so the default 0.2 means a 20% chance; a file
        // value outside that range is not accepted as written.
        this.endermanSpawnHoldingBlocksChance = builder.comment("the chance of Endermen spawning with a random block. 1 is 100% chance.").defineInRange("block-spawning-chance", 0.2D, 0, 1);
        // Range options use hyphenated keys and boolean options use underscored ones; the config
        // file stores the key string, not the field name.
        this.endermanSpawnHoldingBlocksChanceNether = builder.comment("the chance of Endermen spawning with a random block in the Nether. 1 is 100% chance.").defineInRange("block-spawning-chance-nether", 0.05D, 0, 1);
        this.endermanSpawnHoldingBlocksChanceEnd = builder.comment("the chance of Endermen spawning with a random block in the End. 1 is 100% chance.").defineInRange("block-spawning-chance-end", 0.001D, 0, 1);
        this.shatteredEndermenReleaseDragonBreath = builder.comment("whether Shattered Endermen release Dragon Breath upon death.").translation("shattered_endermen_release_dragon_breath").define("shattered_endermen_release_dragon_breath", true);
        this.shatteredEndermenDragonBreathPickable = builder.comment("whether Dragon Breath released by Shattered Endermen can be picked up with a bottle.").translation("shattered_endermen_dragon_breath_pickable").define("shattered_endermen_dragon_breath_pickable", true);
        this.endermenSpawnAsShattered = builder.comment("whether Endermen can spawn as Shattered Endermen.").translation("endermen_spawn_as_shattered").define("endermen_spawn_as_shattered", true);
        this.endermenFightingTeleportChance = builder.comment("the additional chance Endermen have to teleport while fighting each tick. 1 is 100% chance.").defineInRange("fight-teleport-chance", 0.01D, 0, 1);
        this.shatteredEndermenFightingTeleportChance = builder.comment("the additional chance Shattered Endermen have to teleport while fighting each tick. 1 is 100% chance.").defineInRange("shattered-fight-teleport-chance", 0.025D, 0, 1);
        // pop closes the enderman section; without it, creeper-changes would nest inside
        // enderman-changes.
        builder.pop();
        builder.push("creeper-changes");
        // The key and translation are spelled creper_explosion_replace, and the radius
        // descriptions below refer to the option by that exact spelling.
        this.creeperExplosionReplace = builder.comment("whether Creeper explosions don't break blocks but make blocks fall.").translation("creper_explosion_replace").define("creper_explosion_replace", true);
        // Plain creeper radii are integers capped at 15, with defaults of 5 for falling blocks and
        // 6 for damage; the charged pair below allows up to 30 and defaults both to 8.
        this.creeperFallExplosionRadius = builder.comment("The radius creeper explosions can make blocks fall if `creper_explosion_replace` is enabled.").defineInRange("creeper-fall-explosion-radius", 5, 0, 15);
        this.creeperExplosionRadius = builder.comment("The radius creeper explosions deal damage in if `creper_explosion_replace` is enabled.").defineInRange("creeper-explosion-radius", 6, 0, 15);
        this.chargedCreeperFallExplosionRadius = builder.comment("The radius charged creeper explosions can make blocks fall if `creper_explosion_replace` is enabled").defineInRange("charged-creeper-fall-explosion-radius", 8, 0, 30);
        this.chargedCreeperExplosionRadius = builder.comment("The radius charged creeper explosions deal damage in if `creper_explosion_replace` is enabled").defineInRange("charged-creeper-explosion-radius", 8, 0, 30);
        this.creeperExplosionScreenShake = builder.comment("whether Creeper explosions cause the screen to shake.").translation("creper_explosion_screen_shake").define("creper_explosion_screen_shake", true);
        this.canCreepersSprint = builder.comment("whether Creeper sprint if their target is sprinting.").translation("can_creepers_sprint").define("can_creepers_sprint", true);
        this.doCreepersSneakUpOnTarget = builder.comment("whether Creeper sneak up quietly until discovered.").translation("do_creepers_sneak_up_on_target").define("do_creepers_sneak_up_on_target", true);
        this.creepersExplodeWhenOnFire = builder.comment("whether Creeper explode when on fire.").translation("creepers_explode_when_on_fire").define("creepers_explode_when_on_fire", true);
        this.chargedCreepersImmuneToFire = builder.comment("whether Charged Creepers are immune fire.").translation("charged_creepers_immune_to_fire").define("charged_creepers_immune_to_fire", true);
        this.creeperExplosionKnockbackEntities = builder.comment("whether Creeper explosions knockback entities.").translation("creeper_explosion_knockback_entities").define("creeper_explosion_knockback_entities", true);
        this.creeperExplosionChainReaction = builder.comment("whether Creeper explosions set other Creepers off.").translation("creeper_explosion_chain_reaction").define("creeper_explosion_chain_reaction", true);
        this.creeperHissAndRunFromCats = builder.comment("whether Creeper hiss before running from cats and ocelots.").translation("creeper_hiss_and_run_from_cats").define("creeper_hiss_and_run_from_cats", true);
        this.creeperOinkAtPigs = builder.comment("whether Creeper go up to pigs and oink at them.").translation("creeper_oink_at_pigs").define("creeper_oink_at_pigs", true);
        // The file key charged_creeper_miniboss differs from the field name
        // newChargedCreeperMiniboss, so search by key when tracing where a file value comes from.
        this.newChargedCreeperMiniboss = builder.comment("whether Creepers struck by lightning summon a new Charged Creeper miniboss. This also enables Beheading Spores, a new crop dropped by the Charged Creeper that allows you to renewably get heads.").translation("charged_creeper_miniboss").define("charged_creeper_miniboss", true);
        // Closes creeper-changes and leaves the builder at the top level, so the caller can add
        // more options or build the spec.
        builder.pop();
    }
}
