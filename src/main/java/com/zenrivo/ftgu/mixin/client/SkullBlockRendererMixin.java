/*
 * Redraws creeper skulls with a remodel texture, a biome tint and a gunpowder overlay when
 * creeperRemodel is on. Two per-thread values carry state between injected hooks: getRenderType
 * marks whether a creeper head is being drawn, and the render hooks store a biome tint at the
 * start and clear it at the end. renderSkull reads both, draws the tinted base and the untinted
 * overlay itself and cancels the vanilla drawing. The mark must be set by getRenderType on the
 * same thread before renderSkull runs; renderSkull clears it after use.
 */
package com.zenrivo.ftgu.mixin.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.ftgu.FromTheGroundUp;

import java.awt.Color;

import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SkullBlockRenderer.class)
public abstract class SkullBlockRendererMixin {

    @Unique private static final ResourceLocation CREEPER_HEAD = new ResourceLocation("ftgu", "textures/entity/creeper/creeper_head.png");
    @Unique private static final ResourceLocation CREEPER_HEAD_GUNPOWDER = new ResourceLocation("ftgu", "textures/entity/creeper/creeper_head_gunpowder.png");

    /**
     * For a creeper with the option on, setting the return value ends the method early with the
     * remodel texture; otherwise the flag is set false and the original method runs.
     */
    @Inject(method = "getRenderType", at = @At(value = "HEAD"), cancellable = true)
    private static void FTGU$getRenderType(SkullBlock.Type skullType, GameProfile gameProfile, CallbackInfoReturnable<RenderType> cir) {
        if (FromTheGroundUp.CLIENT_CONFIG.creeperRemodel.get() && skullType == SkullBlock.Types.CREEPER) {
            FTGU_IS_CREEPER_RENDER.set(Boolean.TRUE);
            cir.setReturnValue(RenderType.m_110473_(CREEPER_HEAD));
        } else {
            FTGU_IS_CREEPER_RENDER.set(Boolean.FALSE);
        }
    }

    /**
     * Holds red, green and blue between 0 and 1 for the skull currently being rendered on this
     * thread.
     */
    @Unique private static final ThreadLocal<float[]> FTGU_SKULL_TINT = new ThreadLocal<>();
    // Set while resolving the render type so renderSkull knows it is drawing a creeper head
    @Unique private static final ThreadLocal<Boolean> FTGU_IS_CREEPER_RENDER = ThreadLocal.withInitial(() -> false);

    /**
     * Only creeper skulls get a tint; other skulls rely on the tint having been cleared at the end
     * of the previous render.
     */
    @Inject(method = "render*", at = @At("HEAD"))
    private void ftgu$setTint(SkullBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, CallbackInfo ci) {
        BlockState blockstate = blockEntity.m_58900_();
        SkullBlock.Type type = ((AbstractSkullBlock) blockstate.m_60734_()).m_48754_();

        if (FromTheGroundUp.CLIENT_CONFIG.creeperRemodel.get() && type == SkullBlock.Types.CREEPER) {
            // Without a level there is nothing to sample, so the tint is removed and renderSkull
            // falls back to its default green.
            if (blockEntity.m_58904_() == null) {
                FTGU_SKULL_TINT.remove();
                return;
            }

            BlockPos pos = blockEntity.m_58899_();
            int tintInt = blockEntity.m_58904_().m_6171_(pos, BiomeColors.f_108790_);

            // Color reads red, green and blue from bits 16-23, 8-15 and 0-7; for 0x79C05A that
            // gives about 0.475, 0.753 and 0.353 below.
            Color c = new Color(tintInt);

            float[] rgb = new float[] { c.getRed() / 255f, c.getGreen() / 255f, c.getBlue() / 255f };

            FTGU_SKULL_TINT.set(rgb);
        }
    }

    /**
     * Clearing on return keeps one skull's tint from carrying over to the next one rendered on
     * this thread.
     */
    @Inject(method = "render*", at = @At("RETURN"))
    private void ftgu$clearTint(SkullBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, CallbackInfo ci) {
        FTGU_SKULL_TINT.remove();
    }

    @Inject(method = "renderSkull", at = @At("HEAD"), cancellable = true)
    private static void ftgu$RenderToBuffer(
            Direction direction,
            float yRot,
            float mouthAnimation,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            SkullModelBase model,
            RenderType renderType,
            CallbackInfo ci
    ) {
        // Both early returns leave the thread-locals untouched and let the vanilla drawing run.
        if (!FromTheGroundUp.CLIENT_CONFIG.creeperRemodel.get()) return;

        if (!(model instanceof SkullModel)) return;

        Boolean isCreeper = FTGU_IS_CREEPER_RENDER.get();
        if (isCreeper != null && isCreeper) {
            float[] tint = FTGU_SKULL_TINT.get();

            // Default colour used when no tint was stored, such as a skull without a level.
            float r = 0.4f, g = 0.8f, b = 0.3f;

            // Each channel is scaled by 1.2 without clamping, so 0.475 becomes 0.57 and anything
            // above about 0.833 exceeds 1.0.
            if (tint != null && tint.length >= 3) {
                r = tint[0] * 1.2f;
                g = tint[1] * 1.2f;
                b = tint[2] * 1.2f;
            }
            
            // The finally block pops this push and clears the creeper flag even if drawing throws.
            poseStack.m_85836_();
            try {
                // With no direction the head sits at the block centre on the floor; otherwise it
                // is raised 0.25 and shifted 0.25 against the direction's two components.
                if (direction == null) {
                    poseStack.m_252880_(0.5F, 0.0F, 0.5F);
                } else {
                    poseStack.m_252880_(0.5F - direction.m_122429_() * 0.25F, 0.25F, 0.5F - direction.m_122431_() * 0.25F);
                }

                // Flips the x and y axes before the model is drawn.
                poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
                
                VertexConsumer baseVc = bufferSource.m_6299_(RenderType.m_110473_(CREEPER_HEAD));
                model.m_6251_(mouthAnimation, yRot, 0.0F);
                model.m_7695_(poseStack, baseVc, packedLight, OverlayTexture.f_118083_, r, g, b, 1.0F);
                
                // A nested push confines the 1.002 scale to the overlay, so it sits just outside
                // the base surface instead of overlapping it; the overlay is drawn with white, so
                // it is not tinted.
                poseStack.m_85836_();
                poseStack.m_85841_(1.002f, 1.002f, 1.002f);
                VertexConsumer overlayVc = bufferSource.m_6299_(RenderType.m_110473_(CREEPER_HEAD_GUNPOWDER));
                model.m_7695_(poseStack, overlayVc, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            } finally {
                poseStack.m_85849_();
                FTGU_IS_CREEPER_RENDER.remove();
            }
            // Cancelling stops the original method from drawing the head a second time.
            ci.cancel();
        } else {
            // Clears a false or stale flag so it cannot affect a later skull.
            FTGU_IS_CREEPER_RENDER.remove();
        }
    }
}
