// Stand-in for Minecraft 1.20.1 Projectile: an entity shot by an owner, which hits blocks and entities.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** getOwner: the cached owner, else looked up by UUID among the level's entities. */
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null) {
            for (Entity e : m_9236_().hostEntities()) if (ownerUUID.equals(e.m_20148_())) return cachedOwner = e;
        }
        return null;
    }

    /** getEffectSource: the owner, else this projectile. */
    public Entity m_150173_() {
        Entity owner = m_19749_();
        return owner != null ? owner : this;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        if (leftOwner) tag.m_128379_("LeftOwner", true);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.hasUUID("Owner")) { this.ownerUUID = tag.getUUID("Owner"); this.cachedOwner = null; }
        this.leftOwner = tag.m_128471_("LeftOwner");
    }

    @Override
    public void m_8119_() {
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.m_8119_();
    }

    /** True once the projectile's box, grown by one block, no longer touches its owner. */
    private boolean checkLeftOwner() {
        Entity owner = m_19749_();
        return owner == null || !owner.m_20191_().intersects(m_20191_().m_82369_(m_20184_()).m_82400_(1.0D));
    }

    /** shoot: flies along (x, y, z) at the given speed, spread by inaccuracy; faces its motion. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_()
                .m_82520_(f_19796_.m_188583_() * 0.0075D * inaccuracy, f_19796_.m_188583_() * 0.0075D * inaccuracy, f_19796_.m_188583_() * 0.0075D * inaccuracy)
                .m_82490_(velocity);
        m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / Math.PI)));
        m_146926_((float) (Mth.m_14136_(motion.f_82480_, horizontal) * (180F / Math.PI)));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    /** shootFromRotation: shoots the way the shooter looks (pitch offset by zRotOffset), adding the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRotOffset, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180F;
        float x = -Mth.m_14031_(yRot * rad) * (float) Math.cos(xRot * rad);
        float y = -Mth.m_14031_((xRot + zRotOffset) * rad);
        float z = (float) Math.cos(yRot * rad) * (float) Math.cos(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    /** onHit: hands an entity hit to onHitEntity and a block hit to onHitBlock. */
    protected void m_6532_(HitResult result) {
        // A block hit does nothing in this stub, since onHitBlock is empty; in vanilla the block
        // reacts to the projectile.
        if (result.getType() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.getType() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult result) {
    }

    /** onHitBlock */
    protected void m_8060_(BlockHitResult result) {
    }

    /** canHitEntity: living, alive targets; not the owner until the projectile has left it. */
    protected boolean m_5603_(Entity target) {
        // Only living entities can be hit here; vanilla lets any alive, pickable entity be hit,
        // such as a boat.
        if (!(target instanceof LivingEntity) || !target.m_6084_()) return false;
        Entity owner = m_19749_();
        return owner == null || leftOwner || target != owner;
    }

    /** updateRotation: turns a fifth of the way toward the direction of motion. */
    protected void m_37283_() {
        Vec3 motion = m_20184_();
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        // This is a plain lerp with no wrap at 180 degrees; vanilla turns the short way round.
        m_146926_(Mth.m_14179_(0.2F, f_19860_, (float) (Mth.m_14136_(motion.f_82480_, horizontal) * (180F / Math.PI))));
        m_146922_(Mth.m_14179_(0.2F, f_19859_, (float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / Math.PI))));
    }
}
