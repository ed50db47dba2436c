/*
 * Draws a textured particle as two flat, horizontal quads at its position, one flipped to face
 * each way, and then lets the superclass add its own geometry. The Provider builds one for each
 * spawn from its shared SpriteSet and ignores the speed arguments. The constructor fixes f_107225_
 * at 10 and sets f_107663_ to 4.0F plus a random float from the level. Each m_5989_ call reapplies
 * the sprite set and sets m_107271_ from the ratio f_107224_ / f_107225_.
 */
package com.zenrivo.ftgu.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ShockwaveParticle extends TextureSheetParticle {
    /**
     * Kept so that m_5989_ can pass the same set to m_108339_ again on every call, not only in the
     * constructor.
     */
    private final SpriteSet sprites;

    protected ShockwaveParticle(ClientLevel clientLevel, double x, double y, double z, SpriteSet spriteSet) {
        super(clientLevel, x, y, z);
        this.sprites = spriteSet;
        this.m_108339_(spriteSet);
        // This 10 is the divisor in m_5989_, so at f_107224_ = 5 the value passed to m_107271_ is
        // 5 / 10 = 0.5.
        this.f_107225_ = 10;
        this.f_107663_ = 4.0F + clientLevel.f_46441_.m_188501_();
    }
    
    @Override
    public void m_5989_() {
        super.m_5989_();
        // Runs after super.m_5989_, so the sprite is picked again from values the superclass has
        // just updated.
        this.m_108339_(this.sprites);
        // Alpha is age divided by lifetime, so it stays within 0–1 over the particle's life.
        this.m_107271_((float) this.f_107224_ / this.f_107225_);
    }
    
    protected int m_6355_(float v) {
        // Returns the constant 240 for any argument, and renderRotatedParticle uses it as the
        // light for all four vertices.
        return 240;
    }

    /**
     * Gets the texture sheet
     */
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Renders the particle
     */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {

        // With mirror true and then false, the two calls emit quads of the same size that face
        // opposite ways, so the shape can be seen from above and from below; the spin argument is
        // 0 in both.
        this.renderRotatedParticle(buffer, camera, partialTick, true, 0f);
        this.renderRotatedParticle(buffer, camera, partialTick, false, 0f);

        super.m_5744_(buffer, camera, partialTick);
    }

    /**
     * Builds a unit square of corners at ±1, turns it, scales it by m_5902_, moves it to the
     * particle's position relative to the camera, and writes four vertices with the sprite's UV
     * bounds.
     */
    void renderRotatedParticle(VertexConsumer buffer, Camera camera, float partialTick, boolean mirror, float spinSpeed) {
        Vec3 cameraPos = camera.m_90583_();
        // Each axis passes partialTick and the two stored coordinates for that axis to m_14139_,
        // then subtracts the camera coordinate, so the vertices are placed relative to the camera.
        float dx = (float)(Mth.m_14139_(partialTick, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float dy = (float)(Mth.m_14139_(partialTick, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float dz = (float)(Mth.m_14139_(partialTick, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());

        Vector3f axis = new Vector3f(0.5f, 0.5f, 0.5f);
        axis = axis.normalize();
        Quaternionf rotation = new Quaternionf().setAngleAxis(0F, axis.x(), axis.y(), axis.z());
        // rotationX sets the quaternion to a quarter-turn about X, which maps (x, y, z) to (x, -z,
        // y); the corner (-1, 1, 0) becomes (-1, 0, 1), so the square lies flat in the XZ plane.
        rotation.rotationX((float) Math.PI / 2);
        // The corners follow each other around the square, and the UVs given at the end of this
        // method follow the same order.
        Vector3f[] corners = new Vector3f[]{new Vector3f(-1.0f, -1.0f, 0.0f), new Vector3f(-1.0f, 1.0f, 0.0f), new Vector3f(1.0f, 1.0f, 0.0f), new Vector3f(1.0f, -1.0f, 0.0f)};

        float size = this.m_5902_(partialTick);

        for(int k = 0; k < 4; ++k) {
            Vector3f corner = corners[k];
            // A half-turn about X maps (x, y, z) to (x, -y, -z); the corner (-1, 0, 1) becomes
            // (-1, 0, -1), which reverses the winding so the quad faces the other way.
            corner.rotate(rotation);
            // flip the quad so it faces the other way
            if (mirror) corner.rotate(new Quaternionf().rotationX((float) Math.PI));
            // Only runs when spinSpeed is positive; both calls pass 0, so the spin by age never
            // applies.
            if (spinSpeed > 0) corner.rotate(new Quaternionf().rotationY(this.f_107224_ * spinSpeed));
            // Scaling comes before the translation so that size is measured around the particle's
            // centre; a size of 4 gives a square 8 units across.
            corner.mul(size);
            corner.add(dx, dy, dz);
        }

        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();
        int light = this.m_6355_(partialTick);

        // Opposite corners get opposite UV pairs, (u1, v1) at corner 0 and (u0, v0) at corner 2,
        // so the sprite covers the whole quad.
        this.makeCornerVertex(buffer, corners[0], u1, v1, light);
        this.makeCornerVertex(buffer, corners[1], u1, v0, light);
        this.makeCornerVertex(buffer, corners[2], u0, v0, light);
        this.makeCornerVertex(buffer, corners[3], u0, v1, light);
    }

    void makeCornerVertex(VertexConsumer vertexConsumer, Vector3f vector3f, float u, float v, int brightness) {
        // Chains the position, the UV, the four color fields f_107227_ to f_107230_ and the light
        // in that order, then ends the vertex with m_5752_.
        vertexConsumer.m_5483_(vector3f.x(), vector3f.y(), vector3f.z()).m_7421_(u, v).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(brightness).m_5752_();
    }
    
    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Only the position and the level are used here; the particle type and the three
            // speeds are dropped.
            return new ShockwaveParticle(clientLevel, x, y, z, this.sprites);
        }
    }
}
