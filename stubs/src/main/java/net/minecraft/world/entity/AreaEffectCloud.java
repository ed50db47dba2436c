// Stand-in for Minecraft 1.20.1 AreaEffectCloud: a flat lingering cloud that gives its effects to living entities inside, shrinking over time.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private int duration = 600;
    private int waitTime = 20;
    private int reapplicationDelay = 20;
    private int durationOnUse;
    private float radiusOnUse;
    private float radiusPerTick;
    private ParticleOptions particle = ParticleTypes.ENTITY_EFFECT;
    /**
     * Vanilla keeps the owner as a UUID and looks the entity up in the server level when it is
     * needed; this stub holds the entity reference only, so nothing about the owner outlives the
     * object.
     */
    @Nullable private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        this.m_6034_(x, y, z);
    }

    /**
     * Vanilla defines synched radius, colour, waiting and particle data here; this stub defines
     * none, so radius and particle are plain fields that the tracker's copy to a client does not
     * carry.
     */
    @Override
    protected void m_8097_() {
    }

    /** setRadius */
    public void m_19712_(float radius) {
        this.radius = Mth.m_14036_(radius, 0.0F, 32.0F);
    }

    /** getRadius */
    public float m_19743_() {
        return this.radius;
    }

    /** setRadiusOnUse */
    public void m_19732_(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    /** setRadiusPerTick */
    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    /** setDuration */
    public void m_19734_(int duration) {
        this.duration = duration;
    }

    /** getDuration */
    public int m_19748_() {
        return this.duration;
    }

    /** setWaitTime */
    public void m_19740_(int waitTime) {
        this.waitTime = waitTime;
    }

    /** addEffect */
    public void m_19716_(MobEffectInstance effect) {
        this.effects.add(effect);
    }

    /** setParticle */
    public void m_19724_(ParticleOptions particle) {
        this.particle = particle;
    }

    /** setOwner */
    public void m_19718_(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    /** tick: client shows particles over the area; server ages, shrinks and applies the effects every 5 ticks. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean waiting = this.f_19797_ < this.waitTime;
        if (this.m_9236_().f_46443_) {
            if (waiting && this.f_19796_.m_188499_()) return;
            int count = waiting ? 2 : (int) Math.ceil(Math.PI * this.radius * this.radius);
            for (int i = 0; i < count; i++) {
                float angle = this.f_19796_.m_188501_() * ((float) Math.PI * 2F);
                float r = (waiting ? 0.2F : (float) Math.sqrt(this.f_19796_.m_188501_())) * this.radius;
                this.m_9236_().m_7106_(this.particle, this.m_20185_() + Math.cos(angle) * r, this.m_20186_(), this.m_20189_() + Math.sin(angle) * r, 0.0D, 0.0D, 0.0D);
            }
            return;
        }
        if (this.f_19797_ >= this.waitTime + this.duration) {
            this.m_146870_();
            return;
        }
        if (waiting) return;
        if (this.radiusPerTick != 0.0F) {
            this.radius += this.radiusPerTick;
            if (this.radius < 0.5F) {
                this.m_146870_();
                return;
            }
            this.m_19712_(this.radius);
        }
        if (this.f_19797_ % 5 != 0) return;
        this.victims.entrySet().removeIf(e -> this.f_19797_ >= e.getValue());
        if (this.effects.isEmpty()) {
            this.victims.clear();
            return;
        }
        AABB area = new AABB(this.m_20185_() - this.radius, this.m_20186_(), this.m_20189_() - this.radius,
                this.m_20185_() + this.radius, this.m_20186_() + 0.5D, this.m_20189_() + this.radius);
        for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, area)) {
            if (this.victims.containsKey(living) || !living.m_5801_()) continue;
            double dx = living.m_20185_() - this.m_20185_();
            double dz = living.m_20189_() - this.m_20189_();
            if (dx * dx + dz * dz > (double) (this.radius * this.radius)) continue;
            this.victims.put(living, this.f_19797_ + this.reapplicationDelay);
            for (MobEffectInstance effect : this.effects) {
                if (effect.m_19544_().m_8093_()) {
                    effect.m_19544_().m_19461_(this, this.owner, living, effect.m_19564_(), 0.5D);
                } else {
                    living.m_147207_(new MobEffectInstance(effect), this);
                }
            }
            if (this.radiusOnUse != 0.0F) {
                this.radius += this.radiusOnUse;
                if (this.radius < 0.5F) {
                    this.m_146870_();
                    return;
                }
                this.m_19712_(this.radius);
            }
            if (this.durationOnUse != 0) {
                this.duration += this.durationOnUse;
                if (this.duration <= 0) {
                    this.m_146870_();
                    return;
                }
            }
        }
    }

    /** readAdditionalSaveData */
    @Override
    protected void m_7378_(CompoundTag tag) {
        this.f_19797_ = tag.m_128451_("Age");
        this.duration = tag.m_128451_("Duration");
        this.waitTime = tag.m_128451_("WaitTime");
        this.reapplicationDelay = tag.m_128451_("ReapplicationDelay");
        this.durationOnUse = tag.m_128451_("DurationOnUse");
        this.radiusOnUse = tag.m_128457_("RadiusOnUse");
        this.radiusPerTick = tag.m_128457_("RadiusPerTick");
        this.m_19712_(tag.m_128457_("Radius"));
        ParticleType<?> type = BuiltInRegistries.PARTICLE_TYPE.get(new ResourceLocation(tag.m_128461_("Particle")));
        if (type instanceof ParticleOptions options) this.particle = options;
    }

    /** addAdditionalSaveData */
    @Override
    protected void m_7380_(CompoundTag tag) {
        // Vanilla also writes the owner's UUID, the potion and the effect list; this stub writes
        // none of them, so a cloud loaded back from this tag has no effects and no owner.
        tag.m_128405_("Age", this.f_19797_);
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("WaitTime", this.waitTime);
        tag.m_128405_("ReapplicationDelay", this.reapplicationDelay);
        tag.m_128405_("DurationOnUse", this.durationOnUse);
        tag.m_128350_("RadiusOnUse", this.radiusOnUse);
        tag.m_128350_("RadiusPerTick", this.radiusPerTick);
        tag.m_128350_("Radius", this.radius);
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(this.particle.m_6012_());
        if (id != null) tag.m_128359_("Particle", id.toString());
    }
}
