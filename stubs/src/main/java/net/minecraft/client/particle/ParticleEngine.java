// Stand-in for Minecraft 1.20.1 ParticleEngine: makes particles through the registered providers, ticks them and drops dead ones.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.HostLoader;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** createParticle: makes the particle with the type's provider in the client level and adds it; null when the type has no provider. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider provider = provider(options.m_6012_());
        if (provider == null || Minecraft.m_91087_().f_91073_ == null) return null;
        Particle particle = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
        // Added at once and without a cap, unlike Minecraft, which queues new particles until the
        // next tick and keeps at most 16384 per render type.
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** tick: one client tick, every particle ticks, the removed ones are dropped. */
    public void m_107388_() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.m_5989_();
        }
        particles.removeIf(p -> p.removed);
    }

    /** Host hook: the live particles. */
    public List<Particle> hostParticles() { return particles; }

    /** Host hook: draws every live particle once from the camera; one line each (type, position, age, colour, vertices, and what it drew itself). */
    public List<String> hostRender(Camera camera, float partialTick) {
        List<String> lines = new ArrayList<>();
        // Custom particles draw through the game's buffer source instead of the sheet's vertex consumer.
        List<?> batches = Minecraft.m_91087_().m_91269_().m_110104_().hostBatches();
        for (Particle p : particles) {
            int drawnBefore = batches.size();
            int[] vertices = {0};
            VertexConsumer counter = new VertexConsumer() {
                public VertexConsumer m_5483_(double x, double y, double z) { return this; }
                public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }
                public VertexConsumer m_7421_(float u, float v) { return this; }
                public VertexConsumer m_86008_(int packedOverlay) { return this; }
                public VertexConsumer m_85969_(int packedLight) { return this; }
                public void m_5752_() { vertices[0]++; }
            };
            p.m_5744_(counter, camera, partialTick);
            lines.add(String.format(Locale.ROOT, "%s %s (%.2f, %.2f, %.2f) age=%d/%d color=%.3f,%.3f,%.3f,%.3f vertices=%d",
                    p.getClass().getSimpleName(), p.m_7556_(), p.f_107212_, p.f_107213_, p.f_107214_, p.f_107224_, p.f_107225_,
                    p.f_107227_, p.f_107228_, p.f_107229_, p.f_107230_, vertices[0])
                    + (batches.size() > drawnBefore ? " drew " + batches.subList(drawnBefore, batches.size()) : ""));
        }
        return lines;
    }

    private ParticleProvider<?> provider(ParticleType<?> type) {
        if (!providers.containsKey(type)) {
            SpriteParticleRegistration<?> registration = HostLoader.particleProviders().get(type);
            providers.put(type, registration == null ? null : registration.create(new Sprites(type)));
        }
        return providers.get(type);
    }

    /** The sprites of one type: a single plain sprite named after the type (the stand-in has no particle textures). */
    private static final class Sprites implements SpriteSet {
        private final List<TextureAtlasSprite> sprites = new ArrayList<>();

        Sprites(ParticleType<?> type) {
            ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
            String name = id == null ? "unknown" : id.m_135827_() + ":particle/" + id.m_135815_();
            sprites.add(new TextureAtlasSprite(new ResourceLocation(name)));
        }

        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            // A lifetime of zero gives the first sprite and an age past the lifetime gives the
            // last; Minecraft divides without these guards.
            return sprites.get(lifetime <= 0 ? 0 : Math.min(age * (sprites.size() - 1) / lifetime, sprites.size() - 1));
        }

        @Override
        public TextureAtlasSprite m_213979_(RandomSource random) {
            return sprites.get(random.m_188503_(sprites.size()));
        }
    }
}
