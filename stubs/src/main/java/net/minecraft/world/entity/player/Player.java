// Stand-in for Minecraft 1.20.1 Player: a living entity with a game profile, abilities and stat counters.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Abilities abilities = new Abilities();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    protected Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.f_20532_, level);
        // Vanilla also sets the entity's UUID from the game profile; this stub leaves the UUID as
        // the entity chose it.
        this.gameProfile = gameProfile;
        this.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D);
        this.m_146922_(yRot);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Vanilla also adds attack speed and luck attributes, which this stub leaves out.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    /** Vanilla standing eye height of a player. */
    @Override
    protected float hostEyeHeight() {
        return 1.62F;
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return this.gameProfile;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return this.abilities;
    }

    /** awardStat: counts the stat by one. */
    public void m_36246_(Stat<?> stat) {
        // Vanilla Player does nothing here and only ServerPlayer records stats; this stub keeps
        // its own count per stat.
        this.stats.merge(stat, 1, Integer::sum);
    }

    /** getSoundSource */
    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    /** getHurtSound */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.PLAYER_HURT;
    }

    /** getDeathSound */
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.PLAYER_DEATH;
    }
}
