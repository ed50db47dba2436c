// Stand-in for Minecraft 1.20.1 ThrowableProjectile: a thrown projectile that flies with drag and gravity and hits what its path meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** Starts at the shooter's eyes (0.1 lower), owned by the shooter. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.getType() != HitResult.Type.MISS) m_6532_(hit);
        Vec3 motion = m_20184_();
        double x = m_20185_() + motion.f_82479_, y = m_20186_() + motion.f_82480_, z = m_20189_() + motion.f_82481_;
        m_37283_();
        m_20256_(motion.m_82490_(m_20072_() ? 0.8D : 0.99D));
        Vec3 slowed = m_20184_();
        // Gravity always applies here; vanilla skips it for an entity with no gravity.
        m_20334_(slowed.f_82479_, slowed.f_82480_ - m_7139_(), slowed.f_82481_);
        m_6034_(x, y, z);
    }

    /** getGravity: the fall speed added each tick. */
    protected float m_7139_() {
        return 0.03F;
    }
}
