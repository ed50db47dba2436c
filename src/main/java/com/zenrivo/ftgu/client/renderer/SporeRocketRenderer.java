/*
 * Draws a SporeRocketEntity with a SporeRocketModel baked from the SPORE_ROCKET model layer and
 * one fixed texture. Each frame it runs the inherited step first, feeds the model an age smoothed
 * by partialTicks, then draws the model untinted into a buffer typed from TEXTURE.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.SporeRocketModel;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.server.entity.subentities.SporeRocketEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SporeRocketRenderer extends EntityRenderer<SporeRocketEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("ftgu", "textures/entity/charged_creeper/spore_rocket.png");
    private final SporeRocketModel model;

    public SporeRocketRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
        this.model = new SporeRocketModel<>(context.m_174023_(FTGUEntityModelLayers.SPORE_ROCKET));
    }

    @Override
    public void m_7392_(SporeRocketEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        // Adds the sub-tick fraction so motion stays smooth between ticks; a rocket at tick 40
        // with partialTicks 0.25 gets 40.25.
        float ageInTicks = entity.f_19797_ + partialTicks;
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
        // Only the age drives the model's pose here, since the other four inputs are fixed at
        // zero; this setup has to run before m_7695_ draws the model.
        this.model.m_6973_(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F);
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);    }

    @Override
    public ResourceLocation m_5478_(SporeRocketEntity entity) {
        return TEXTURE;
    }
}
