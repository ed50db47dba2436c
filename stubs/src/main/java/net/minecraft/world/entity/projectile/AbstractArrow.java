// Stand-in for Minecraft 1.20.1 AbstractArrow: an arrow-like projectile that flies with gravity, damages what it hits and sticks in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private static final SoundEvent ARROW_HIT = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.arrow.hit"));
    /** inGround: stuck in a block */
    protected boolean f_36703_;
    private int inGroundTime;
    private int shakeTime;
    private BlockState lastState;
    private int life;
    private double baseDamage = 2.0D;
    private SoundEvent soundEvent = this.m_7239_();

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        if (f_19860_ == 0.0F && f_19859_ == 0.0F) {
            double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / Math.PI)));
            m_146926_((float) (Mth.m_14136_(motion.f_82480_, horizontal) * (180F / Math.PI)));
            f_19859_ = m_146908_();
            f_19860_ = m_146909_();
        }
        BlockState state = m_9236_().m_8055_(m_20183_());
        if (ProjectileUtil.blocksProjectile(state)) f_36703_ = true;
        if (shakeTime > 0) --shakeTime;

        if (f_36703_) {
            if (lastState != state && shouldFall()) {
                startFalling();
            } else if (!m_9236_().m_5776_()) {
                if (++life >= 1200) m_146870_();
            }
            ++inGroundTime;
            return;
        }

        inGroundTime = 0;
        Vec3 start = m_20182_();
        Vec3 end = start.m_82549_(motion);
        HitResult hit = ProjectileUtil.clipBlocks(m_9236_(), start, end);
        if (hit.getType() != HitResult.Type.MISS) end = hit.m_82450_();
        if (!m_213877_()) {
            EntityHitResult entityHit = m_36758_(start, end);
            if (entityHit != null) hit = entityHit;
            if (hit.getType() != HitResult.Type.MISS) m_6532_(hit);
        }
        motion = m_20184_();
        double x = m_20185_() + motion.f_82479_, y = m_20186_() + motion.f_82480_, z = m_20189_() + motion.f_82481_;
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / Math.PI)));
        m_146926_((float) (Mth.m_14136_(motion.f_82480_, horizontal) * (180F / Math.PI)));
        m_146926_(Mth.m_14179_(0.2F, f_19860_, m_146909_()));
        m_146922_(Mth.m_14179_(0.2F, f_19859_, m_146908_()));
        m_20256_(motion.m_82490_(m_20072_() ? 0.6D : 0.99D));
        Vec3 slowed = m_20184_();
        m_20334_(slowed.f_82479_, slowed.f_82480_ - 0.05D, slowed.f_82481_);
        m_6034_(x, y, z);
    }

    /** True when no solid block touches the stuck arrow's box (grown by 0.06). */
    private boolean shouldFall() {
        if (!f_36703_) return false;
        // Vanilla tests only a tiny box around the arrow's position grown by 0.06; this stub grows
        // the whole bounding box, so more neighbouring blocks can keep it stuck.
        AABB box = m_20191_().m_82400_(0.06D);
        for (int x = (int) Math.floor(box.f_82288_); x <= (int) Math.floor(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y <= (int) Math.floor(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z <= (int) Math.floor(box.f_82293_); z++)
                    if (ProjectileUtil.blocksProjectile(m_9236_().m_8055_(new BlockPos(x, y, z)))) return false;
        return true;
    }

    private void startFalling() {
        f_36703_ = false;
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * f_19796_.m_188501_() * 0.2F, motion.f_82480_ * f_19796_.m_188501_() * 0.2F, motion.f_82481_ * f_19796_.m_188501_() * 0.2F);
        life = 0;
    }

    /** findHitEntity */
    protected EntityHitResult m_36758_(Vec3 start, Vec3 end) {
        return ProjectileUtil.m_37304_(m_9236_(), this, start, end, m_20191_().m_82369_(m_20184_()).m_82400_(1.0D), this::m_5603_);
    }

    /** onHitEntity: damage by speed times base damage; the arrow is used up, or bounces off when the hit did nothing. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        // No critical-arrow bonus is added here, unlike vanilla, and no fire, knockback or
        // piercing is applied to the target.
        int damage = (int) Math.ceil(Math.min(Math.max(m_20184_().m_82553_() * baseDamage, 0.0D), 2.147483647E9D));
        Entity owner = m_19749_();
        DamageSource source = m_269291_().source(DamageTypes.ARROW, this, owner == null ? this : owner);
        if (target.m_6469_(source, (float) damage)) {
            m_5496_(soundEvent, 1.0F, 1.2F / (f_19796_.m_188501_() * 0.2F + 0.9F));
            m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1D));
            m_146922_(m_146908_() + 180.0F);
            f_19859_ += 180.0F;
            // Vanilla drops the pickup item before discarding an arrow that bounced to a stop,
            // when pickup is allowed; this stub drops nothing.
            if (!m_9236_().m_5776_() && m_20184_().lengthSqr() < 1.0E-7D) m_146870_();
        }
    }

    /** onHitBlock: stops at the hit point, just short of the face, and sticks. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        lastState = m_9236_().m_8055_(result.getBlockPos());
        super.m_8060_(result);
        Vec3 toHit = result.m_82450_().m_82492_(m_20185_(), m_20186_(), m_20189_());
        m_20256_(toHit);
        Vec3 back = toHit.m_82541_().m_82490_(0.05D);
        m_6034_(m_20185_() - back.f_82479_, m_20186_() - back.f_82480_, m_20189_() - back.f_82481_);
        m_5496_(soundEvent, 1.0F, 1.2F / (f_19796_.m_188501_() * 0.2F + 0.9F));
        f_36703_ = true;
        shakeTime = 7;
        soundEvent = ARROW_HIT;
    }

    /** getDefaultHitGroundSoundEvent */
    protected SoundEvent m_7239_() {
        return ARROW_HIT;
    }

    /** getPickupItem: the item a player picks up from it. */
    protected abstract ItemStack m_7941_();

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // life and shake are ints here, where vanilla writes a short and a byte; lastState is not
        // saved, so after loading it is null and the first stuck tick tests shouldFall.
        tag.m_128405_("life", life);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128405_("shake", shakeTime);
        tag.putDouble("damage", baseDamage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        life = tag.m_128451_("life");
        f_36703_ = tag.m_128471_("inGround");
        shakeTime = tag.m_128451_("shake");
        if (tag.contains("damage")) baseDamage = tag.getDouble("damage");
    }
}
