// Stand-in for Minecraft 1.20.1 LivingEntityRenderer: poses the model from the entity, draws it, then its layers in order.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    protected final boolean m_115326_(RenderLayer<T, M> layer) {
        return this.f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return this.f_115290_;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        this.f_115290_.f_102609_ = entity.m_20159_();
        this.f_115290_.f_102610_ = entity.m_6162_();
        float bodyRot = Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_);
        float headRot = Mth.m_14189_(partialTicks, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = headRot - bodyRot;
        float headPitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        float ageInTicks = entity.f_19797_ + partialTicks;
        // Only the body yaw and the death tip are applied here; vanilla's rotation step also poses
        // sleeping, spin-attacking and upside-down-named entities.
        this.setupRotations(entity, poseStack, bodyRot, partialTicks);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        this.m_7546_(entity, poseStack, partialTicks);
        poseStack.m_85837_(0.0D, -1.501F, 0.0D);
        float limbSwingAmount = 0.0F;
        float limbSwing = 0.0F;
        if (!entity.m_20159_() && entity.m_6084_()) {
            limbSwingAmount = entity.f_267362_.m_267711_(partialTicks);
            limbSwing = entity.f_267362_.m_267590_(partialTicks);
            if (entity.m_6162_()) limbSwing *= 3.0F;
            if (limbSwingAmount > 1.0F) limbSwingAmount = 1.0F;
        }
        this.f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Always drawn opaque; vanilla draws invisible entities translucent or not at all, and
        // skips the draw when no render type comes back.
        RenderType renderType = this.f_115290_.m_103119_(this.m_5478_(entity));
        VertexConsumer consumer = buffer.m_6299_(renderType);
        int overlay = m_115338_(entity, this.m_6931_(entity, partialTicks));
        this.f_115290_.m_7695_(poseStack, consumer, packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : this.f_115291_) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /** Turns the model to the body yaw and, while dying, tips it over onto its side. */
    private void setupRotations(T entity, PoseStack poseStack, float bodyRot, float partialTicks) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));
        if (entity.f_20919_ > 0) {
            float fall = (float) Math.sqrt((entity.f_20919_ + partialTicks - 1.0F) / 20.0F * 1.6F);
            if (fall > 1.0F) fall = 1.0F;
            // The death tip is fixed at 90 degrees; vanilla asks an overridable flip-degrees
            // method, which spiders raise to 180.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(fall * 90.0F));
        }
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(whiteOverlayProgress), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }

    protected float m_6931_(T entity, float partialTicks) {
        return 0.0F;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTickTime) {
    }
}
