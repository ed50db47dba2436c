// Stand-in for Minecraft 1.20.1 DustParticleBase: a slow dust speck animated through its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

public class DustParticleBase<T extends ParticleOptions> extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected DustParticleBase(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, T options, SpriteSet sprites) {
        // Options are ignored here; Minecraft takes dust colour and scale from them.
        super(level, x, y, z);
        this.friction = 0.96F;
        this.sprites = sprites;
        // Dust drifts: it keeps a tenth of the speed it was given.
        this.f_107215_ = xSpeed * 0.1;
        this.f_107216_ = ySpeed * 0.1;
        this.f_107217_ = zSpeed * 0.1;
        this.f_107663_ *= 0.75F;
        this.m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }

    /** Dust grows to its full size over the first 1/32 of its life. */
    @Override
    public float m_5902_(float partialTick) {
        return this.f_107663_ * Math.max(0.0F, Math.min(1.0F, (this.f_107224_ + partialTick) / this.f_107225_ * 32.0F));
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
    }
}
