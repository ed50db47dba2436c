/*
 * Renders the spore bramble entity with a single baked SporeBrambleModel, using one of two
 * textures chosen by isMalevolent. After the superclass's pass, the model is animated from the
 * entity's age plus partialTicks and drawn full white with OverlayTexture.f_118083_. The model is
 * held in the renderer and is not a MobRenderer model, so no layers are involved.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.SporeBrambleModel;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.server.entity.subentities.SporeBrambleEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SporeBrambleRenderer extends EntityRenderer<SporeBrambleEntity> {
    private static final ResourceLocation TEXTURE_BENEVOLENT = new ResourceLocation("ftgu", "textures/entity/charged_creeper/spore_bramble_benevolent.png");
    private static final ResourceLocation TEXTURE_MALEVOLENT = new ResourceLocation("ftgu", "textures/entity/charged_creeper/spore_bramble_malevolent.png");
    private final SporeBrambleModel model;

    public SporeBrambleRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0;

        this.model = new SporeBrambleModel(context.m_174023_(FTGUEntityModelLayers.SPORE_BRAMBLE));
    }

    @Override
    public void m_7392_(SporeBrambleEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The superclass's pass runs first, and the model is drawn after it on the same pose
        // stack.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

        // The tick count plus the partial tick gives a smooth animation time, so 40 ticks with a
        // partialTicks of 0.25 gives 40.25.
        float ageInTicks = entity.f_19797_ + partialTicks;

        // The texture comes from m_5478_, so isMalevolent also decides which buffer the model is
        // written into.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(m_5478_(entity)));

        // Only the age argument changes; the other animation inputs are passed as 0.
        this.model.m_6973_(entity, 0, 0, ageInTicks, 0, 0);
        // Color factors of 1 leave the texture's colors and alpha unchanged.
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
    }

    @Override
    public ResourceLocation m_5478_(SporeBrambleEntity entity) {
        return entity.isMalevolent() ? TEXTURE_MALEVOLENT : TEXTURE_BENEVOLENT;
    }
}
