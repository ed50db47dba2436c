/*
 * Draws a textured particle that picks one random sprite at creation and keeps it, then jitters in
 * place. On each m_5989_ call there is a 0.005 chance of a jump of (r - 0.5) × 0.5 on each axis
 * through m_107264_. A random boolean from f_107223_ decides whether the size is reset to a random
 * multiple, from 0.75 to 1.25, of the size it had at creation. f_107225_ is 30 plus m_188503_(30),
 * and m_6355_ returns a constant 240.
 */
package com.zenrivo.ftgu.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WarpParticle extends TextureSheetParticle {
    private final float initialSize;

    protected WarpParticle(ClientLevel clientLevel, double x, double y, double z, SpriteSet spriteSet) {
        super(clientLevel, x, y, z);
        this.f_107226_ = -0.01F - clientLevel.f_46441_.m_188501_() / 48F;
        this.f_107225_ = clientLevel.f_46441_.m_188503_(30) + 30;
        this.initialSize = f_107663_;
        this.f_107230_ = 0.5F + clientLevel.f_46441_.m_188501_() * 0.5f;
        // The sprite is chosen once with the level's random source; m_5989_ never chooses it
        // again.
        this.m_108337_(spriteSet.m_213979_(clientLevel.f_46441_));
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (this.f_107208_.f_46441_.m_188501_() < 0.005f) {

            double dx = (this.f_107208_.f_46441_.m_188500_() - 0.5D) * 0.50D;
            double dy = (this.f_107208_.f_46441_.m_188500_() - 0.5D) * 0.50D;
            double dz = (this.f_107208_.f_46441_.m_188500_() - 0.5D) * 0.50D;
            // The offset is added to the current coordinates f_107212_ to f_107214_, so jumps add
            // up over the particle's life.
            this.m_107264_(this.f_107212_ + dx, this.f_107213_ + dy, this.f_107214_ + dz);
        }
        if (this.f_107223_.m_188499_()) {
            // Scaling from initialSize and not from the current f_107663_ keeps repeated resizes
            // from adding up; a draw of 0.5 gives exactly the starting size.
            this.f_107663_ = this.initialSize * (0.75F + this.f_107208_.f_46441_.m_188501_() * 0.5f);
        }
    }

    protected int m_6355_(float partialTick) {
        return 240;
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new WarpParticle(clientLevel, x, y, z, this.sprites);
        }
    }
}
