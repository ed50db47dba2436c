// Stand-in for Minecraft 1.20.1 TextureSheetParticle: a square particle showing one sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected void m_108337_(TextureAtlasSprite sprite) { this.sprite = sprite; }

    public void m_108339_(SpriteSet sprites) {
        if (!this.removed) this.m_108337_(sprites.get(this.f_107224_, this.f_107225_));
    }

    /**
     * With no sprite set, this stub falls back to UVs from 0 to 1; vanilla reads the sprite
     * directly and fails on null.
     */
    @Override
    protected float m_5970_() { return sprite == null ? 0 : sprite.m_118409_(); }

    @Override
    protected float m_5952_() { return sprite == null ? 1 : sprite.m_118410_(); }

    @Override
    protected float m_5951_() { return sprite == null ? 0 : sprite.m_118411_(); }

    @Override
    protected float m_5950_() { return sprite == null ? 1 : sprite.m_118412_(); }
}
