// Stand-in for Minecraft 1.20.1 EnergySwirlLayer: while the mob is powered, draws its swirl model with a scrolling texture.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PowerableMob;

public abstract class EnergySwirlLayer<T extends Entity & PowerableMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public EnergySwirlLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_7090_()) {
            float time = entity.f_19797_ + partialTick;
            EntityModel<T> model = this.m_7193_();
            model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.m_117386_().m_102624_(model);
            VertexConsumer consumer = buffer.m_6299_(RenderType.m_110436_(this.m_7029_(), this.m_7631_(time) % 1.0F, time * 0.01F % 1.0F));
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // Lit with the entity's packed light here; vanilla draws the swirl full-bright.
            model.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
        }
    }

    protected abstract float m_7631_(float tickCount);

    protected abstract ResourceLocation m_7029_();

    protected abstract EntityModel<T> m_7193_();
}
