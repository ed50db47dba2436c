/*
 * Renders ChargedCreeperEntity with a model baked from the CHARGED_CREEPER layer and passes 1.0f
 * to the superclass. A glow layer and a charge layer are added, the second given ctx.m_174027_().
 * Every entity gets the same fixed texture.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.ftgu.client.models.ChargedCreeperModel;
import com.zenrivo.ftgu.client.renderer.layer.ChargedCreeperChargeLayer;
import com.zenrivo.ftgu.client.renderer.layer.ChargedCreeperGlowLayer;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ChargedCreeperRenderer extends MobRenderer<ChargedCreeperEntity, ChargedCreeperModel> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("ftgu", "textures/entity/charged_creeper/charged_creeper.png");

    public ChargedCreeperRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new ChargedCreeperModel(ctx.m_174023_(FTGUEntityModelLayers.CHARGED_CREEPER)), 1.0f);
        // The layers are added in this order, glow first and then charge.
        this.m_115326_(new ChargedCreeperGlowLayer(this));
        this.m_115326_(new ChargedCreeperChargeLayer(this, ctx.m_174027_()));
    }

    @Override
    public void m_7392_(ChargedCreeperEntity entity, float lerpedYrotHead, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int lightCoordsToUse) {
        // Only hands on to the superclass with unchanged arguments.
        super.m_7392_(entity, lerpedYrotHead, partialTicks, matrixStack, buffer, lightCoordsToUse);
    }

    @Override
    public ResourceLocation m_5478_(ChargedCreeperEntity livingEntity) {
        return TEXTURE;
    }
}
