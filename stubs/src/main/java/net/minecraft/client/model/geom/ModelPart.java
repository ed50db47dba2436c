// Stand-in for Minecraft 1.20.1 ModelPart: a posed node of cubes and named children, drawn as textured quads.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float f_233553_ = 1.0F;
    public float f_233554_ = 1.0F;
    public float f_233555_ = 1.0F;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
    }

    public void m_233569_() {
        this.f_104200_ = initialPose.x;
        this.f_104201_ = initialPose.y;
        this.f_104202_ = initialPose.z;
        this.f_104203_ = initialPose.xRot;
        this.f_104204_ = initialPose.yRot;
        this.f_104205_ = initialPose.zRot;
        this.f_233553_ = 1.0F;
        this.f_233554_ = 1.0F;
        this.f_233555_ = 1.0F;
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void offsetPos(Vector3f v) {
        this.f_104200_ += v.x();
        this.f_104201_ += v.y();
        this.f_104202_ += v.z();
    }

    public void offsetRotation(Vector3f v) {
        this.f_104203_ += v.x();
        this.f_104204_ += v.y();
        this.f_104205_ += v.z();
    }

    public void offsetScale(Vector3f v) {
        this.f_233553_ += v.x();
        this.f_233554_ += v.y();
        this.f_233555_ += v.z();
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(this.f_104200_ / 16.0F, this.f_104201_ / 16.0F, this.f_104202_ / 16.0F);
        if (this.f_104203_ != 0.0F || this.f_104204_ != 0.0F || this.f_104205_ != 0.0F) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(this.f_104205_, this.f_104204_, this.f_104203_));
        }
        if (this.f_233553_ != 1.0F || this.f_233554_ != 1.0F || this.f_233555_ != 1.0F) {
            poseStack.m_85841_(this.f_233553_, this.f_233554_, this.f_233555_);
        }
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        m_104306_(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Vanilla also has a skipDraw flag that stops a part's own cubes from being compiled while its
     * children are still drawn; this stub has no such flag.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        if (!this.f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        Matrix4f pose = poseStack.hostPose();
        for (Cube cube : cubes) cube.compile(pose, consumer, packedLight, packedOverlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        poseStack.m_85849_();
    }

    /** A box baked to six textured quads (positions in pixels, uv in 0..1). */
    public static final class Cube {
        private final float[][] quadPos = new float[6][];
        private final float[][] quadUv = new float[6][];

        public Cube(int u, int v, float x, float y, float z, float w, float h, float d,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            float x1 = x + w, y1 = y + h, z1 = z + d;
            x -= growX; y -= growY; z -= growZ;
            x1 += growX; y1 += growY; z1 += growZ;
            if (mirror) { float t = x1; x1 = x; x = t; }
            float[] v0 = {x, y, z}, v1 = {x1, y, z}, v2 = {x1, y1, z}, v3 = {x, y1, z};
            float[] v4 = {x, y, z1}, v5 = {x1, y, z1}, v6 = {x1, y1, z1}, v7 = {x, y1, z1};
            float u0 = u, u1 = u + d, u2 = u + d + w, u3 = u + d + w + w, u4 = u + d + w + d, u5 = u + d + w + d + w;
            float t0 = v, t1 = v + d, t2 = v + d + h;
            quad(0, new float[][]{v5, v4, v0, v1}, u1, t0, u2, t1, texWidth, texHeight, mirror);
            quad(1, new float[][]{v2, v3, v7, v6}, u2, t1, u3, t0, texWidth, texHeight, mirror);
            quad(2, new float[][]{v0, v4, v7, v3}, u0, t1, u1, t2, texWidth, texHeight, mirror);
            quad(3, new float[][]{v1, v0, v3, v2}, u1, t1, u2, t2, texWidth, texHeight, mirror);
            quad(4, new float[][]{v5, v1, v2, v6}, u2, t1, u4, t2, texWidth, texHeight, mirror);
            quad(5, new float[][]{v4, v5, v6, v7}, u4, t1, u5, t2, texWidth, texHeight, mirror);
        }

        private void quad(int i, float[][] corners, float uA, float vA, float uB, float vB, float tw, float th, boolean mirror) {
            float[] uvs = {uB / tw, vA / th, uA / tw, vA / th, uA / tw, vB / th, uB / tw, vB / th};
            float[] pos = new float[12];
            float[] uv = new float[8];
            for (int k = 0; k < 4; k++) {
                int src = mirror ? 3 - k : k;
                System.arraycopy(corners[src], 0, pos, k * 3, 3);
                uv[k * 2] = uvs[src * 2];
                uv[k * 2 + 1] = uvs[src * 2 + 1];
            }
            quadPos[i] = pos;
            quadUv[i] = uv;
        }

        void compile(Matrix4f pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            Vector4f p = new Vector4f();
            for (int q = 0; q < 6; q++) {
                for (int k = 0; k < 4; k++) {
                    p.set(quadPos[q][k * 3] / 16.0F, quadPos[q][k * 3 + 1] / 16.0F, quadPos[q][k * 3 + 2] / 16.0F, 1.0F);
                    pose.transform(p);
                    // Each vertex gets position, color, uv, overlay and light but no normal.
                    // Vanilla sends each face's normal, transformed by the pose's normal matrix,
                    // with its x flipped for mirrored cubes.
                    consumer.m_5483_(p.x(), p.y(), p.z()).m_85950_(r, g, b, a).m_7421_(quadUv[q][k * 2], quadUv[q][k * 2 + 1])
                            .m_86008_(overlay).m_85969_(light).m_5752_();
                }
            }
        }
    }
}
