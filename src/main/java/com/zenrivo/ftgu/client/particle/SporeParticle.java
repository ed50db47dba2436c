/*
 * Draws a dust-style particle whose color moves from the options' from-color to its to-color as it
 * ages, while it also fades and shrinks. The constructor copies both colors and sets f_107225_ to
 * m_188503_(20) + 10. m_5989_ advances f_107224_ and the motion, and m_5744_ recomputes the color
 * from the same age ratio just before drawing. Light is read from the level at the block that
 * holds the particle, and it is 0 if m_46805_ rejects that block.
 */
package com.zenrivo.ftgu.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.DustParticleBase;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;

public class SporeParticle extends DustParticleBase<ColorTransitionOptions> {
    private final Vector3f fromColor;
    private final Vector3f toColor;

    protected SporeParticle(ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, ColorTransitionOptions transitionOptions, SpriteSet spriteSet) {
        super(clientLevel, x, y, z, xSpeed, ySpeed, zSpeed, transitionOptions, spriteSet);
        this.f_107226_ = -0.00075F;
        this.fromColor = transitionOptions.getFromColor();
        this.toColor = transitionOptions.getToColor();
        this.f_107225_ = clientLevel.f_46441_.m_188503_(20) + 10;
        this.f_107219_ = false;
    }

    public void m_5989_() {
        // The current coordinates are copied into f_107209_ to f_107211_ at the start of every
        // call, before any move.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107218_) {
            this.m_107274_();
        } else if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // This is the age after the increment; with a lifetime of 20 and an age of 5, progress
            // is 0.25.
            float progress = (float) this.f_107224_ / this.f_107225_;

            // The added amount itself grows with progress: 0.0025 at progress 0.25 and 0.0075 at
            // progress 0.75.
            this.f_107216_ += progress * 0.01F;

            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // Alpha falls linearly from 1, and the size from its start, down toward 0 as progress
            // reaches 1: each tick keeps (lifetime - age) / (lifetime - age + 1) of the size.
            this.m_107271_(1 - progress);
            // For example, with a lifetime of 20 and an age of 15 the size is multiplied by 5 / 6;
            // at an age of 20 the factor is 0.
            this.f_107663_ *= (this.f_107225_ - this.f_107224_) / (this.f_107225_ - this.f_107224_ + 1.0F);
        }
    }


    /**
     * Does not use partialTick; progress is the same age ratio as in m_5989_, so the color only
     * changes once per tick.
     */
    private void lerpColors(float partialTick) {
        float progress = (float) this.f_107224_ / this.f_107225_;

        // JOML's lerp changes the vector it is called on, so copying fromColor first keeps the
        // stored color intact; from (1, 1, 1) toward (0, 0.5, 0) at progress 0.5 this gives (0.5,
        // 0.75, 0.5).
        Vector3f color = new Vector3f(this.fromColor).lerp(this.toColor, progress);

        this.f_107227_ = color.x();
        this.f_107228_ = color.y();
        this.f_107229_ = color.z();

    }

    protected int m_6355_(float partialTick) {
        BlockPos blockpos = BlockPos.m_274561_(this.f_107212_, this.f_107213_, this.f_107214_);
        return this.f_107208_.m_46805_(blockpos) ? LevelRenderer.m_109541_(this.f_107208_, blockpos) : 0;
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        // The color fields must be set before super.m_5744_ writes the vertices, or this frame
        // would use the last frame's color.
        this.lerpColors(partialTick);
        super.m_5744_(buffer, camera, partialTick);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<ColorTransitionOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(ColorTransitionOptions transitionOptions, ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SporeParticle(clientLevel, x, y, z, xSpeed, ySpeed, zSpeed, transitionOptions, this.sprites);
        }
    }
}
