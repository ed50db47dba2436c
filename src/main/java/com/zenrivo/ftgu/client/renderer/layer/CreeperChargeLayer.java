/*
 * Supplies a swirl texture, a CreeperRemodel baked from the CREEPER_CHARGE layer and a scroll rate
 * to the inherited EnergySwirlLayer drawing for Creeper entities. No drawing code is overridden,
 * so when and how the swirl appears is left to that base class.
 */
package com.zenrivo.ftgu.client.renderer.layer;

import com.zenrivo.ftgu.client.models.CreeperRemodel;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CreeperChargeLayer extends EnergySwirlLayer<Creeper, CreeperRemodel> {
    private static final ResourceLocation POWER_LOCATION = new ResourceLocation("ftgu", "textures/entity/creeper/creeper_charged.png");
    private final CreeperRemodel model;

    public CreeperChargeLayer(RenderLayerParent<Creeper, CreeperRemodel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new CreeperRemodel(modelSet.m_171103_(FTGUEntityModelLayers.CREEPER_CHARGE));
    }

    protected float m_7631_(float tickCount) {
        // Scrolls at 0.01 per tick, 100 times the rate in ChargedCreeperChargeLayer, so 50 ticks
        // move the offset by 0.5.
        return tickCount * 0.01F;
    }

    protected ResourceLocation m_7029_() {
        return POWER_LOCATION;
    }

    protected EntityModel<Creeper> m_7193_() {
        return this.model;
    }
}
