// Stand-in for Minecraft 1.20.1 Entity: position, rotation, box, velocity, block collision and gravity helpers, fire, synched data, sounds, save/load, removal.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    /** DATA_POSE */
    protected static final EntityDataAccessor<Pose> f_19806_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.POSE);

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** tickCount */
    public int f_19797_;
    /** xo, yo, zo: the position at the start of the tick */
    public double f_19854_, f_19855_, f_19856_;
    /** yRotO, xRotO: the rotation at the start of the tick */
    public float f_19859_, f_19860_;
    /** hurtMarked: velocity changed by a hit (would be sent to clients) */
    public boolean f_19864_;
    /** invulnerableTime: ticks left of the hurt cooldown */
    public int f_19802_;
    private Vec3 position = new Vec3(0, 0, 0);
    private BlockPos blockPosition = new BlockPos(0, 0, 0);
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private AABB bb;
    private boolean onGround;
    protected boolean hostHorizontalCollision;
    protected boolean hostHasImpulse;
    protected float hostFallDistance;
    private int remainingFireTicks = -1;
    private boolean sprinting, silent;
    private Component customName;
    private RemovalReason removalReason;
    private float moveDist, nextStep = 1.0F;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(f_19796_.m_188505_() & -61441L | 16384L, f_19796_.m_188505_() & 4611686018427387903L | Long.MIN_VALUE);
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(f_19806_, Pose.STANDING);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
    }

    // ---- identity ----

    /** getId */
    public int m_19879_() { return id; }
    /** getUUID */
    public UUID m_20148_() { return uuid; }
    /** getType */
    public EntityType<?> m_6095_() { return type; }
    /** level */
    public Level m_9236_() { return level; }
    /** is: the same entity */
    public boolean m_7306_(Entity other) { return this == other; }
    /** getName: the custom name, else the type's id. */
    public Component m_7755_() {
        // Without a custom name this gives the type id's path as plain text; vanilla gives the
        // translated type name.
        if (customName != null) return customName;
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return Component.m_237113_(key != null ? key.m_135815_() : String.valueOf(type));
    }
    /** hasCustomName */
    public boolean m_8077_() { return customName != null; }
    /** damageSources */
    public DamageSources m_269291_() { return DAMAGE_SOURCES; }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    /** onSyncedDataUpdated */
    public void m_7350_(EntityDataAccessor<?> key) {}

    /** Forge: called when the entity is added to a level. */
    public void onAddedToWorld() {}
    /** Forge: called when the entity leaves its level. */
    public void onRemovedFromWorld() {}

    // ---- position, rotation, box ----

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    /** position */
    public Vec3 m_20182_() { return position; }
    /** blockPosition */
    public BlockPos m_20183_() { return blockPosition; }
    /** getBoundingBox */
    public AABB m_20191_() { return bb; }
    /** getBbWidth */
    public float m_20205_() { return type.m_20678_(); }
    /** getBbHeight */
    public float m_20206_() { return type.m_20679_(); }
    /** Host: eye height above the feet (vanilla standing eye height: 0.85 of the height). */
    protected float hostEyeHeight() { return m_20206_() * 0.85F; }
    /** getEyeY */
    public double m_20188_() { return position.f_82480_ + hostEyeHeight(); }
    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    /** getEyePosition(partialTick) */
    public Vec3 m_20299_(float partial) {
        return new Vec3(Mth.m_14139_(partial, f_19854_, m_20185_()), Mth.m_14139_(partial, f_19855_, m_20186_()) + hostEyeHeight(), Mth.m_14139_(partial, f_19856_, m_20189_()));
    }
    /** getRandomX: x plus up to scale half-widths either way */
    public double m_20208_(double scale) { return m_20185_() + m_20205_() * (2.0D * f_19796_.m_188500_() - 1.0D) * scale; }
    /** getRandomY: somewhere within the height */
    public double m_20187_() { return m_20186_() + m_20206_() * f_19796_.m_188500_(); }
    /** getRandomZ */
    public double m_20262_(double scale) { return m_20189_() + m_20205_() * (2.0D * f_19796_.m_188500_() - 1.0D) * scale; }

    /** setPos: moves the entity and its box. */
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.m_274561_(x, y, z);
        float w = m_20205_() / 2.0F, h = m_20206_();
        this.bb = new AABB(x - w, y, z - w, x + w, y + h, z + w);
    }
    /** moveTo(x, y, z, yRot, xRot): places the entity and sets the old position and rotation to the new ones. */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        hostSetOldPosAndRot();
    }
    /** moveTo(Vec3) */
    public void m_20219_(Vec3 pos) { m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot); }
    /** teleportTo */
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; }
    public void m_146926_(float xRot) { if (Float.isFinite(xRot)) this.xRot = xRot % 360.0F; }
    /** getYHeadRot (living entities turn their heads on their own) */
    public float m_6080_() { return 0.0F; }

    /** Host: the start-of-tick position and rotation (vanilla setOldPosAndRot). */
    protected void hostSetOldPosAndRot() {
        f_19854_ = m_20185_(); f_19855_ = m_20186_(); f_19856_ = m_20189_();
        f_19859_ = yRot; f_19860_ = xRot;
    }

    /** getLookAngle */
    public Vec3 m_20154_() { return hostViewVector(xRot, yRot); }
    /** getViewVector(partialTick) */
    public Vec3 m_20252_(float partial) {
        return hostViewVector(partial == 1.0F ? xRot : Mth.m_14179_(partial, f_19860_, xRot), partial == 1.0F ? yRot : Mth.m_14179_(partial, f_19859_, yRot));
    }
    protected static Vec3 hostViewVector(float xRot, float yRot) {
        float pitch = xRot * ((float) Math.PI / 180F), yaw = -yRot * ((float) Math.PI / 180F);
        float cosYaw = (float) Math.cos(yaw), sinYaw = (float) Math.sin(yaw), cosPitch = (float) Math.cos(pitch), sinPitch = (float) Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public double m_20238_(Vec3 v) { return position.distanceToSqr(v); }
    public double m_20280_(Entity e) { return m_20238_(e.position); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

    // ---- velocity and movement ----

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    /** addDeltaMovement */
    public void m_246865_(Vec3 v) { m_20256_(deltaMovement.m_82549_(v)); }
    /** push: adds to the velocity */
    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        this.hostHasImpulse = true;
    }
    /** push(Entity): two overlapping entities push each other apart. */
    public void m_7334_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dz = other.m_20189_() - m_20189_();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D) {
            d = Math.sqrt(d);
            dx /= d; dz /= d;
            double s = Math.min(1.0D, 1.0D / d);
            dx *= s * 0.05D; dz *= s * 0.05D;
            if (m_6094_()) m_5997_(-dx, 0.0D, -dz);
            if (other.m_6094_()) other.m_5997_(dx, 0.0D, dz);
        }
    }
    /** isPushable */
    public boolean m_6094_() { return false; }
    /** onGround */
    public boolean m_20096_() { return onGround; }
    /** isPassenger: nothing rides anything here. */
    public boolean m_20159_() { return false; }
    /** isSprinting */
    public boolean m_20142_() { return sprinting; }
    /** setSprinting */
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    /** canSprint */
    public boolean m_264410_() { return false; }

    /** move: moves by the given amount, stopped by solid blocks; sets onGround, fall distance and step sounds. */
    public void m_6478_(MoverType mover, Vec3 motion) {
        Vec3 allowed = hostCollide(motion);
        m_6034_(m_20185_() + allowed.f_82479_, m_20186_() + allowed.f_82480_, m_20189_() + allowed.f_82481_);
        boolean hitX = Math.abs(motion.f_82479_ - allowed.f_82479_) > 1.0E-5D, hitZ = Math.abs(motion.f_82481_ - allowed.f_82481_) > 1.0E-5D;
        boolean hitY = motion.f_82480_ != allowed.f_82480_;
        this.hostHorizontalCollision = hitX || hitZ;
        this.onGround = hitY && motion.f_82480_ < 0.0D;
        if (hitX || hitZ || hitY)
            m_20334_(hitX ? 0.0D : deltaMovement.f_82479_, hitY ? 0.0D : deltaMovement.f_82480_, hitZ ? 0.0D : deltaMovement.f_82481_);
        if (onGround) {
            if (hostFallDistance > 0.0F) hostCheckFall(hostFallDistance);
            hostFallDistance = 0.0F;
        } else if (allowed.f_82480_ < 0.0D) {
            hostFallDistance -= (float) allowed.f_82480_;
        }
        if (onGround && mover == MoverType.SELF) {
            moveDist += (float) Math.sqrt(allowed.f_82479_ * allowed.f_82479_ + allowed.f_82481_ * allowed.f_82481_) * 0.6F;
            if (moveDist > nextStep) {
                nextStep = moveDist + 1.0F;
                BlockPos below = hostOnPos();
                BlockState state = level.m_8055_(below);
                if (!state.m_60795_()) m_7355_(below, state);
            }
        }
    }

    /** Host: landing after a fall of the given distance (living entities take fall damage). */
    protected void hostCheckFall(float distance) {}

    private Vec3 hostCollide(Vec3 m) {
        double dy = hostClip(bb, 1, m.f_82480_);
        AABB box = bb.m_82383_(new Vec3(0, dy, 0));
        // X always clips before Z here; vanilla clips the larger of the two first.
        double dx = hostClip(box, 0, m.f_82479_);
        box = box.m_82383_(new Vec3(dx, 0, 0));
        double dz = hostClip(box, 2, m.f_82481_);
        return new Vec3(dx, dy, dz);
    }

    /** How far the box can move along one axis (0 x, 1 y, 2 z) before it enters a solid block. */
    private double hostClip(AABB box, int axis, double d) {
        // Every solid block counts as a full cube here; vanilla collides with each block's own
        // shape, such as a slab.
        if (d == 0.0D) return 0.0D;
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_}, max = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] lo = min.clone(), hi = max.clone();
        if (d > 0) hi[axis] += d; else lo[axis] += d;
        for (int x = floor(lo[0]); x <= floor(hi[0] - 1.0E-7); x++)
            for (int y = floor(lo[1]); y <= floor(hi[1] - 1.0E-7); y++)
                for (int z = floor(lo[2]); z <= floor(hi[2] - 1.0E-7); z++) {
                    if (!level.m_8055_(new BlockPos(x, y, z)).m_280296_()) continue;
                    int[] c = {x, y, z};
                    boolean overlaps = true;
                    for (int a = 0; a < 3; a++)
                        if (a != axis && (c[a] + 1 <= min[a] + 1.0E-7 || c[a] >= max[a] - 1.0E-7)) overlaps = false;
                    if (!overlaps) continue;
                    if (d > 0 && c[axis] >= max[axis] - 1.0E-7) d = Math.min(d, c[axis] - max[axis]);
                    else if (d < 0 && c[axis] + 1 <= min[axis] + 1.0E-7) d = Math.max(d, c[axis] + 1 - min[axis]);
                }
        return d;
    }

    /** Host: the block the entity stands on (vanilla getOnPos). */
    protected BlockPos hostOnPos() { return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2D, m_20189_()); }
    /** getBlockStateOn */
    public BlockState m_20075_() { return level.m_8055_(hostOnPos()); }

    /** playStepSound: the block's step sound, quietly. */
    protected void m_7355_(BlockPos pos, BlockState state) {
        SoundType st = state.m_60827_();
        m_5496_(st.m_56776_(), st.m_56773_() * 0.15F, st.m_56774_());
    }

    // ---- ticking, fire, water ----

    /** tick */
    public void m_8119_() { m_6075_(); }

    /** baseTick: start-of-tick bookkeeping, blocks the entity is inside (fire, lava, water), burning, the void. */
    public void m_6075_() {
        hostSetOldPosAndRot();
        ++f_19797_;
        boolean inWater = false, inFire = false, inLava = false;
        for (BlockPos pos : hostBlocksInside()) {
            String id = String.valueOf(BuiltInRegistries.BLOCK.getKey(level.m_8055_(pos).m_60734_()));
            if (id.equals("minecraft:water") || id.equals("minecraft:bubble_column")) inWater = true;
            else if (id.equals("minecraft:fire") || id.equals("minecraft:soul_fire")) inFire = true;
            else if (id.equals("minecraft:lava")) inLava = true;
        }
        this.hostInWater = inWater;
        if (inFire) {
            if (!m_5825_()) {
                remainingFireTicks++;
                if (remainingFireTicks == 0) m_20254_(8);
            }
            // Soul fire hurts 1 here, as plain fire does; vanilla soul fire deals 2.
            m_6469_(m_269291_().inFire(), 1.0F);
        }
        // Lava here does not halve the fall distance, as vanilla's does.
        if (inLava && !m_5825_()) {
            m_20254_(15);
            m_6469_(m_269291_().lava(), 4.0F);
        }
        // Water here neither resets the fall distance nor pushes; vanilla does both.
        if (inWater) remainingFireTicks = Math.min(remainingFireTicks, 0);
        // Runs on clients too; vanilla clears fire on the client and burns only on the server.
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && !inLava) m_6469_(m_269291_().onFire(), 1.0F);
                --remainingFireTicks;
            }
        }
        if (m_20186_() < level.m_141937_() - 64) m_146870_();
    }

    private boolean hostInWater;

    private static int floor(double d) { return (int) Math.floor(d); }

    /** Host: the block positions the entity's box is inside. */
    protected java.util.List<BlockPos> hostBlocksInside() {
        AABB box = bb.m_82400_(-1.0E-7D);
        java.util.List<BlockPos> out = new java.util.ArrayList<>();
        for (int x = floor(box.f_82288_); x <= floor(box.f_82291_); x++)
            for (int y = floor(box.f_82289_); y <= floor(box.f_82292_); y++)
                for (int z = floor(box.f_82290_); z <= floor(box.f_82293_); z++) out.add(new BlockPos(x, y, z));
        return out;
    }

    /** isInWaterOrBubble */
    public boolean m_20072_() { return hostInWater; }
    /** fireImmune: as the entity type says */
    public boolean m_5825_() { return type.m_20672_(); }
    /** thunderHit: set on fire and hurt by the bolt. */
    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        ++remainingFireTicks;
        if (remainingFireTicks == 0) m_20254_(8);
        m_6469_(m_269291_().lightningBolt(), 5.0F);
    }
    /** isOnFire */
    public boolean m_6060_() { return !m_5825_() && remainingFireTicks > 0; }
    /** setSecondsOnFire: burns for at least that long. */
    public void m_20254_(int seconds) {
        // Fire Protection armour does not shorten the burning here, as it does in vanilla.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }

    // ---- damage ----

    /** hurt: a plain entity takes no damage (it only marks the hit). */
    public boolean m_6469_(DamageSource source, float amount) {
        if (hostIsInvulnerableTo(source)) return false;
        this.f_19864_ = true;
        return false;
    }

    protected boolean hostIsInvulnerableTo(DamageSource source) {
        // No Invulnerable flag or fall-immune entity types here; vanilla checks both.
        return m_213877_() || (source.m_269533_(net.minecraft.tags.DamageTypeTags.IS_FIRE) && m_5825_());
    }

    /** isAlive */
    public boolean m_6084_() { return !m_213877_(); }

    // ---- synched pose ----

    public Pose m_20089_() { return f_19804_.m_135370_(f_19806_); }
    public void m_20124_(Pose pose) { f_19804_.m_135381_(f_19806_, pose); }
    public boolean m_217003_(Pose pose) { return m_20089_() == pose; }

    // ---- sounds and events ----

    /** getSoundSource */
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    /** isSilent */
    public boolean m_20067_() { return silent; }
    /** playSound: at the entity, in its sound source; nothing when silent. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_()) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }
    /** playSound(SoundEvent): volume 1, pitch 1 */
    public void m_216990_(SoundEvent sound) {
        if (!m_20067_()) m_5496_(sound, 1.0F, 1.0F);
    }
    /** handleEntityEvent */
    public void m_7822_(byte id) {}

    // ---- packets (no network: the packet carries what a client copy needs) ----

    /** getAddEntityPacket */
    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    /** recreateFromPacket */
    public void m_141965_(ClientboundAddEntityPacket packet) {
        this.id = packet.getId();
        this.uuid = packet.getUUID();
        m_7678_(packet.getX(), packet.getY(), packet.getZ(), packet.getYRot(), packet.getXRot());
        m_20256_(packet.getMovement());
    }

    /** Host: what the tracker sends this entity's client copy after a server tick: position, rotations, motion and synched data. */
    public void hostSyncTo(Entity copy, boolean pairing) {
        copy.m_6034_(m_20185_(), m_20186_(), m_20189_());
        copy.m_146922_(yRot);
        copy.m_146926_(xRot);
        copy.m_20256_(deltaMovement);
        copy.f_19804_.hostAssign(f_19804_.hostPack(pairing));
    }

    // ---- removal ----

    /** remove */
    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null) this.removalReason = reason;
    }
    /** discard */
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    /** kill */
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    /** Host: setRemoved, as a client drops a copy its server no longer sends (no removal effects). */
    public void hostSetRemoved(RemovalReason reason) { this.removalReason = reason; }
    /** isRemoved */
    public boolean m_213877_() { return removalReason != null; }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    // ---- save and load ----

    /** saveWithoutId: position, motion, rotation, fire, flags, UUID, then the subclass's data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Position, motion and rotation go under separate keys here; vanilla writes Pos, Motion
        // and Rotation lists, so vanilla tags do not load back.
        tag.putDouble("PosX", m_20185_()); tag.putDouble("PosY", m_20186_()); tag.putDouble("PosZ", m_20189_());
        tag.putDouble("MotionX", deltaMovement.f_82479_); tag.putDouble("MotionY", deltaMovement.f_82480_); tag.putDouble("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", hostFallDistance);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Silent", silent);
        tag.m_128362_("UUID", uuid);
        // The name is stored as its toString text and read back as a literal; vanilla stores JSON
        // component text.
        if (customName != null) tag.m_128359_("CustomName", customName.toString());
        m_7380_(tag);
        return tag;
    }

    /** load: the reverse of saveWithoutId; missing values read as 0/false, as in vanilla. */
    public void m_20258_(CompoundTag tag) {
        // Saved motion is taken as is; vanilla zeroes any component larger than 10.
        m_20334_(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        m_6034_(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"));
        m_146922_(tag.m_128457_("Yaw"));
        m_146926_(tag.m_128457_("Pitch"));
        hostSetOldPosAndRot();
        hostFallDistance = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        silent = tag.m_128471_("Silent");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_() + "'/" + id + ", x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]";
    }
}
