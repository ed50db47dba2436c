// Stand-in for Minecraft 1.20.1 CreeperRenderer: the vanilla creeper (swell scaling and white flash, charge swirl).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.CreeperPowerLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRenderer extends MobRenderer<Creeper, CreeperModel<Creeper>> {
    private static final ResourceLocation CREEPER_LOCATION = new ResourceLocation("minecraft", "textures/entity/creeper/creeper.png");

    public CreeperRenderer(EntityRendererProvider.Context context) {
        super(context, new CreeperModel<>(context.m_174023_(ModelLayers.CREEPER)), 0.5F);
        this.m_115326_(new CreeperPowerLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(Creeper entity, PoseStack poseStack, float partialTickTime) {
        float swelling = entity.m_32320_(partialTickTime);
        float wobble = 1.0F + Mth.m_14031_(swelling * 100.0F) * swelling * 0.01F;
        swelling = Mth.m_14036_(swelling, 0.0F, 1.0F);
        swelling *= swelling;
        swelling *= swelling;
        float xz = (1.0F + swelling * 0.4F) * wobble;
        float y = (1.0F + swelling * 0.1F) / wobble;
        poseStack.m_85841_(xz, y, xz);
    }

    @Override
    protected float m_6931_(Creeper entity, float partialTicks) {
        float swelling = entity.m_32320_(partialTicks);
        return (int) (swelling * 10.0F) % 2 == 0 ? 0.0F : Mth.m_14036_(swelling, 0.5F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(Creeper entity) {
        return CREEPER_LOCATION;
    }
}
