/*
 * Draws a pulsing swirl shell over a ChargedCreeperEntity, using a separate ChargedCreeperModel
 * baked from the CHARGED_CREEPER_CHARGE layer. When the entity's m_7090_() is true, the shell
 * model is prepared, passed to the parent model's m_102624_, posed, and drawn into a scrolling
 * buffer whose two offsets come from the smoothed age. Its tint pulses with the cosine of that
 * age, and red is always weaker than green and blue.
 */
package com.zenrivo.ftgu.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.ChargedCreeperModel;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChargedCreeperChargeLayer extends EnergySwirlLayer<ChargedCreeperEntity, ChargedCreeperModel> {
    private static final ResourceLocation CHARGE_LOCATION = new ResourceLocation("ftgu", "textures/entity/charged_creeper/charged_creeper_charged.png");
    private final ChargedCreeperModel model;

    public ChargedCreeperChargeLayer(RenderLayerParent<ChargedCreeperEntity, ChargedCreeperModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new ChargedCreeperModel(modelSet.m_171103_(FTGUEntityModelLayers.CHARGED_CREEPER_CHARGE));
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ChargedCreeperEntity livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        float smoothAge = livingEntity.f_19797_ + partialTicks;
        // alpha stays within [0, 0.25] and repeats every 20π, about 62.8 ticks; at smoothAge 0 it
        // is 0.25, so the tint below becomes red 0.0625, green 0.25 and blue 0.25.
        var alpha = Math.abs((float) Math.cos(smoothAge / 20F) /4);
        if (livingEntity.m_7090_()) {
            EntityModel<ChargedCreeperEntity> entityModel = this.m_7193_();
            entityModel.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTicks);
            this.m_117386_().m_102624_(entityModel);
            // Both offsets wrap into [0, 1): the first moves 0.0001 per tick (smoothAge 2500 gives
            // 0.25) and the second 0.01 per tick (smoothAge 150 gives 0.5).
            VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110436_(m_7029_(), this.m_7631_(smoothAge) % 1.0F, smoothAge * 0.01F % 1.0F));
            entityModel.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            entityModel.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, alpha*alpha, alpha, alpha, 1.0F);
        }

    }

    /**
     * Called above with smoothAge; at this rate the first offset completes one cycle every 10,000
     * ticks.
     */
    protected float m_7631_(float tickCount) {
        return tickCount * 0.0001F;
    }

    protected ResourceLocation m_7029_() {
        return CHARGE_LOCATION;
    }

    protected EntityModel<ChargedCreeperEntity> m_7193_() {
        return this.model;
    }
}
