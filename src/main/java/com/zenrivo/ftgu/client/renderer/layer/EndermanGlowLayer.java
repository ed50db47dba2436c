/*
 * Draws the parent EndermanRemodel again with a glow texture, chosen by whether the enderman
 * reports itself shattered through EnderManAccessor. Endermen without the accessor, and
 * unshattered ones, get the plain glow. The model is drawn with the fixed light value 15728640 in
 * place of packedLight, a white tint and full opacity.
 */
package com.zenrivo.ftgu.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.EndermanRemodel;
import com.zenrivo.ftgu.server.entity.accessor.EnderManAccessor;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EndermanGlowLayer extends EyesLayer<EnderMan, EndermanRemodel> {
    private static final ResourceLocation GLOW_SHATTERED = new ResourceLocation("ftgu", "textures/entity/enderman/shattered_enderman_glow.png");
    private static final ResourceLocation GLOW = new ResourceLocation("ftgu", "textures/entity/enderman/enderman_glow.png");

    public EndermanGlowLayer(RenderLayerParent<EnderMan, EndermanRemodel> renderLayerParent) {
        super(renderLayerParent);
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EnderMan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        VertexConsumer vertexConsumer;
        // The accessor check comes first, so an enderman without it falls through to the plain
        // glow and no cast can fail.
        if (entity instanceof EnderManAccessor accessor) {
            if (accessor.isShattered()) {
                vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(GLOW_SHATTERED));
            } else {
                vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(GLOW));
            }
        } else {
            vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(GLOW));
        }
        this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * This always builds from the plain GLOW texture, whatever shattered state m_6494_ sees.
     */
    public RenderType m_5708_() {
        return RenderType.m_110488_(GLOW);
    }
}
