/*
 * Shows the stock EndermanModel, baked from ModelLayers.f_171142_, as a fading particle. It
 * follows the same tick-and-render scheme as EndermanRemodelTeleportParticle. The scale is not
 * pivoted about the root height, and the model's f_102610_ is cleared before each draw. f_107230_
 * drops each tick and ends the particle at zero, and the render places, mirrors, jitters and turns
 * the model around the camera before drawing it with its own texture.
 */
package com.zenrivo.ftgu.client.particle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EndermanTeleportParticle extends TextureSheetParticle {
    private final ResourceLocation texture;

    public EndermanModel remodel;

    EndermanTeleportParticle(ClientLevel world, double x, double y, double z, ResourceLocation texture) {
        super(world, x, y, z);
        this.f_107663_ = 0.5F;
        this.f_107225_ = 80;
        this.texture = texture;
        this.remodel = new EndermanModel(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171142_));
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107433_;
    }

    public void m_5989_() {
        super.m_5989_();
        // The 0.1 drop per tick is clamped at 0, which also ends the particle. A start at 1.0
        // lasts about ten ticks, shorter than the 80 set as f_107225_.
        this.f_107230_ = Math.max(0, this.f_107230_ - 0.1f);
        if (f_107230_ <= 0) this.m_107274_();
    }

    protected int m_6355_(float partialTick) {
        return 240;
    }

    @Override
    public boolean shouldCull() {
        return false;
    }

    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTick) {
        Vec3 cameraPos = camera.m_90583_();

        float zoomLevel = this.f_107663_ * 2;

        float x = (float)(Mth.m_14139_(partialTick, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float y = (float)(Mth.m_14139_(partialTick, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float z = (float)(Mth.m_14139_(partialTick, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());

        PoseStack posestack = new PoseStack();

        // A new PoseStack is built on every frame. The push here and the pop at the end keep it
        // balanced.
        posestack.m_85836_();
        posestack.m_252880_(x, y, z);
        // The scale is applied at the particle origin directly. With f_107663_ = 0.5 it is (-1,
        // -1, 1), a mirror on two axes.
        posestack.m_85841_(-zoomLevel, -zoomLevel, zoomLevel);
        // The sideways offset is redrawn from f_107223_ every frame, so the model shakes by up to
        // a few hundredths of a unit.
        posestack.m_85837_(this.f_107223_.m_188583_()*0.05F, -1.5, this.f_107223_.m_188583_()*0.05F);
        posestack.m_252781_(Axis.f_252436_.m_252977_(camera.m_90590_()));

        // Set on every render, so any value left on this shared model field is replaced before
        // m_7695_ runs.
        remodel.f_102610_ = false;

        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer baseConsumer = bufferSource.m_6299_(RenderType.m_110488_(texture));

        // Passing f_107230_ for all four color and alpha arguments makes the model darken and fade
        // together as it ticks down.
        this.remodel.m_7695_(posestack, baseConsumer, this.m_6355_(partialTick), OverlayTexture.f_118083_, this.f_107230_, this.f_107230_, this.f_107230_, this.f_107230_);

        bufferSource.m_109911_();

        posestack.m_85849_();
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet spriteProvider) implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(SimpleParticleType defaultParticleType, ClientLevel clientWorld, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new EndermanTeleportParticle(clientWorld, x, y, z, new ResourceLocation("ftgu", "textures/particle/enderman_teleport.png"));
        }
    }
}
