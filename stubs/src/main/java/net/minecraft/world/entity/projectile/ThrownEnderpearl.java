// Stand-in for Minecraft 1.20.1 ThrownEnderpearl: a thrown ender pearl; where it lands it bursts into portal particles and teleports its thrower.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) {
        super(type, level);
    }

    public ThrownEnderpearl(Level level, LivingEntity shooter) {
        super(EntityType.f_20483_, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42584_;
    }

    /** onHitEntity: the entity hit is struck for no damage. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        result.m_82443_().m_6469_(m_269291_().source(DamageTypes.THROWN, this, m_19749_()), 0.0F);
    }

    /** onHit: 32 portal particles; on the server the owner is teleported here (a player takes 5 fall damage) and the pearl discarded. */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        for (int i = 0; i < 32; ++i) {
            this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + this.f_19796_.m_188500_() * 2.0D, this.m_20189_(),
                    this.f_19796_.m_188583_(), 0.0D, this.f_19796_.m_188583_());
        }
        if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
            Entity owner = this.m_19749_();
            if (owner != null && owner.m_9236_() == this.m_9236_()) {
                owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                // Unlike vanilla, there is no endermite chance and no reset of the thrower's fall
                // distance.
                if (owner instanceof ServerPlayer) owner.m_6469_(m_269291_().fall(), 5.0F);
            }
            this.m_146870_();
        }
    }

    /** tick: a pearl whose owner died is discarded. */
    @Override
    public void m_8119_() {
        Entity owner = this.m_19749_();
        if (owner instanceof LivingEntity && !owner.m_6084_()) this.m_146870_();
        else super.m_8119_();
    }
}
