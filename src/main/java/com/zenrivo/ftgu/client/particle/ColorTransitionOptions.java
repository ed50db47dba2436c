package com.zenrivo.ftgu.client.particle;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;

import org.joml.Vector3f;

/**
 * Options of a particle that fades from one colour to another: the two colours and a scale. The
 * subclasses say which particle type they belong to.
 */
public abstract class ColorTransitionOptions implements ParticleOptions {
    /** Options are not read from commands or packets here, so the deserializer has nothing to read. */
    public static final ParticleOptions.Deserializer<ColorTransitionOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {};

    /**
     * Seven floats: the from colour (r, g, b), the to colour (r, g, b) and the scale. Decoded
     * options are plain pixel-particle options, since the format does not name the type.
     */
    public static final Codec<ColorTransitionOptions> CODEC = Codec.FLOAT.listOf().xmap(
            f -> new EmberParticleOptions(new Vector3f(f.get(0), f.get(1), f.get(2)), new Vector3f(f.get(3), f.get(4), f.get(5)), f.get(6)),
            o -> List.of(o.fromColor.x(), o.fromColor.y(), o.fromColor.z(), o.toColor.x(), o.toColor.y(), o.toColor.z(), o.scale));

    /**
     * Final, but the vectors are stored as given and handed out as they are, so a caller that
     * changes one changes these options.
     */
    private final Vector3f fromColor;
    private final Vector3f toColor;
    private final float scale;

    public ColorTransitionOptions(Vector3f fromColor, Vector3f toColor, float scale) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.scale = scale;
    }

    /**
     * Returns the stored vector itself. Copy it before changing it, as ClientTest does before
     * calling lerp.
     */
    public Vector3f getFromColor() {
        return this.fromColor;
    }

    public Vector3f getToColor() {
        return this.toColor;
    }
}
