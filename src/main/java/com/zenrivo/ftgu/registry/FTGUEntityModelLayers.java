/*
 * Defines the ModelLayerLocation keys that entity models and renderers use to look up baked
 * layers, each an "ftgu" location plus a layer name; main("warped") becomes ftgu:warped with layer
 * main.
 */
package com.zenrivo.ftgu.registry;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class FTGUEntityModelLayers {

    public static final ModelLayerLocation WARPED_SHATTERED = main("warped_shattered");
    public static final ModelLayerLocation WARPED = main("warped");

    public static final ModelLayerLocation CREEPER = main("creeper");
    /**
     * CREEPER_CHARGE shares the ftgu:creeper location with CREEPER, and only the layer name charge
     * keeps the two keys apart; the charged creeper pair works the same way.
     */
    public static final ModelLayerLocation CREEPER_CHARGE = register("creeper", "charge");
    public static final ModelLayerLocation CHARGED_CREEPER = main("charged_creeper");
    public static final ModelLayerLocation CHARGED_CREEPER_CHARGE = register("charged_creeper", "charge");
    public static final ModelLayerLocation SPORE_MINE = main("spore_mine");
    public static final ModelLayerLocation SPORE_ROCKET = main("spore_rocket");
    public static final ModelLayerLocation SPORE_BRAMBLE = main("spore_bramble");

    /*
     * Create a model layer in the "ftgu" namespace
     */
    private static ModelLayerLocation register(String name, String modelLayer) {
        return new ModelLayerLocation(new ResourceLocation("ftgu", name), modelLayer);
    }

    /*
     * Create a model layer with "main" passed to modelLayer
     */
    private static ModelLayerLocation main(String name) {
        return register(name, "main");
    }

}
