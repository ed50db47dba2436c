/*
 * Shows an EndermanRemodel, built from the FTGUEntityModelLayers.WARPED layer, as a fading
 * particle. m_5989_ lowers f_107230_ each tick and removes the particle at zero. m_5744_ places
 * the model at the interpolated position relative to the camera, shakes and turns it, and draws it
 * with the file's texture. The same f_107230_ is passed for all four color and alpha arguments.
 */
package com.zenrivo.ftgu.client.particle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenrivo.ftgu.client.models.EndermanRemodel;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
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
public class EndermanRemodelTeleportParticle extends TextureSheetParticle {
    private final ResourceLocation texture;

    public EndermanRemodel remodel;

    EndermanRemodelTeleportParticle(ClientLevel world, double x, double y, double z, ResourceLocation texture) {
        super(world, x, y, z);
        this.f_107663_ = 0.5F;
        this.f_107225_ = 80;
        this.texture = texture;
        // Each particle bakes its own model instance from the client's model set at construction.
        this.remodel = new EndermanRemodel(Minecraft.m_91087_().m_167973_().m_171103_(FTGUEntityModelLayers.WARPED));
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107433_;
    }

    public void m_5989_() {
        super.m_5989_();
        // f_107230_ drops by 0.1 per tick and is clamped at 0, and reaching 0 ends the particle.
        // Starting from 1.0, that takes about ten ticks, well before the 80 set in the
        // constructor.
        this.f_107230_ = Math.max(0, this.f_107230_ - 0.1f);
        if (f_107230_ <= 0) this.m_107274_();
    }

    protected int m_6355_(float partialTick) {
        // Fixed at 240 whatever partialTick is, and used as the third argument of the model's
        // m_7695_ call.
        return 240;
    }

    @Override
    public boolean shouldCull() {
        return false;
    }

    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTick) {
        Vec3 cameraPos = camera.m_90583_();

        float zoomLevel = this.f_107663_ * 2;

        // Each coordinate blends the previous-tick and current fields by partialTick, then
        // subtracts the camera position, so the translation is relative to the camera.
        float x = (float)(Mth.m_14139_(partialTick, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float y = (float)(Mth.m_14139_(partialTick, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float z = (float)(Mth.m_14139_(partialTick, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());

        PoseStack posestack = new PoseStack();

        posestack.m_85836_();
        posestack.m_252880_(x, y, z);
        // The scale is wrapped in a translate by the root's f_104201_ / 16 and its reverse, so it
        // pivots about that height instead of the particle origin. With f_107663_ = 0.5 the zoom
        // is 1, and the negative X and Y factors mirror the model.
        posestack.m_252880_(0.0F, this.remodel.m_142109_().f_104201_ / 16.0F, 0.0F);
        posestack.m_85841_(-zoomLevel, -zoomLevel, zoomLevel);
        posestack.m_252880_(0.0F, -this.remodel.m_142109_().f_104201_ / 16.0F, 0.0F);
        // Each frame adds a fresh random sideways offset from f_107223_, scaled by 0.05, so the
        // model jitters. The -1.5 shifts it along the flipped vertical axis.
        posestack.m_85837_(this.f_107223_.m_188583_()*0.05F, -1.5, this.f_107223_.m_188583_()*0.05F);
        posestack.m_252781_(Axis.f_252436_.m_252977_(camera.m_90590_()));

        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer baseConsumer = bufferSource.m_6299_(RenderType.m_110488_(texture));

        this.remodel.m_7695_(posestack, baseConsumer, this.m_6355_(partialTick), OverlayTexture.f_118083_, this.f_107230_, this.f_107230_, this.f_107230_, this.f_107230_);

        // The buffer source's m_109911_ is called right after the model is drawn into it.
        bufferSource.m_109911_();

        posestack.m_85849_();
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet spriteProvider) implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(SimpleParticleType defaultParticleType, ClientLevel clientWorld, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new EndermanRemodelTeleportParticle(clientWorld, x, y, z, new ResourceLocation("ftgu", "textures/particle/enderman_remodel_teleport.png"));
        }
    }
}
