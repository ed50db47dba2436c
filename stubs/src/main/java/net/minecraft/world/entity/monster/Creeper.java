// Stand-in for Minecraft 1.20.1 Creeper: swells near its target (or when ignited/burning) and explodes at full swell; charged by lightning.
package net.minecraft.world.entity.monster;

import java.util.Collection;
import java.util.EnumSet;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Unlike vanilla, this stub has no player-interaction override, so flint and steel does not ignite
 * it, and no fall-damage override that adds to the swell.
 */
public class Creeper extends Monster implements PowerableMob {
    private static final EntityDataAccessor<Integer> DATA_SWELL_DIR = SynchedEntityData.m_135353_(Creeper.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_IS_POWERED = SynchedEntityData.m_135353_(Creeper.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_IS_IGNITED = SynchedEntityData.m_135353_(Creeper.class, EntityDataSerializers.f_135035_);
    private int oldSwell;
    /** swell: fuse ticks so far */
    private int f_32270_;
    private int maxSwell = 30;
    /** explosionRadius */
    private int f_32272_ = 3;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    /** registerGoals */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SwellGoal(this));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Ocelot.class, 6.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Cat.class, 6.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D);
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SWELL_DIR, -1);
        this.f_19804_.m_135372_(DATA_IS_POWERED, false);
        this.f_19804_.m_135372_(DATA_IS_IGNITED, false);
    }

    /** addAdditionalSaveData */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.f_19804_.m_135370_(DATA_IS_POWERED)) tag.m_128379_("powered", true);
        // Fuse and ExplosionRadius are written as ints in this stub, where vanilla writes them as
        // a short and a byte.
        tag.m_128405_("Fuse", this.maxSwell);
        tag.m_128405_("ExplosionRadius", this.f_32272_);
        tag.m_128379_("ignited", this.m_32311_());
    }

    /** readAdditionalSaveData */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(DATA_IS_POWERED, tag.m_128471_("powered"));
        // A stored Fuse or ExplosionRadius of zero or below is ignored here and the current value
        // kept, unlike vanilla, which takes any stored value as it is.
        if (tag.m_128451_("Fuse") > 0) this.maxSwell = tag.m_128451_("Fuse");
        if (tag.m_128451_("ExplosionRadius") > 0) this.f_32272_ = tag.m_128451_("ExplosionRadius");
        if (tag.m_128471_("ignited")) this.m_32312_();
    }

    /** tick: runs the fuse (priming sound when it starts) and explodes at full swell. */
    @Override
    public void m_8119_() {
        if (this.m_6084_()) {
            this.oldSwell = this.f_32270_;
            if (this.m_32311_()) this.m_32283_(1);
            int dir = this.m_32310_();
            if (dir > 0 && this.f_32270_ == 0) {
                // Vanilla also emits the prime-fuse game event at this point; this stub only plays
                // the sound.
                this.m_5496_(SoundEvents.CREEPER_PRIMED, 1.0F, 0.5F);
            }
            this.f_32270_ += dir;
            if (this.f_32270_ < 0) this.f_32270_ = 0;
            if (this.f_32270_ >= this.maxSwell) {
                this.f_32270_ = this.maxSwell;
                this.m_32315_();
            }
        }
        super.m_8119_();
    }

    /** getHurtSound */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.CREEPER_HURT;
    }

    /** getDeathSound */
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.CREEPER_DEATH;
    }

    /** isPowered */
    @Override
    public boolean m_7090_() {
        return this.f_19804_.m_135370_(DATA_IS_POWERED);
    }

    /** getSwelling: fuse progress for rendering. */
    public float m_32320_(float partialTicks) {
        return Mth.m_14179_(partialTicks, (float) this.oldSwell, (float) this.f_32270_) / (float) (this.maxSwell - 2);
    }

    /** getSwellDir: -1 idle/shrinking, 1 swelling */
    public int m_32310_() {
        return this.f_19804_.m_135370_(DATA_SWELL_DIR);
    }

    /** setSwellDir */
    public void m_32283_(int dir) {
        this.f_19804_.m_135381_(DATA_SWELL_DIR, dir);
    }

    /** thunderHit: lightning charges the creeper. */
    @Override
    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        super.m_8038_(level, bolt);
        this.f_19804_.m_135381_(DATA_IS_POWERED, true);
    }

    /** explodeCreeper: a mob explosion (double radius when charged), then gone, leaving its effects as a cloud. */
    private void m_32315_() {
        if (!this.m_9236_().f_46443_) {
            float f = this.m_7090_() ? 2.0F : 1.0F;
            this.f_20890_ = true;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), (float) this.f_32272_ * f, Level.ExplosionInteraction.MOB);
            this.m_146870_();
            this.m_32316_();
        }
    }

    /** spawnLingeringCloud */
    protected void m_32316_() {
        Collection<MobEffectInstance> effects = this.m_21220_();
        if (!effects.isEmpty()) {
            AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            cloud.m_19712_(2.5F);
            cloud.m_19732_(-0.5F);
            cloud.m_19740_(10);
            cloud.m_19734_(cloud.m_19748_() / 2);
            cloud.m_19738_(-cloud.m_19743_() / (float) cloud.m_19748_());
            for (MobEffectInstance effect : effects) cloud.m_19716_(new MobEffectInstance(effect));
            this.m_9236_().m_7967_(cloud);
        }
    }

    /** isIgnited */
    public boolean m_32311_() {
        return this.f_19804_.m_135370_(DATA_IS_IGNITED);
    }

    /** ignite */
    public void m_32312_() {
        this.f_19804_.m_135381_(DATA_IS_IGNITED, true);
    }

    /** Vanilla SwellGoal: swell while the target is close (within 3 blocks to start, 7 to keep going) and in sight. */
    static class SwellGoal extends Goal {
        private final Creeper creeper;
        private LivingEntity target;

        SwellGoal(Creeper creeper) {
            this.creeper = creeper;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity t = this.creeper.m_5448_();
            return this.creeper.m_32310_() > 0 || t != null && this.creeper.m_20280_(t) < 9.0D;
        }

        @Override
        public void m_8056_() {
            this.creeper.m_21573_().m_26573_();
            this.target = this.creeper.m_5448_();
        }

        @Override
        public void m_8041_() {
            this.target = null;
        }

        @Override
        public void m_8037_() {
            if (this.target == null || !this.target.m_6084_() || this.creeper.m_20280_(this.target) > 49.0D || !this.creeper.m_142582_(this.target)) {
                this.creeper.m_32283_(-1);
            } else {
                this.creeper.m_32283_(1);
            }
        }
    }
}
