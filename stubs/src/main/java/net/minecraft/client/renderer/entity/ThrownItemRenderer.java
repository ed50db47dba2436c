// Stand-in for Minecraft 1.20.1 ThrownItemRenderer: draws a thrown entity as its item's flat sprite.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import org.joml.Matrix4f;
import org.joml.Vector4f;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final float scale;

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.scale = 1.0F;
    }

    /**
     * Skips the first two ticks at any distance; vanilla still draws them when the camera entity
     * is 3.5 or more blocks away.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Vanilla skips the first two ticks (the item would appear inside the thrower's view).
        if (entity.f_19797_ >= 2) {
            ResourceLocation item = BuiltInRegistries.ITEM.getKey(entity.m_7846_().m_41720_());
            ResourceLocation sprite = new ResourceLocation(item.m_135827_(), "textures/item/" + item.m_135815_() + ".png");
            VertexConsumer consumer = buffer.m_6299_(RenderType.hostItem(sprite));
            poseStack.m_85836_();
            poseStack.m_85841_(this.scale, this.scale, this.scale);
            // A fixed 180-degree turn and one flat quad; vanilla faces the camera and draws the
            // item's model.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            Matrix4f pose = poseStack.hostPose();
            float[][] corners = {{-0.25F, 0.0F, 0.0F, 1.0F}, {0.25F, 0.0F, 1.0F, 1.0F}, {0.25F, 0.5F, 1.0F, 0.0F}, {-0.25F, 0.5F, 0.0F, 0.0F}};
            for (float[] c : corners) {
                Vector4f p = pose.transform(new Vector4f(c[0], c[1], 0.0F, 1.0F));
                consumer.m_5483_(p.x(), p.y(), p.z()).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(c[2], c[3])
                        .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_5752_();
            }
            poseStack.m_85849_();
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    }
}
