/*
 * Draws a glowing overlay of the parent ChargedCreeperModel, with a texture that follows the
 * entity's head attack type and an opacity that follows its head and attack timers. Nothing is
 * drawn while the head is NONE. Otherwise getAlpha combines a fade-in from getHeadTimer with a
 * fade-out from getAttackTimer, and m_117347_ chooses among four textures.
 */
package com.zenrivo.ftgu.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.client.models.ChargedCreeperModel;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChargedCreeperGlowLayer extends EyesLayer<ChargedCreeperEntity, ChargedCreeperModel> {
    private static final ResourceLocation EXPLODE = new ResourceLocation("ftgu", "textures/entity/charged_creeper/charged_creeper_explode.png");
    private static final ResourceLocation SUPPORT = new ResourceLocation("ftgu", "textures/entity/charged_creeper/charged_creeper_support.png");
    private static final ResourceLocation FESTIVE = new ResourceLocation("ftgu", "textures/entity/charged_creeper/charged_creeper_festive.png");
    private static final ResourceLocation ROCKET = new ResourceLocation("ftgu", "textures/entity/charged_creeper/charged_creeper_rocket.png");

    public ChargedCreeperGlowLayer(RenderLayerParent<ChargedCreeperEntity, ChargedCreeperModel> renderLayerParent) {
        super(renderLayerParent);
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, ChargedCreeperEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_234338_(this.m_117347_(entity)));
        if (entity.getHead() != ChargedCreeperEntity.ChargedCreeperAttack.NONE) {
            // Passes the fixed light value 15728640 in place of packedLight, together with a white
            // tint and the computed alpha.
            this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, getAlpha(entity));
        }

    }

    // Fades in as the head timer runs down and fades out over the last 20 ticks of an attack
    private static float getAlpha(ChargedCreeperEntity entity) {
        int headTimer = entity.getHeadTimer();
        // A headTimer of 15 leaves 5 ticks of fade-in, giving alpha 0.25; a timer of 20 or more
        // gives 0, and a timer of 0 or below gives 1 after clamping.
        int fadeInTicks = 20 - headTimer;
        float alpha = Mth.m_14036_(fadeInTicks / 20.0F, 0.0F, 1.0F);
        float fadeOut = 1.0F;
        int attackTimer = entity.getAttackTimer();
        if (entity.getAttack() != ChargedCreeperEntity.ChargedCreeperAttack.NONE && attackTimer <= 20) {
            // With an attack active and attackTimer 10, fadeOut is 0.5, so a fully faded-in glow
            // draws at 0.5; a negative timer gives 0.
            fadeOut = Mth.m_14036_(Math.max(attackTimer, 0) / 20.0F, 0.0F, 1.0F);
        }
        alpha *= fadeOut;
        return Mth.m_14036_(alpha, 0.0F, 1.0F);
    }

    protected ResourceLocation m_117347_(ChargedCreeperEntity entity) {
        return switch (entity.getHead()) {
            // NONE shares the EXPLODE texture. The enum switch has no default, so a new head type
            // will not compile until it gets a case here.
            case NONE, EXPLODE -> EXPLODE;
            case SUPPORT -> SUPPORT;
            case FESTIVE -> FESTIVE;
            case ROCKET -> ROCKET;
        };
    }

    public RenderType m_5708_() {
        return RenderType.m_110488_(EXPLODE);
    }
}
