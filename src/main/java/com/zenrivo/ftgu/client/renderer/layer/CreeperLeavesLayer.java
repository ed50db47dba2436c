/*
 * Draws a tinted creeper texture over a Creeper's model, skipping creepers that report lichen
 * through CreeperAccessor. The colour normally comes from the biome tint at the creeper's block
 * position, while a creeper named exactly "jeb_" blends smoothly between consecutive dye colours.
 * getWhiteOverlayProgress turns the swell amount into a flashing white value, which
 * getOverlayCoords packs with the hurt flag into the overlay passed to the model.
 */
package com.zenrivo.ftgu.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.CreeperRemodel;
import com.zenrivo.ftgu.server.entity.accessor.CreeperAccessor;

import java.awt.Color;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.DyeColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CreeperLeavesLayer extends RenderLayer<Creeper, CreeperRemodel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("ftgu", "textures/entity/creeper/creeper.png");


    public CreeperLeavesLayer(RenderLayerParent<Creeper, CreeperRemodel> renderLayerParent) {
        super(renderLayerParent);
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, Creeper entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity instanceof CreeperAccessor accessor) if (accessor.isLichen()) return;
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110473_(TEXTURE));
        int blockTint =  entity.m_9236_().m_6171_(entity.m_20183_(), BiomeColors.f_108789_);
        // java.awt.Color(int) reads red, green and blue from bits 16–23, 8–15 and 0–7 and ignores
        // the top byte.
        Color biomeColor = new Color(blockTint);

        float r;
        float g;
        float b;
        // A "jeb_" name cycles the leaves through the dye colours
        if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
            // Each dye lasts 25 ticks, and adding the entity id puts different creepers out of
            // step. For example, tick 60 with id 3 gives index 5, and progress 10/25 = 0.4 then
            // mixes 60% of dye 5 with 40% of dye 6, both taken modulo the dye count.
            int colorIndex = entity.f_19797_ / 25 + entity.m_19879_();
            int dyeCount = DyeColor.values().length;
            int currentDye = colorIndex % dyeCount;
            // The modulo wraps the last dye back to the first, so the cycle keeps blending without
            // a jump.
            int nextDye = (colorIndex + 1) % dyeCount;
            float progress = (entity.f_19797_ % 25) / 25.0F;
            float[] currentColor = Sheep.m_29829_(DyeColor.m_41053_(currentDye));
            float[] nextColor = Sheep.m_29829_(DyeColor.m_41053_(nextDye));
            r = currentColor[0] * (1.0F - progress) + nextColor[0] * progress;
            g = currentColor[1] * (1.0F - progress) + nextColor[1] * progress;
            b = currentColor[2] * (1.0F - progress) + nextColor[2] * progress;
        }  else {
            // Colour channels are scaled from 0–255 to the 0–1 floats of the dye branch.
            r = biomeColor.getRed() / 255.0F;
            g = biomeColor.getGreen() / 255.0F;
            b = biomeColor.getBlue() / 255.0F;
        }

        int overlay = getOverlayCoords(entity, getWhiteOverlayProgress(entity, partialTicks));
        this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, overlay, r, g, b, 1.0F);
    }

    public static int getOverlayCoords(LivingEntity livingEntity, float whiteOverlayProgress) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(whiteOverlayProgress), OverlayTexture.m_118096_(livingEntity.f_20916_ > 0 || livingEntity.f_20919_ > 0));
    }

    protected float getWhiteOverlayProgress(Creeper livingEntity, float partialTicks) {
        float swell = livingEntity.m_32320_(partialTicks);
        // The result flashes in steps of a tenth of swell: swell 0.25 gives index 2, which is
        // even, so 0; swell 0.35 gives 3, which is odd, so 0.5 after clamping; swell 0.75 gives
        // 0.75.
        return (int)(swell * 10.0F) % 2 == 0 ? 0.0F : Mth.m_14036_(swell, 0.5F, 1.0F);
    }
}
