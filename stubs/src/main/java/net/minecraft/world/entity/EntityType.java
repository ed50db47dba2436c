// Stand-in for Minecraft 1.20.1 EntityType: an entity kind (factory, category, size), the vanilla kinds registered as minecraft:<id>.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> f_20476_ = vanilla("area_effect_cloud", Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20719_());
    public static final EntityType<Cat> f_20553_ = vanilla("cat", Builder.<Cat>m_20704_(Cat::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
    public static final EntityType<Creeper> f_20558_ = vanilla("creeper", Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F));
    public static final EntityType<EnderMan> f_20566_ = vanilla("enderman", Builder.<EnderMan>m_20704_(EnderMan::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));
    public static final EntityType<ThrownEnderpearl> f_20483_ = vanilla("ender_pearl", Builder.<ThrownEnderpearl>m_20704_(ThrownEnderpearl::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<FallingBlockEntity> f_20450_ = vanilla("falling_block", Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F));
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final EntityType<Ocelot> f_20505_ = vanilla("ocelot", Builder.<Ocelot>m_20704_(Ocelot::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
    public static final EntityType<Pig> f_20510_ = vanilla("pig", Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
    public static final EntityType<Sheep> f_20520_ = vanilla("sheep", Builder.<Sheep>m_20704_(Sheep::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F));
    public static final EntityType<PrimedTnt> f_20515_ = vanilla("tnt", Builder.<PrimedTnt>m_20704_(PrimedTnt::new, MobCategory.MISC).m_20719_().m_20699_(0.98F, 0.98F));
    public static final EntityType<WitherSkeleton> f_20497_ = vanilla("wither_skeleton", Builder.<WitherSkeleton>m_20704_(WitherSkeleton::new, MobCategory.MONSTER).m_20719_().m_20699_(0.7F, 2.4F));
    // Players are not made by the type (the factory gives null), as in vanilla.
    public static final EntityType<Player> f_20532_ = vanilla("player", Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

    // Vanilla attribute defaults of the living kinds (DefaultAttributes' vanilla table).
    static {
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> defaults = DefaultAttributes.hostMap();
        defaults.put(f_20553_, Cat.createAttributes().m_22265_());
        defaults.put(f_20558_, Creeper.createAttributes().m_22265_());
        defaults.put(f_20566_, EnderMan.createAttributes().m_22265_());
        defaults.put(f_20505_, Ocelot.createAttributes().m_22265_());
        defaults.put(f_20510_, Pig.createAttributes().m_22265_());
        defaults.put(f_20520_, Sheep.createAttributes().m_22265_());
        defaults.put(f_20497_, WitherSkeleton.createAttributes().m_22265_());
        defaults.put(f_20532_, Player.createAttributes().m_22265_());
    }

    // The type argument is raw (vanilla: EntityType<T>) so the mod's decompiled `Builder.m_20704_(X::new, ...)` calls,
    // whose explicit type witnesses were lost, still compile when X has several constructors.
    public interface EntityFactory<T extends Entity> {
        @SuppressWarnings("rawtypes")
        T create(EntityType type, Level level);
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final boolean fireImmune;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune, String id) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /** Makes a new entity of this type in the level (not added to it); null for types without a factory. */
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    /** Makes the entity at the block's bottom centre, runs finalizeSpawn for mobs, and adds it to the level. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        // Vanilla passes this yaw through Mth.wrapDegrees, which puts it in -180..180. Here it
        // stays in 0..360.
        entity.m_146922_(level.f_46441_.m_188501_() * 360.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            // Vanilla also plays the mob's ambient sound right after finalizeSpawn. This stub does
            // not.
            mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
        }
        // Vanilla adds the entity together with its passengers and returns the entity even if the
        // level does not take it. This stub returns null in that case.
        return level.m_7967_(entity) ? entity : null;
    }

    // Host hooks: the size and fire immunity the entity base classes read, the category and the build id.
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    public boolean m_20672_() { return fireImmune; }

    @Override
    public String toString() { return id; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This is private here, but vanilla's fireImmune() is public, so code outside this class
         * cannot mark a kind as fire-immune.
         */
        private Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        /** Forge hook: how far clients track the entity; there is no network here, so it changes nothing. */
        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, width, height, fireImmune, id);
        }
    }
}
