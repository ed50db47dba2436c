// Stand-in for Minecraft 1.20.1 KeyframeAnimations: keyframe vector helpers and applying a definition to a model's parts.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    /** Applies the definition at the given elapsed milliseconds, scaled, adding to the parts' current pose. */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedMillis, float scale, Vector3f cache) {
        float seconds = accumulatedMillis / 1000.0F;
        if (definition.looping) seconds = seconds % definition.lengthInSeconds;
        final float elapsed = seconds;
        for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations.entrySet()) {
            model.m_233393_(entry.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : entry.getValue()) {
                    Keyframe[] keyframes = channel.keyframes;
                    int current = Math.max(0, firstAtOrAfter(keyframes, elapsed) - 1);
                    int next = Math.min(keyframes.length - 1, current + 1);
                    Keyframe a = keyframes[current];
                    Keyframe b = keyframes[next];
                    float sinceA = elapsed - a.timestamp;
                    float alpha = next != current ? Math.max(0.0F, Math.min(1.0F, sinceA / (b.timestamp - a.timestamp))) : 0.0F;
                    b.interpolation.apply(cache, alpha, keyframes, current, next, scale);
                    channel.target.apply(part, cache);
                }
            });
        }
    }

    private static int firstAtOrAfter(Keyframe[] keyframes, float elapsed) {
        int lo = 0, hi = keyframes.length;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (elapsed <= keyframes[mid].timestamp) hi = mid; else lo = mid + 1;
        }
        return lo;
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253186_(float xDegrees, float yDegrees, float zDegrees) {
        float toRad = (float) Math.PI / 180.0F;
        return new Vector3f(xDegrees * toRad, yDegrees * toRad, zDegrees * toRad);
    }

    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0D), (float) (y - 1.0D), (float) (z - 1.0D));
    }
}
