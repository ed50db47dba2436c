// Stand-in for Minecraft 1.20.1 Particle: position, velocity, colour and life of one client particle.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected boolean f_107218_;
    protected boolean f_107219_ = true;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_107230_ = 1;
    float friction = 0.98F;
    boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
        this.f_107225_ = (int) (4.0F / (this.f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /**
     * Vanilla setPos also rebuilds the particle's bounding box around the new point; this stub
     * stores only the three coordinates.
     */
    public void m_107264_(double x, double y, double z) {
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    protected void m_107271_(float alpha) { this.f_107230_ = alpha; }

    public void m_107274_() { this.removed = true; }

    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107216_ -= 0.04 * this.f_107226_;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        this.f_107215_ *= friction;
        this.f_107216_ *= friction;
        this.f_107217_ *= friction;
        if (this.f_107218_) {
            this.f_107215_ *= 0.7;
            this.f_107217_ *= 0.7;
        }
    }

    /** Moves by the given amounts; with physics on, an axis whose next block is solid is stopped (y first). */
    public void m_6257_(double dx, double dy, double dz) {
        double wantedY = dy;
        // Vanilla collides the particle's bounding box against the blocks' collision shapes; this
        // stub has no bounding box and only tests whether the block at each target point can be
        // replaced.
        if (this.f_107219_) {
            if (dy != 0 && solid(f_107212_, f_107213_ + dy, f_107214_)) dy = 0;
            if (dx != 0 && solid(f_107212_ + dx, f_107213_ + dy, f_107214_)) { dx = 0; this.f_107215_ = 0; }
            if (dz != 0 && solid(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz)) { dz = 0; this.f_107217_ = 0; }
        }
        this.m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
        this.f_107218_ = wantedY != dy && wantedY < 0;
        if (wantedY != dy) this.f_107216_ = 0;
    }

    private boolean solid(double x, double y, double z) {
        return !this.f_107208_.m_8055_(BlockPos.m_274561_(x, y, z)).m_247087_();
    }

    /** Full brightness: the stand-in has no lighting. */
    protected int m_6355_(float partialTick) { return 0xF000F0; }

    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick);

    public abstract ParticleRenderType m_7556_();

    public boolean shouldCull() { return true; }
}
