// Stand-in for Minecraft 1.20.1 LivingEntity: health and attributes, hurt/armor/knockback/death with drops, effects, travel with gravity, head and body yaw.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    /** dead */
    protected boolean f_20890_;
    /** hurtTime */
    public int f_20916_;
    /** deathTime */
    public int f_20919_;
    /** yBodyRot */
    public float f_20883_;
    /** yHeadRot */
    public float f_20885_;
    /** yBodyRotO, yHeadRotO: at the start of the tick */
    public float f_20884_, f_20886_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    /** xxa, yya, zza: movement input (strafe, up, forward) */
    public float f_20900_, f_20901_, f_20902_;
    /** jumping */
    protected boolean f_20899_;
    private int noJumpDelay;
    /** noActionTime: ticks without being hurt or near a player (idle mobs stop strolling) */
    protected int hostNoActionTime;
    private float speed;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private List<ItemEntity> capturedDrops;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
        this.f_20885_ = this.f_20883_ = this.m_146908_();
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    // ---- attributes and health ----

    /** getAttribute: null when the type lacks it */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    /** getAttributeValue */
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /** setHealth: clamped to 0..max */
    public void m_21153_(float health) { f_19804_.m_135381_(DATA_HEALTH_ID, Mth.m_14036_(health, 0.0F, m_21233_())); }
    /** heal */
    public void m_5634_(float amount) {
        float h = m_21223_();
        if (h > 0.0F) m_21153_(h + amount);
    }
    /** isDeadOrDying */
    public boolean m_21224_() { return m_21223_() <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }
    @Override public boolean m_6094_() { return m_6084_(); }
    /** getArmorValue */
    public int m_21230_() {
        AttributeInstance a = m_21051_(Attributes.f_22284_);
        return a == null ? 0 : (int) Math.floor(a.m_22135_());
    }
    /** getRandom */
    public RandomSource m_217043_() { return f_19796_; }
    @Override public float m_6080_() { return f_20885_; }

    /** Host: a living copy also takes the head and body turn. */
    @Override
    public void hostSyncTo(Entity copy, boolean pairing) {
        super.hostSyncTo(copy, pairing);
        if (copy instanceof LivingEntity living) {
            living.f_20885_ = f_20885_;
            living.f_20883_ = f_20883_;
        }
    }

    // ---- hands ----

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand == InteractionHand.MAIN_HAND ? 0 : 1]; }
    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand == InteractionHand.MAIN_HAND ? 0 : 1] = stack; }

    // ---- sounds ----

    /** getHurtSound: none for a plain living entity; kinds give theirs. */
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    /** getDeathSound */
    protected SoundEvent m_5592_() { return null; }
    /** getSoundVolume */
    protected float m_6121_() { return 1.0F; }
    /** getVoicePitch */
    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F; }

    // ---- damage ----

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Vanilla and Forge first post LivingAttackEvent and refuse fire damage while fire
        // resistance is active. Neither happens here.
        if (hostIsInvulnerableTo(source)) return false;
        if (m_9236_().m_5776_()) return false;
        if (m_21224_()) return false;
        hostNoActionTime = 0;
        boolean fresh = true;
        if (f_19802_ > 10 && !source.m_269533_(DamageTypeTags.BYPASSES_COOLDOWN)) {
            if (amount <= lastHurt) return false;
            hostActuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            hostActuallyHurt(source, amount);
            f_20916_ = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) m_6703_(living);
        if (fresh) {
            this.f_19864_ = true;
            if (attacker != null && !source.m_269533_(DamageTypeTags.IS_EXPLOSION)) {
                double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                    dz = (Math.random() - Math.random()) * 0.01D;
                }
                m_147240_(0.4D, dx, dz);
            }
        }
        // Vanilla first checks for a totem of undying, which can prevent the death. This stub has
        // no such check.
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (fresh && death != null) m_5496_(death, m_6121_(), m_6100_());
            m_6667_(source);
        } else if (fresh) {
            // Vanilla's default hurt and death sounds are the generic ones, so a kind that gives
            // none still makes a sound there. Here it stays silent.
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, m_6121_(), m_6100_());
        }
        return true;
    }

    /** actuallyHurt: armor, then LivingDamageEvent (cancel = no damage), then health. */
    private void hostActuallyHurt(DamageSource source, float amount) {
        if (hostIsInvulnerableTo(source)) return;
        if (!source.m_269533_(DamageTypeTags.BYPASSES_ARMOR)) {
            float armor = m_21230_();
            // Vanilla divides by 2 + toughness / 4, so armor toughness counts there; here it is as
            // if toughness were 0. For example, armor 10 and damage 8 give 10 - 4 = 6, so the
            // damage becomes 8 * (1 - 6/25) = 6.08.
            float effectiveArmor = Mth.m_14036_(armor - amount / 2.0F, armor * 0.2F, 20.0F);
            amount = amount * (1.0F - effectiveArmor / 25.0F);
        }
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        float dealt = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
        if (dealt > 0.0F) m_21153_(m_21223_() - dealt);
    }

    /** knockback: pushed away from (x, z) relative to this entity, less by knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        AttributeInstance res = m_21051_(Attributes.f_22278_);
        strength *= 1.0D - (res == null ? 0.0D : res.m_22135_());
        if (strength > 0.0D) {
            this.hostHasImpulse = true;
            Vec3 dm = m_20184_();
            Vec3 v = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
            m_20334_(dm.f_82479_ / 2.0D - v.f_82479_, m_20096_() ? Math.min(0.4D, dm.f_82480_ / 2.0D + strength) : dm.f_82480_, dm.f_82481_ / 2.0D - v.f_82481_);
        }
    }

    /** kill: a generic kill of any strength. */
    @Override
    public void m_6074_() { m_6469_(m_269291_().genericKill(), Float.MAX_VALUE); }

    /** getLastHurtByMob */
    public LivingEntity m_21188_() { return lastHurtByMob; }
    /** setLastHurtByMob */
    public void m_6703_(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }
    /** getLastHurtByMobTimestamp */
    public int m_21213_() { return lastHurtByMobTimestamp; }

    @Override
    protected void hostCheckFall(float distance) {
        // Vanilla subtracts jump boost (amplifier + 1) and scales by the fall damage multiplier;
        // neither is done here. For example, a fall of 5.5 gives ceil(2.5) = 3.
        int damage = (int) Math.ceil(distance - 3.0F);
        if (damage > 0) m_6469_(m_269291_().fall(), damage);
    }

    // ---- death and drops ----

    /** die: marks dead, drops loot (LivingDropsEvent), tells clients (event 3), dying pose. */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) return;
        // Vanilla Forge first posts LivingDeathEvent, which can cancel the death. No event is
        // posted here.
        f_20890_ = true;
        if (!m_9236_().m_5776_()) {
            hostDropAllDeathLoot(source);
            m_9236_().m_7605_(this, (byte) 3);
        }
        m_20124_(Pose.DYING);
    }

    private void hostDropAllDeathLoot(DamageSource source) {
        capturedDrops = new ArrayList<>();
        hostDropFromLootTable();
        // Here looting is always 0 and recently-hit is always true. Vanilla reads the killer's
        // looting and whether a player hit recently, and it also drops equipment and experience.
        m_7472_(source, 0, true);
        Collection<ItemEntity> drops = capturedDrops;
        capturedDrops = null;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, true)))
            for (ItemEntity e : drops) m_9236_().m_7967_(e);
    }

    /** dropCustomDeathLoot: kinds add their own drops here. */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    /** spawnAtLocation: drops the stack here (into the captured drops while dying). */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        if (capturedDrops != null) capturedDrops.add(e);
        else m_9236_().m_7967_(e);
        return e;
    }

    /** The entity loot table data/<ns>/loot_tables/entities/<path>.json (read by the blocks' loot reader). */
    private void hostDropFromLootTable() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(m_6095_());
        if (id == null) return;
        List<ItemStack> drops = Block.hostLoot(new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_()), null, f_19796_);
        if (drops != null) for (ItemStack stack : drops) m_19983_(stack);
    }

    /** tickDeath: after 20 ticks dead the entity goes (poof event 60). */
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().m_5776_() && !m_213877_()) {
            m_9236_().m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_7822_(byte id) {
        switch (id) {
            case 3 -> {
                if (m_9236_().m_5776_()) {
                    SoundEvent death = m_5592_();
                    if (death != null) m_5496_(death, m_6121_(), m_6100_());
                    m_21153_(0.0F);
                    m_6667_(m_269291_().generic());
                }
            }
            case 46 -> {
                for (int j = 0; j < 128; ++j) {
                    double trail = j / 127.0D;
                    m_9236_().m_7106_(ParticleTypes.f_123760_, Mth.m_14139_(trail, f_19854_, m_20185_()) + (f_19796_.m_188500_() - 0.5D) * m_20205_() * 2.0D,
                            Mth.m_14139_(trail, f_19855_, m_20186_()) + f_19796_.m_188500_() * m_20206_(),
                            Mth.m_14139_(trail, f_19856_, m_20189_()) + (f_19796_.m_188500_() - 0.5D) * m_20205_() * 2.0D,
                            (f_19796_.m_188501_() - 0.5F) * 0.2F, (f_19796_.m_188501_() - 0.5F) * 0.2F, (f_19796_.m_188501_() - 0.5F) * 0.2F);
                }
            }
            case 60 -> {
                for (int i = 0; i < 20; ++i)
                    m_9236_().m_7106_(ParticleTypes.f_123759_, m_20208_(1.0D), m_20187_(), m_20262_(1.0D),
                            f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D);
            }
            default -> super.m_7822_(id);
        }
    }

    /** randomTeleport: moves down to the ground below the spot; stays only if the spot is free and on ground. */
    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        double ox = m_20185_(), oy = m_20186_(), oz = m_20189_();
        net.minecraft.core.BlockPos pos = net.minecraft.core.BlockPos.m_274561_(x, y, z);
        boolean found = false;
        while (!found && pos.m_123342_() > m_9236_().m_141937_()) {
            net.minecraft.core.BlockPos below = pos.m_7495_();
            if (m_9236_().m_8055_(below).m_280296_()) found = true;
            else { y--; pos = below; }
        }
        if (!found) return false;
        m_6021_(x, y, z);
        if (!hostFree()) {
            m_6021_(ox, oy, oz);
            return false;
        }
        if (broadcast) m_9236_().m_7605_(this, (byte) 46);
        if (this instanceof PathfinderMob mob) mob.m_21573_().m_26573_();
        return true;
    }

    /** Whether the box is clear of solid blocks and water. */
    private boolean hostFree() {
        for (net.minecraft.core.BlockPos pos : hostBlocksInside()) {
            var state = m_9236_().m_8055_(pos);
            // Vanilla rejects any liquid, so lava or other fluids do not stop this teleport as
            // they would in vanilla.
            if (state.m_280296_() || "minecraft:water".equals(String.valueOf(BuiltInRegistries.BLOCK.getKey(state.m_60734_())))) return false;
        }
        return true;
    }

    /** hasLineOfSight: no block between the two eyes (within 128 blocks, same level). */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 a = new Vec3(m_20185_(), m_20188_(), m_20189_()), b = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        if (b.distanceTo(a) > 128.0D) return false;
        return m_9236_().hostClip(a, b).getType() == HitResult.Type.MISS;
    }

    // ---- effects ----

    /** isAffectedByPotions */
    public boolean m_5801_() { return true; }
    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance effect) { return true; }
    /** hasEffect */
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }
    /** addEffect(effect, source): a new effect, or a stronger/longer one replacing the current. */
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        // Vanilla refuses regeneration and poison for undead kinds and lets Forge's Applicable
        // event veto the effect. This check always passes here.
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            // Vanilla then applies the effect's attribute modifiers and removes them when the
            // effect ends. Here no modifiers are applied, so effects such as speed change no
            // attribute.
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return old.m_19558_(effect);
    }

    private void hostTickEffects() {
        if (m_9236_().m_5776_()) return;
        for (MobEffect e : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance inst = activeEffects.get(e);
            if (inst != null && !inst.m_19552_(this, () -> {})) activeEffects.remove(e);
        }
    }

    // ---- ticking and movement ----

    @Override
    public void m_6075_() {
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        super.m_6075_();
        // Vanilla's base tick also handles air supply and deals suffocation and drowning damage.
        // None of that happens here.
        if (f_20916_ > 0) --f_20916_;
        if (f_19802_ > 0) --f_19802_;
        if (m_21224_()) m_6153_();
        hostTickEffects();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
        float dx = (float) (m_20185_() - f_19854_), dz = (float) (m_20189_() - f_19856_);
        if (dx * dx + dz * dz > 0.0025F) f_20883_ = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
        float diff = Mth.m_14177_(f_20885_ - f_20883_);
        if (diff < -75.0F) f_20883_ = f_20885_ + 75.0F;
        if (diff > 75.0F) f_20883_ = f_20885_ - 75.0F;
        f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    /** isBaby */
    public boolean m_6162_() { return false; }

    /** aiStep: AI on the server, jumping, then travel with the movement input, then pushing neighbours. */
    public void m_8107_() {
        if (noJumpDelay > 0) --noJumpDelay;
        Vec3 dm = m_20184_();
        m_20334_(Math.abs(dm.f_82479_) < 0.003D ? 0.0D : dm.f_82479_, Math.abs(dm.f_82480_) < 0.003D ? 0.0D : dm.f_82480_, Math.abs(dm.f_82481_) < 0.003D ? 0.0D : dm.f_82481_);
        if (m_21224_()) {
            f_20899_ = false;
            f_20900_ = f_20902_ = 0.0F;
        } else if (!m_9236_().m_5776_()) {
            hostServerAiStep();
        }
        if (f_20899_) {
            if (m_20072_()) m_20256_(m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
            else if (m_20096_() && noJumpDelay == 0) {
                m_6135_();
                noJumpDelay = 10;
            }
        } else {
            noJumpDelay = 0;
        }
        f_20900_ *= 0.98F;
        f_20902_ *= 0.98F;
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
        if (!m_9236_().m_5776_()) {
            for (Entity other : m_9236_().m_45933_(this, m_20191_())) if (other.m_6094_()) other.m_7334_(this);
        }
    }

    /** Host: the server-side AI step (mobs run goals, navigation and controls here). */
    protected void hostServerAiStep() {}

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 dm = m_20184_();
        // Vanilla scales this by the block's jump factor and adds 0.1 per jump boost level. Here a
        // jump is always 0.42.
        m_20334_(dm.f_82479_, 0.42D, dm.f_82481_);
        if (m_20142_()) {
            float f = m_146908_() * ((float) Math.PI / 180F);
            m_20256_(m_20184_().m_82520_(-Math.sin(f) * 0.2D, 0.0D, Math.cos(f) * 0.2D));
        }
        this.hostHasImpulse = true;
    }

    /** setJumping */
    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }
    /** getSpeed */
    public float m_6113_() { return speed; }
    /** setSpeed */
    public void m_7910_(float speed) { this.speed = speed; }
    /** setZza */
    public void m_21564_(float zza) { this.f_20902_ = zza; }

    /** travel: moves by the input (relative to yaw) with ground friction, then gravity and drag. */
    public void m_7023_(Vec3 input) {
        if (m_20072_()) {
            hostMoveRelative(0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 dm = m_20184_().m_82490_(0.8D);
            m_20334_(dm.f_82479_, dm.f_82480_ - 0.005D, dm.f_82481_);
            return;
        }
        // Block friction is fixed at 0.6, while vanilla reads the block below, so ice acts as
        // plain ground here; lava takes the air branch. The ground scale 0.216 / 0.6³ is about 1,
        // so a speed of 0.1 stays about 0.1.
        float friction = m_20096_() ? 0.6F * 0.91F : 0.91F;
        float moveSpeed = m_20096_() ? m_6113_() * (0.21600002F / (0.6F * 0.6F * 0.6F)) : 0.02F;
        hostMoveRelative(moveSpeed, input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 dm = m_20184_();
        m_20334_(dm.f_82479_ * friction, (dm.f_82480_ - 0.08D) * 0.98F, dm.f_82481_ * friction);
    }

    private void hostMoveRelative(float amount, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7D) return;
        Vec3 v = (len > 1.0D ? input.m_82541_() : input).m_82490_(amount);
        float sin = (float) Math.sin(m_146908_() * ((float) Math.PI / 180F)), cos = (float) Math.cos(m_146908_() * ((float) Math.PI / 180F));
        m_20256_(m_20184_().m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    // ---- save and load ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        if (!activeEffects.isEmpty()) {
            ListTag list = new ListTag();
            for (MobEffectInstance e : activeEffects.values()) {
                CompoundTag t = new CompoundTag();
                // Vanilla stores Id as a number and also saves the ambient and particle flags.
                // Here Id is the registry name as text.
                t.m_128359_("Id", String.valueOf(BuiltInRegistries.MOB_EFFECT.getKey(e.m_19544_())));
                t.m_128405_("Amplifier", e.m_19564_());
                t.m_128405_("Duration", e.m_19557_());
                list.add(t);
            }
            tag.m_128365_("ActiveEffects", list);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.contains("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128451_("HurtTime");
        f_20919_ = tag.m_128451_("DeathTime");
        activeEffects.clear();
        for (Tag t : tag.getList("ActiveEffects", 10)) {
            if (!(t instanceof CompoundTag c)) continue;
            MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation(c.m_128461_("Id")));
            if (effect != null) activeEffects.put(effect, new MobEffectInstance(effect, c.m_128451_("Duration"), c.m_128451_("Amplifier")));
        }
    }
}
