/*
 * Renders vanilla creepers with a replacement model from the CREEPER layer and passes 0.7f to the
 * superclass. Leaves, gunpowder and charge layers are added in that order. The texture becomes the
 * lichen one when the entity implements CreeperAccessor and reports isLichen. m_6931_ turns the
 * swell value into a value that switches on and off.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.ftgu.client.models.CreeperRemodel;
import com.zenrivo.ftgu.client.renderer.layer.CreeperChargeLayer;
import com.zenrivo.ftgu.client.renderer.layer.CreeperGunpowderLayer;
import com.zenrivo.ftgu.client.renderer.layer.CreeperLeavesLayer;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.server.entity.accessor.CreeperAccessor;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRerenderer extends MobRenderer<Creeper, CreeperRemodel> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("ftgu", "textures/entity/creeper/creeper.png");
    public static final ResourceLocation TEXTURE_LICHEN = new ResourceLocation("ftgu", "textures/entity/creeper/creeper_lichen.png");

    public CreeperRerenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new CreeperRemodel(ctx.m_174023_(FTGUEntityModelLayers.CREEPER)), 0.7f);
        this.m_115326_(new CreeperLeavesLayer(this));
        this.m_115326_(new CreeperGunpowderLayer(this));
        this.m_115326_(new CreeperChargeLayer(this, ctx.m_174027_()));
    }

    @Override
    public void m_7392_(Creeper entity, float lerpedYrotHead, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int lightCoordsToUse) {
        // Only hands on to the superclass with unchanged arguments.
        super.m_7392_(entity, lerpedYrotHead, partialTicks, matrixStack, buffer, lightCoordsToUse);
    }

    @Override
    protected float m_6931_(Creeper livingEntity, float partialTicks) {
        float swell = livingEntity.m_32320_(partialTicks);
        // The value is 0 whenever the tenths digit of swell is even: swell 0.42 gives (int) 4.2 =
        // 4, even, so 0; swell 0.35 gives 3, odd, so m_14036_(0.35, 0.5, 1.0) is returned.
        return (int)(swell * 10.0f) % 2 == 0 ? 0.0F : Mth.m_14036_(swell, 0.5F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(Creeper livingEntity) {
        // Creepers that do not implement CreeperAccessor always get the plain TEXTURE.
        if (livingEntity instanceof CreeperAccessor accessor) {
            if (accessor.isLichen()) return TEXTURE_LICHEN;
        }
        return TEXTURE;
    }
}
