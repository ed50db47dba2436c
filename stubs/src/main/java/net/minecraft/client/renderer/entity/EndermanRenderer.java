// Stand-in for Minecraft 1.20.1 EndermanRenderer: the vanilla enderman (carrying/creepy pose, eyes, carried block).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.CarriedBlockLayer;
import net.minecraft.client.renderer.entity.layers.EnderEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;

public class EndermanRenderer extends MobRenderer<EnderMan, EndermanModel<EnderMan>> {
    private static final ResourceLocation ENDERMAN_LOCATION = new ResourceLocation("minecraft", "textures/entity/enderman/enderman.png");

    public EndermanRenderer(EntityRendererProvider.Context context) {
        super(context, new EndermanModel<>(context.m_174023_(ModelLayers.f_171142_)), 0.5F);
        this.m_115326_(new EnderEyesLayer<>(this));
        this.m_115326_(new CarriedBlockLayer(this, context.m_234597_()));
    }

    /**
     * Vanilla also shakes a creepy enderman by a small random render offset each frame; this stub
     * draws it steady.
     */
    @Override
    public void m_7392_(EnderMan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EndermanModel<EnderMan> model = this.m_7200_();
        model.carrying = entity.m_32530_() != null;
        model.creepy = entity.m_32531_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(EnderMan entity) {
        return ENDERMAN_LOCATION;
    }
}
