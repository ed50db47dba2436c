/*
 * Draws the parent CreeperRemodel a second time with a gunpowder texture over a Creeper, unless
 * the creeper reports lichen through CreeperAccessor. The overlay carries a hurt flag, but its
 * white-overlay amount is fixed at 0, and the layer is drawn untinted at full opacity.
 */
package com.zenrivo.ftgu.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.CreeperRemodel;
import com.zenrivo.ftgu.server.entity.accessor.CreeperAccessor;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CreeperGunpowderLayer extends RenderLayer<Creeper, CreeperRemodel> {
    private static final ResourceLocation GUNPOWDER = new ResourceLocation("ftgu", "textures/entity/creeper/creeper_gunpowder.png");

    public CreeperGunpowderLayer(RenderLayerParent<Creeper, CreeperRemodel> renderLayerParent) {
        super(renderLayerParent);
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, Creeper entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Creepers that do not implement CreeperAccessor are never treated as lichen, so they
        // always get this layer.
        if (entity instanceof CreeperAccessor accessor) if (accessor.isLichen()) return;
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110473_(GUNPOWDER));
        // The creeper counts as hurt when either of the two counters is above zero; with both at
        // zero the normal overlay is used.
        boolean isHurt = entity.f_20916_ > 0 || entity.f_20919_ > 0;
        this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.m_118090_(0.0F, isHurt), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
