// Stand-in for Minecraft 1.20.1 Keyframe: a target vector at a time (seconds) with the interpolation into it.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public final class Keyframe {
    final float timestamp;
    final Vector3f target;
    final AnimationChannel.Interpolation interpolation;

    public Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
        this.timestamp = timestamp;
        this.target = target;
        this.interpolation = interpolation;
    }
}
