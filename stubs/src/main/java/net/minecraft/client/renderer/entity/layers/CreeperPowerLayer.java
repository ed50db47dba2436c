// Stand-in for Minecraft 1.20.1 CreeperPowerLayer: the charged creeper's armour swirl.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperPowerLayer extends EnergySwirlLayer<Creeper, CreeperModel<Creeper>> {
    private static final ResourceLocation POWER_LOCATION = new ResourceLocation("minecraft", "textures/entity/creeper/creeper_armor.png");
    private final CreeperModel<Creeper> model;

    public CreeperPowerLayer(RenderLayerParent<Creeper, CreeperModel<Creeper>> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new CreeperModel<>(modelSet.m_171103_(ModelLayers.CREEPER_ARMOR));
    }

    @Override
    protected float m_7631_(float tickCount) {
        return tickCount * 0.01F;
    }

    @Override
    protected ResourceLocation m_7029_() {
        return POWER_LOCATION;
    }

    @Override
    protected EntityModel<Creeper> m_7193_() {
        return this.model;
    }
}
