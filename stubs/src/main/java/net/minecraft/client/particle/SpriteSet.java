// Stand-in for Minecraft 1.20.1 SpriteSet: the sprites of one particle type.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    /** The sprite for this point of the particle's life (animation frames in order). */
    TextureAtlasSprite get(int age, int lifetime);

    TextureAtlasSprite m_213979_(RandomSource random);
}
