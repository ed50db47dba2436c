// Stand-in for Minecraft 1.20.1 LookControl: turns a mob's head (and pitch) toward a wanted point a little each tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed, xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX, wantedY, wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt(Entity): the entity's eyes, at the mob's usual head speeds. */
    public void m_148051_(Entity entity) {
        m_24960_(entity, 10.0F, 40.0F);
    }

    /** setLookAt(Entity, yMaxRotSpeed, xMaxRotAngle) */
    public void m_24960_(Entity entity, float yMax, float xMax) {
        m_24946_(entity.m_20185_(), entity instanceof LivingEntity ? entity.m_20188_() : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D, entity.m_20189_(), yMax, xMax);
    }

    /** setLookAt(x, y, z) */
    public void m_24950_(double x, double y, double z) {
        m_24946_(x, y, z, 10.0F, 40.0F);
    }

    /** setLookAt(x, y, z, yMaxRotSpeed, xMaxRotAngle) */
    public void m_24946_(double x, double y, double z, float yMax, float xMax) {
        this.wantedX = x; this.wantedY = y; this.wantedZ = z;
        this.yMaxRotSpeed = yMax; this.xMaxRotAngle = xMax;
        this.lookAtCooldown = 2;
    }

    /** tick: while a look is wanted, turn head yaw and pitch toward it; otherwise the head follows the body. */
    public void m_8128_() {
        // Pitch is kept as it is; vanilla resets it to zero at the start of each tick.
        if (lookAtCooldown > 0) {
            --lookAtCooldown;
            double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20188_(), dz = wantedZ - mob.m_20189_();
            double h = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dz) > 1.0E-5D || Math.abs(dx) > 1.0E-5D)
                mob.f_20885_ = rotateTowards(mob.f_20885_, (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F, yMaxRotSpeed);
            if (Math.abs(dy) > 1.0E-5D || Math.abs(h) > 1.0E-5D)
                mob.m_146926_(rotateTowards(mob.m_146909_(), (float) -(Math.atan2(dy, h) * (180F / Math.PI)), xMaxRotAngle));
        } else {
            mob.f_20885_ = rotateTowards(mob.f_20885_, mob.f_20883_, 10.0F);
        }
        // Clamped every tick; vanilla clamps the head to the body only while navigating.
        float diff = Mth.m_14177_(mob.f_20885_ - mob.f_20883_);
        if (diff > 75.0F) mob.f_20885_ = mob.f_20883_ + 75.0F;
        if (diff < -75.0F) mob.f_20885_ = mob.f_20883_ - 75.0F;
    }

    protected static float rotateTowards(float from, float to, float max) {
        float d = Mth.m_14177_(to - from);
        return from + Mth.m_14036_(d, -max, max);
    }
}
