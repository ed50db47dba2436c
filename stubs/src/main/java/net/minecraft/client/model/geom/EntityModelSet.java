// Stand-in for Minecraft 1.20.1 EntityModelSet: the baked-once layer definitions (vanilla + registered), baked per request.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();

    private EntityModelSet() {
    }

    /** Host: the vanilla layers the host draws plus the layers registered through Forge's event. */
    public static EntityModelSet hostBake(Map<ModelLayerLocation, ? extends Supplier<LayerDefinition>> registered) {
        // Holds only these eight vanilla layers, so baking any other vanilla layer throws here,
        // while the game holds them all. A registered supplier for one of these locations replaces
        // its vanilla definition, because it is put into the map afterwards.
        EntityModelSet set = new EntityModelSet();
        set.roots.put(ModelLayers.f_171142_, EndermanModel.createBodyLayer());
        set.roots.put(ModelLayers.CREEPER, CreeperModel.createBodyLayer(CubeDeformation.f_171458_));
        set.roots.put(ModelLayers.CREEPER_ARMOR, CreeperModel.createBodyLayer(new CubeDeformation(2.0F)));
        set.roots.put(ModelLayers.CREEPER_HEAD, SkullModel.createMobHeadLayer());
        set.roots.put(ModelLayers.SKELETON_SKULL, SkullModel.createMobHeadLayer());
        set.roots.put(ModelLayers.WITHER_SKELETON_SKULL, SkullModel.createMobHeadLayer());
        set.roots.put(ModelLayers.ZOMBIE_HEAD, SkullModel.createHumanoidHeadLayer());
        set.roots.put(ModelLayers.PLAYER_HEAD, SkullModel.createHumanoidHeadLayer());
        registered.forEach((location, supplier) -> set.roots.put(location, supplier.get()));
        return set;
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
