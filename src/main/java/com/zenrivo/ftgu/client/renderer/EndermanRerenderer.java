/*
 * Renders vanilla endermen with two replacement models, baked from the WARPED and WARPED_SHATTERED
 * layers, and a matching texture for each. m_7392_ picks the model on every call from isShattered
 * before it hands on to the superclass, and m_5478_ picks the texture from the same flag.
 * Everything is scaled to 0.87 before the superclass's own pose step. A glow layer and a
 * carried-block layer are added.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.ftgu.client.models.EndermanRemodel;
import com.zenrivo.ftgu.client.renderer.layer.EndermanCarriedBlockLayer;
import com.zenrivo.ftgu.client.renderer.layer.EndermanGlowLayer;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.server.entity.accessor.EnderManAccessor;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;

public class EndermanRerenderer extends MobRenderer<EnderMan, EndermanRemodel> {
    public static final ResourceLocation TEXTURE_SHATTERED = new ResourceLocation("ftgu", "textures/entity/enderman/shattered_enderman.png");
    public static final ResourceLocation TEXTURE = new ResourceLocation("ftgu", "textures/entity/enderman/enderman.png");
    private final EndermanRemodel normalModel;
    private final EndermanRemodel shatteredModel;

    public EndermanRerenderer(EntityRendererProvider.Context ctx) {
        super(ctx, null, 0f);
        this.m_115326_(new EndermanGlowLayer(this));
        this.m_115326_(new EndermanCarriedBlockLayer(this, ctx.m_234597_()));
        // normalModel is installed first so that the renderer holds a model before any m_7392_
        // call.
        this.f_115290_ = normalModel = new EndermanRemodel(ctx.m_174023_(FTGUEntityModelLayers.WARPED));
        this.shatteredModel = new EndermanRemodel(ctx.m_174023_(FTGUEntityModelLayers.WARPED_SHATTERED));
    }

    @Override
    public void m_7392_(EnderMan entity, float lerpedYrotHead, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int lightCoordsToUse) {
        if (entity instanceof EnderManAccessor accessor) {
            // One renderer serves every enderman, so the model is chosen again on each call; an
            // entity that is not an EnderManAccessor keeps whichever model was set last.
            this.f_115290_ = accessor.isShattered() ? shatteredModel : normalModel;
        }
        super.m_7392_(entity, lerpedYrotHead, partialTicks, matrixStack, buffer, lightCoordsToUse);
    }

    @Override
    protected void m_7546_(EnderMan livingEntity, PoseStack poseStack, float partialTickTime) {
        // The 0.87 scale goes onto the pose stack before the superclass's step runs, so it applies
        // to everything drawn after it.
        poseStack.m_85841_(0.87F, 0.87F, 0.87F);
        super.m_7546_(livingEntity, poseStack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(EnderMan livingEntity) {
        if (livingEntity instanceof EnderManAccessor accessor) {
            if (accessor.isShattered()) return TEXTURE_SHATTERED;
        }
        return TEXTURE;
    }
}
