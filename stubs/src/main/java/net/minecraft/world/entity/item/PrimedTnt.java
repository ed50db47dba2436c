// Stand-in for Minecraft 1.20.1 PrimedTnt: lit TNT that falls, counts down its fuse and then explodes with power 4.
package net.minecraft.world.entity.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    /** Lit at (x, y, z) by owner: a small hop in a random direction, 80 ticks of fuse. */
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        this(EntityType.f_20515_, level);
        m_6034_(x, y, z);
        double angle = level.f_46441_.m_188500_() * (Math.PI * 2.0D);
        m_20334_(-Math.sin(angle) * 0.02D, 0.2D, -Math.cos(angle) * 0.02D);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        this.owner = owner;
    }

    /** getOwner: who lit it (nullable). */
    public LivingEntity m_19749_() { return owner; }

    /**
     * The fuse is a plain field, not synced data as in Minecraft, so clients never see it change.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Gravity applies even when no-gravity is set, unlike Minecraft, which skips it then.
        m_20334_(m_20184_().f_82479_, m_20184_().f_82480_ - 0.04D, m_20184_().f_82481_);
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98D));
        if (m_20096_()) m_20256_(m_20184_().m_82542_(0.7D, -0.5D, 0.7D));
        int left = m_32100_() - 1;
        m_32085_(left);
        if (left <= 0) {
            m_146870_();
            if (!m_9236_().m_5776_()) m_32103_();
        } else if (m_9236_().m_5776_()) {
            m_9236_().m_7106_(ParticleTypes.f_123762_, m_20185_(), m_20186_() + 0.5D, m_20189_(), 0.0D, 0.0D, 0.0D);
        }
    }

    /** explode: a power-4 TNT explosion a sixteenth of the height above the bottom. */
    private void m_32103_() {
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.0625D, this.m_20189_(), 4.0F, Level.ExplosionInteraction.TNT);
    }

    /** setFuse */
    public void m_32085_(int fuse) { this.fuse = fuse; }

    /** getFuse */
    public int m_32100_() { return fuse; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Fuse", m_32100_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        m_32085_(tag.m_128451_("Fuse"));
    }
}
