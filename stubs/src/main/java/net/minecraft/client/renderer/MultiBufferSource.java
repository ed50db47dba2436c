// Stand-in for Minecraft 1.20.1 MultiBufferSource: hands out a vertex buffer per RenderType; BufferSource records what is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    /** Records, per RenderType, the vertices drawn: texture, count, last colour, overlay, light and the bounds. */
    class BufferSource implements MultiBufferSource {
        private final List<Batch> batches = new ArrayList<>();
        private final Map<RenderType, Batch> open = new LinkedHashMap<>();

        public BufferSource() {
        }

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            // Batches stay open per type until m_109911_; Minecraft ends the previous type's batch
            // on the shared builder when another type is asked for.
            return open.computeIfAbsent(renderType, type -> {
                Batch batch = new Batch(type);
                batches.add(batch);
                return batch;
            });
        }

        /** endBatch: everything drawn so far is finished; later calls start new batches. */
        public void m_109911_() {
            open.clear();
        }

        /** Host: every batch in drawing order (finished or not). */
        public List<Batch> hostBatches() {
            return batches;
        }

        /** Host: the batches of one RenderType name and texture, e.g. "eyes", "ftgu:textures/...". */
        public List<Batch> hostBatches(String typeName, String texture) {
            List<Batch> found = new ArrayList<>();
            for (Batch b : batches) {
                if (b.renderType.hostName().startsWith(typeName) && String.valueOf(b.renderType.hostTexture()).equals(texture)) found.add(b);
            }
            return found;
        }
    }

    /** The recording buffer of one RenderType. */
    final class Batch implements VertexConsumer {
        public final RenderType renderType;
        public int vertices;
        public float r = 1.0F, g = 1.0F, b = 1.0F, a = 1.0F;
        public int overlay = -1;
        public int light;
        public float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, minZ = Float.MAX_VALUE;
        public float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;

        Batch(RenderType renderType) {
            this.renderType = renderType;
        }

        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            minX = Math.min(minX, (float) x);
            minY = Math.min(minY, (float) y);
            minZ = Math.min(minZ, (float) z);
            maxX = Math.max(maxX, (float) x);
            maxY = Math.max(maxY, (float) y);
            maxZ = Math.max(maxZ, (float) z);
            return this;
        }

        @Override
        public VertexConsumer m_85950_(float r, float g, float b, float a) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            return this;
        }

        @Override
        public VertexConsumer m_86008_(int packedOverlay) {
            this.overlay = packedOverlay;
            return this;
        }

        @Override
        public VertexConsumer m_85969_(int packedLight) {
            this.light = packedLight;
            return this;
        }

        @Override
        public void m_5752_() {
            vertices++;
        }

        @Override
        public String toString() {
            return String.format("%s vertices=%d colour=%.3f,%.3f,%.3f,%.3f overlay=%d light=%d height=%.3f bottom=%.3f",
                    renderType, vertices, r, g, b, a, overlay, light, vertices == 0 ? 0.0F : maxY - minY, vertices == 0 ? 0.0F : minY);
        }
    }
}
