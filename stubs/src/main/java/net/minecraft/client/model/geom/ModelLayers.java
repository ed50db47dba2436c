// Stand-in for Minecraft 1.20.1 ModelLayers: the vanilla model layer locations the host bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171142_ = main("enderman");
    public static final ModelLayerLocation CREEPER = main("creeper");
    public static final ModelLayerLocation CREEPER_ARMOR = new ModelLayerLocation(new ResourceLocation("minecraft", "creeper"), "armor");
    public static final ModelLayerLocation CREEPER_HEAD = main("creeper_head");
    public static final ModelLayerLocation SKELETON_SKULL = main("skeleton_skull");
    public static final ModelLayerLocation WITHER_SKELETON_SKULL = main("wither_skeleton_skull");
    public static final ModelLayerLocation ZOMBIE_HEAD = main("zombie_head");
    public static final ModelLayerLocation PLAYER_HEAD = main("player_head");

    private static ModelLayerLocation main(String name) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
    }
}
