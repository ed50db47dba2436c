/*
 * Animates a short-lived dust particle that drifts, fades and changes color. The constructor takes
 * start and end colors from a ColorTransitionOptions and draws a random f_107225_. m_5989_
 * advances f_107224_ once per tick and derives motion, alpha and size from the fraction f_107224_
 * / f_107225_. m_5744_ recomputes the color from that same fraction just before the superclass
 * draws, and Provider builds one particle per spawn with its stored sprite set.
 */
package com.zenrivo.ftgu.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.DustParticleBase;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;

public class EmberParticle extends DustParticleBase<ColorTransitionOptions> {
    private final Vector3f fromColor;
    private final Vector3f toColor;

    protected EmberParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, ColorTransitionOptions options, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, options, spriteSet);
        this.f_107226_ = -0.00075f;
        this.fromColor = options.getFromColor();
        this.toColor = options.getToColor();
        this.f_107225_ = level.f_46441_.m_188503_(20) + 10;
        this.f_107219_ = false;
    }

    @Override
    public void m_5989_() {
        // The current coordinates are copied into the f_107209_ to f_107211_ fields before
        // anything moves. The pairs then hold where the particle was at the start of this tick.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        if (this.f_107218_) {
            this.m_107274_();
            return;
        }

        // The post-increment compares the old age against f_107225_. The particle is therefore
        // removed on the tick after its age has reached the lifetime.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // After the increment, an age of 1 marks the first tick. The starting velocity is
            // drawn here from a fresh RandomSource, not the level's random, and each component is
            // a random value times speed times 5.
            if (this.f_107224_ == 1) {
                RandomSource random = RandomSource.m_216327_();

                double speed = random.m_188583_() / 32.0F;

                this.f_107216_ = random.m_188583_() * speed * 5.0;
                this.f_107215_ = random.m_188583_() * speed * 5.0;
                this.f_107217_ = random.m_188583_() * speed * 5.0;
            }

            float progress = (float) this.f_107224_ / this.f_107225_;
            // The second motion component gets a push that grows with progress. At age 10 of a
            // lifetime of 20, it gains 0.005 on that tick.
            this.f_107216_ += progress * 0.01f;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // The alpha and the size fall linearly to 0 at the end of the lifetime; each tick keeps
            // (lifetime - age) / (lifetime - age + 1) of the size.
            this.m_107271_(1.0f - progress);

            // Multiplied over every tick, the factors telescope to (lifetime - age) / lifetime.
            // With a lifetime of 20, the size at age 10 is half the starting size.
            this.f_107663_ *= (this.f_107225_ - this.f_107224_) / (this.f_107225_ - this.f_107224_ + 1.0f);
        }
    }

    private void lerpColors(float partialTick) {
        float progress = (float) this.f_107224_ / this.f_107225_;
        // fromColor is copied first because the JOML lerp changes the vector it is called on.
        // Without the copy, the start color would drift each frame.
        Vector3f color = new Vector3f(this.fromColor).lerp(this.toColor, progress);
        this.f_107227_ = color.x();
        this.f_107228_ = color.y();
        this.f_107229_ = color.z();
    }

    protected int m_6355_(float pPartialTick) {
        // Brightness is interpolated by progress between 255 and 0. Halfway through the lifetime
        // it gives about 127.
        float progress = (float) this.f_107224_ / this.f_107225_;
        return (int) Mth.m_14179_(progress, 255f, 0);
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        // The color is refreshed on every draw, so it follows the current age; partialTick plays
        // no part in it.
        this.lerpColors(partialTicks);
        super.m_5744_(buffer, renderInfo, partialTicks);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<ColorTransitionOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(ColorTransitionOptions options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new EmberParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, options, this.sprites);
        }
    }
}
