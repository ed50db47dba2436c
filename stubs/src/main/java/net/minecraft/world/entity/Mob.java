// Stand-in for Minecraft 1.20.1 Mob: an AI entity: goal and target selectors run server-side, target, navigation, look and move control, ambient sounds, persistence.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_;
    /** targetSelector */
    public final GoalSelector f_21346_;
    /** lookControl */
    protected LookControl f_21365_;
    /** navigation */
    protected PathNavigation f_21344_;
    /** ambientSoundTime */
    public int f_21363_;
    private LivingEntity target;
    private boolean persistenceRequired;
    // move control (vanilla MoveControl): the wanted position while walking
    private boolean moveWanted;
    private double wantedX, wantedY, wantedZ, moveSpeed;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21344_ = new PathNavigation(this, level);
        if (level != null && !level.m_5776_()) this.m_8099_();
    }

    /** registerGoals */
    protected void m_8099_() {}

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    /** finalizeSpawn: kinds set themselves up for the spawn; returns the group data. */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        // Returns the data unchanged; vanilla also rolls a follow-range spawn bonus and
        // left-handedness here.
        return spawnData;
    }

    // ---- target, controls ----

    /** getTarget */
    public LivingEntity m_5448_() { return target; }
    /** setTarget */
    public void m_6710_(LivingEntity target) { this.target = target; }
    /** getLookControl */
    public LookControl m_21563_() { return f_21365_; }
    /** getNavigation */
    public PathNavigation m_21573_() { return f_21344_; }

    /** Host (vanilla MoveControl.setWantedPosition): walk toward the point at speed times the movement speed attribute. */
    public void hostSetWantedPosition(double x, double y, double z, double speed) {
        this.wantedX = x; this.wantedY = y; this.wantedZ = z;
        this.moveSpeed = speed;
        this.moveWanted = true;
    }

    /** Host: stop walking (navigation stopped). */
    public void hostStopMoving() {
        this.moveWanted = false;
        m_21564_(0.0F);
    }

    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        m_21564_(speed);
    }

    /** vanilla MoveControl.tick: face the wanted point, walk forward, jump when blocked or when it is higher. */
    private void hostMoveControlTick() {
        if (!moveWanted) {
            m_21564_(0.0F);
            return;
        }
        moveWanted = false;
        double dx = wantedX - m_20185_(), dy = wantedY - m_20186_(), dz = wantedZ - m_20189_();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
            m_21564_(0.0F);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
        float d = Mth.m_14177_(yaw - m_146908_());
        m_146922_(m_146908_() + Mth.m_14036_(d, -90.0F, 90.0F));
        AttributeInstance speed = m_21051_(Attributes.f_22279_);
        // Times 1.3 when sprinting; vanilla gets that from a movement speed modifier, which this
        // stub cannot hold.
        m_7910_((float) (moveSpeed * (speed == null ? 0.0D : speed.m_22135_()) * (m_20142_() ? 1.3D : 1.0D)));
        if (m_20096_() && ((dy > 0.6D && dx * dx + dz * dz < Math.max(1.0F, m_20205_())) || hostHorizontalCollision)) m_6862_(true);
    }

    // ---- ticking ----

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < f_21363_++) {
            // Always -80 here; vanilla resets to minus the kind's ambient sound interval.
            f_21363_ = -80;
            SoundEvent s = m_7515_();
            if (s != null) m_5496_(s, m_6121_(), m_6100_());
        }
    }

    /** getAmbientSound: none unless the kind has one. */
    protected SoundEvent m_7515_() { return null; }

    /** serverAiStep: despawn check, selectors (full update every other tick), navigation, move, look, jump. */
    @Override
    protected void hostServerAiStep() {
        ++hostNoActionTime;
        hostCheckDespawn();
        if (m_213877_()) return;
        m_6862_(false);
        if ((f_19797_ + m_19879_()) % 2 == 0 && f_19797_ > 1) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        } else {
            f_21346_.m_186081_(false);
            f_21345_.m_186081_(false);
        }
        if (target != null && !target.m_6084_()) target = null;
        f_21344_.m_7638_();
        hostMoveControlTick();
        f_21365_.m_8128_();
    }

    // ---- persistence and despawning ----

    /** requiresCustomPersistence */
    public boolean m_8023_() { return m_20159_(); }
    /** setPersistenceRequired */
    public void m_21530_() { this.persistenceRequired = true; }
    /** getNoActionTime */
    public int m_21216_() { return hostNoActionTime; }

    /** vanilla checkDespawn: a mob that need not persist goes when no player is within 128 blocks, or sometimes after idling beyond 32. */
    private void hostCheckDespawn() {
        if (persistenceRequired || m_8023_()) {
            hostNoActionTime = 0;
            return;
        }
        Player p = m_9236_().m_45930_(this, -1.0D);
        if (p == null) return;
        double d = p.m_20280_(this);
        if (d > 128 * 128) m_146870_();
        else if (hostNoActionTime > 600 && f_19796_.m_188503_(800) == 0 && d > 32 * 32) m_146870_();
        else if (d < 32 * 32) hostNoActionTime = 0;
    }

    // ---- attack ----

    /** doHurtTarget: hits with the attack damage attribute. */
    public boolean m_7327_(Entity target) {
        AttributeInstance dmg = m_21051_(Attributes.f_22281_);
        float amount = dmg == null ? 0.0F : (float) dmg.m_22135_();
        // Only the attribute damage; vanilla also adds enchantment bonus, knockback and fire
        // aspect.
        return target.m_6469_(m_269291_().mobAttack(this), amount);
    }

    // ---- save and load ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}
