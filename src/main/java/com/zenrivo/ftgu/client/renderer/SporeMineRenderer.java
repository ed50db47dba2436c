/*
 * Renders the spore mine entity with one baked SporeMineModel and one fixed texture, after the
 * superclass's pass. The model is animated from the entity's tick count plus partialTicks, and it
 * is drawn full white with OverlayTexture.f_118083_. f_114477_ is set to 0.5f in the constructor.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.SporeMineModel;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.server.entity.subentities.SporeMineEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SporeMineRenderer extends EntityRenderer<SporeMineEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("ftgu", "textures/entity/charged_creeper/spore_mine.png");
    private final SporeMineModel model;

    public SporeMineRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5f;

        this.model = new SporeMineModel(context.m_174023_(FTGUEntityModelLayers.SPORE_MINE));
    }

    @Override
    public void m_7392_(SporeMineEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

        // For example, 12 ticks with a partialTicks of 0.5 gives an age of 12.5.
        float ageInTicks = entity.f_19797_ + partialTicks;

        // TEXTURE is used directly and does not go through m_5478_, which returns the same value.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));

        // Only the age argument changes; the other animation inputs are passed as 0.
        this.model.m_6973_(entity, 0, 0, ageInTicks, 0, 0);
        // Color factors of 1 leave the texture's colors and alpha unchanged.
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
    }

    @Override
    public ResourceLocation m_5478_(SporeMineEntity sporeMineEntity) {
        return TEXTURE;
    }
}
