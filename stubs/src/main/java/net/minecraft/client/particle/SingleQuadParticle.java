// Stand-in for Minecraft 1.20.1 SingleQuadParticle: a particle drawn as one camera-facing square.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_ = 0.1F + 0.1F * this.f_107223_.m_188501_();

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /** getQuadSize: half the width of the square at this partial tick. */
    public float m_5902_(float partialTick) { return this.f_107663_; }

    protected abstract float m_5970_();

    protected abstract float m_5952_();

    protected abstract float m_5951_();

    protected abstract float m_5950_();

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        // Vanilla orients the quad with the camera's full rotation, pitch included, plus the
        // particle's roll; this stub turns it only by the camera's yaw, so the quad always stands
        // upright.
        Vec3 cam = camera.m_90583_();
        float x = (float) (this.f_107209_ + (this.f_107212_ - this.f_107209_) * partialTick - cam.m_7096_());
        float y = (float) (this.f_107210_ + (this.f_107213_ - this.f_107210_) * partialTick - cam.m_7098_());
        float z = (float) (this.f_107211_ + (this.f_107214_ - this.f_107211_) * partialTick - cam.m_7094_());
        // Turned to face the camera about the vertical axis.
        Quaternionf rotation = new Quaternionf().rotationY((float) Math.toRadians(-camera.m_90590_()));
        float size = this.m_5902_(partialTick);
        float[] cx = {-1, -1, 1, 1}, cy = {-1, 1, 1, -1};
        float[] u = {m_5952_(), m_5952_(), m_5970_(), m_5970_()}, v = {m_5950_(), m_5951_(), m_5951_(), m_5950_()};
        int light = this.m_6355_(partialTick);
        for (int k = 0; k < 4; k++) {
            Vector3f corner = new Vector3f(cx[k], cy[k], 0).rotate(rotation).mul(size).add(x, y, z);
            buffer.m_5483_(corner.x(), corner.y(), corner.z()).m_7421_(u[k], v[k]).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(light).m_5752_();
        }
    }
}
