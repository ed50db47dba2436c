// Stand-in for Minecraft 1.20.1 Explosion: hurts and pushes entities with falloff, clears breakable blocks in its sphere, sound and particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY }

    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    private final DamageSource damageSource;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator,
                     double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z;
        this.radius = radius; this.fire = fire; this.blockInteraction = blockInteraction;
        // getIndirectSourceEntity: a TNT's igniter, a projectile's living owner, a living source itself.
        Entity indirect = null;
        if (source instanceof net.minecraft.world.entity.item.PrimedTnt tnt) indirect = tnt.m_19749_();
        else if (source instanceof LivingEntity) indirect = source;
        else if (source instanceof net.minecraft.world.entity.projectile.Projectile p && p.m_19749_() instanceof LivingEntity owner) indirect = owner;
        this.damageSource = damageSource != null ? damageSource : level.hostDamageSources().m_269036_(source, indirect);
    }

    /** explode: game event, blocks to blow, entities hurt and pushed with linear falloff. */
    public void m_46061_() {
        Vec3 center = new Vec3(x, y, z);
        level.m_220400_(source, GameEvent.f_157812_, center);
        // Vanilla chooses blocks with rays that weaken by each block's resistance; this stub takes
        // all breakable ones inside the radius sphere.
        if (blockInteraction != BlockInteraction.KEEP) {
            int r = (int) Math.ceil(radius);
            for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
                BlockPos p = BlockPos.m_274561_(x + dx, y + dy, z + dz);
                if (Vec3.m_82539_(p).distanceTo(center) > radius) continue;
                BlockState s = level.m_8055_(p);
                // Unbreakable blocks (bedrock) and blast-proof ones (obsidian: resistance 1200) stay.
                if (!s.m_60795_() && s.m_60800_(level, p) >= 0 && s.m_60734_().m_7325_() < 1200.0F && !toBlow.contains(p)) toBlow.add(p);
            }
        }
        float diameter = radius * 2.0F;
        AABB area = new AABB(x - diameter - 1, y - diameter - 1, z - diameter - 1, x + diameter + 1, y + diameter + 1, z + diameter + 1);
        for (Entity e : level.m_45933_(source, area)) {
            double dist = Math.sqrt(e.m_20238_(center)) / diameter;
            if (dist > 1.0) continue;
            // Uses eye height for every entity, where vanilla aims at the feet of primed TNT.
            double dx = e.m_20185_() - x, dy = e.m_20188_() - y, dz = e.m_20189_() - z;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (len == 0.0) continue;
            dx /= len; dy /= len; dz /= len;
            double impact = (1.0 - dist) * seenPercent(center, e);
            e.m_6469_(damageSource, (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
            // Vanilla skips entities that ignore explosions and lowers a living entity's knockback
            // by Blast Protection; this stub does neither.
            e.m_20256_(e.m_20184_().m_82520_(dx * impact, dy * impact, dz * impact));
        }
    }

    /** The share of sample rays from the entity's box to the centre that no block stops. */
    private float seenPercent(Vec3 center, Entity e) {
        AABB b = e.m_20191_();
        double sx = 1.0 / ((b.f_82291_ - b.f_82288_) * 2.0 + 1.0), sy = 1.0 / ((b.f_82292_ - b.f_82289_) * 2.0 + 1.0), sz = 1.0 / ((b.f_82293_ - b.f_82290_) * 2.0 + 1.0);
        int seen = 0, all = 0;
        // Vanilla shifts the sample grid by a small offset on x and z to centre it in the box;
        // this stub starts at the minimum corner.
        for (double i = 0; i <= 1.0; i += sx) for (double j = 0; j <= 1.0; j += sy) for (double k = 0; k <= 1.0; k += sz) {
            Vec3 p = new Vec3(b.f_82288_ + (b.f_82291_ - b.f_82288_) * i, b.f_82289_ + (b.f_82292_ - b.f_82289_) * j, b.f_82290_ + (b.f_82293_ - b.f_82290_) * k);
            if (level.hostClip(p, center).getType() == net.minecraft.world.phys.HitResult.Type.MISS) seen++;
            all++;
        }
        return all == 0 ? 0 : (float) seen / all;
    }

    /** finalizeExplosion: sound and particles (when asked), then the blocks are cleared. */
    public void m_46075_(boolean spawnParticles) {
        // Vanilla plays the blast sound on the client whatever spawnParticles is; here it is
        // recorded on either side, and only when particles are asked for.
        if (spawnParticles) {
            level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F,
                (1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F) * 0.7F);
            SimpleParticleType p = radius >= 2.0F && blockInteraction != BlockInteraction.KEEP ? ParticleTypes.f_123812_ : ParticleTypes.f_123813_;
            if (level instanceof ServerLevel server) server.m_8767_(p, x, y, z, 0, 1.0, 0.0, 0.0, 1.0);
            else level.m_7106_(p, x, y, z, 1.0, 0.0, 0.0);
        }
        if (level.f_46443_) return;
        for (BlockPos p : toBlow) level.m_7731_(p, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
    }

}
