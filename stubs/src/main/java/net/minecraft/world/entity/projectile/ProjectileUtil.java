// Stand-in for Minecraft 1.20.1 ProjectileUtil: ray tests of a moving projectile or a look against blocks and entities.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    /** getHitResultOnMoveVector: what the entity's motion this tick hits first (entity before the block it would stop at). */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) {
        Vec3 motion = projectile.m_20184_();
        Level level = projectile.m_9236_();
        Vec3 start = projectile.m_20182_();
        Vec3 end = start.m_82549_(motion);
        // Blocks stop a projectile across their whole cell here; vanilla tests their collision
        // shape instead.
        HitResult hit = clipBlocks(level, start, end);
        if (hit.getType() != HitResult.Type.MISS) end = hit.m_82450_();
        EntityHitResult entityHit = m_37304_(level, projectile, start, end, projectile.m_20191_().m_82369_(motion).m_82400_(1.0D), canHit);
        return entityHit != null ? entityHit : hit;
    }

    /** getEntityHitResult (projectile form): the nearest entity whose box, grown by 0.3, the segment crosses. */
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 start, Vec3 end, AABB area, Predicate<Entity> canHit) {
        double best = Double.MAX_VALUE;
        Entity found = null;
        for (Entity e : level.m_45933_(projectile, area)) {
            if (!canHit.test(e)) continue;
            Optional<Vec3> clip = e.m_20191_().m_82400_(0.3D).clip(start, end);
            if (clip.isPresent()) {
                double d = start.distanceToSqr(clip.get());
                if (d < best) { best = d; found = e; }
            }
        }
        return found == null ? null : new EntityHitResult(found);
    }

    /** getEntityHitResult (look form): the nearest entity the segment from start to end meets within maxDistSqr; one containing start wins. */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB area, Predicate<Entity> filter, double maxDistSqr) {
        double best = maxDistSqr;
        Entity found = null;
        Vec3 at = null;
        for (Entity e : shooter.m_9236_().m_45933_(shooter, area)) {
            if (!filter.test(e)) continue;
            // Unlike vanilla, the box is not grown by the pick radius, and an entity sharing the
            // shooter's vehicle gets no special rule.
            AABB box = e.m_20191_();
            Optional<Vec3> clip = box.clip(start, end);
            if (contains(box, start)) {
                if (best >= 0.0D) { found = e; at = clip.orElse(start); best = 0.0D; }
            } else if (clip.isPresent()) {
                double d = start.distanceToSqr(clip.get());
                if (d < best || best == 0.0D) { found = e; at = clip.get(); best = d; }
            }
        }
        return found == null ? null : new EntityHitResult(found, at);
    }

    private static boolean contains(AABB box, Vec3 p) {
        return p.f_82479_ >= box.f_82288_ && p.f_82479_ < box.f_82291_ && p.f_82480_ >= box.f_82289_ && p.f_82480_ < box.f_82292_
                && p.f_82481_ >= box.f_82290_ && p.f_82481_ < box.f_82293_;
    }

    /** Host machinery: does a projectile stop in this block? (solid blocks do, as they stop movement) */
    static boolean blocksProjectile(BlockState state) {
        return state.m_280296_();
    }

    /** Host machinery: walks the cells the segment crosses (voxel traversal) and returns the first stopping block's face hit, or a miss at end. */
    static BlockHitResult clipBlocks(Level level, Vec3 start, Vec3 end) {
        double dx = end.f_82479_ - start.f_82479_, dy = end.f_82480_ - start.f_82480_, dz = end.f_82481_ - start.f_82481_;
        int x = (int) Math.floor(start.f_82479_), y = (int) Math.floor(start.f_82480_), z = (int) Math.floor(start.f_82481_);
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : (stepX > 0 ? x + 1 - start.f_82479_ : start.f_82479_ - x) * tDeltaX;
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : (stepY > 0 ? y + 1 - start.f_82480_ : start.f_82480_ - y) * tDeltaY;
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : (stepZ > 0 ? z + 1 - start.f_82481_ : start.f_82481_ - z) * tDeltaZ;
        double t = 0.0D;
        Direction face = null;
        // After 1024 cells the segment counts as a miss, which vanilla clipping does not do.
        for (int i = 0; i < 1024 && t <= 1.0D; i++) {
            if (face != null) {
                BlockPos pos = new BlockPos(x, y, z);
                if (blocksProjectile(level.m_8055_(pos))) {
                    Vec3 hit = new Vec3(start.f_82479_ + dx * t, start.f_82480_ + dy * t, start.f_82481_ + dz * t);
                    return new BlockHitResult(hit, face, pos, false);
                }
            } else if (blocksProjectile(level.m_8055_(new BlockPos(x, y, z)))) {
                // Starting inside a block: the hit is where it stands, on the face it came from.
                Direction from = Direction.hostNearest(-dx, -dy, -dz);
                return new BlockHitResult(start, from, new BlockPos(x, y, z), true);
            }
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) { t = tMaxX; tMaxX += tDeltaX; x += stepX; face = stepX > 0 ? Direction.WEST : Direction.EAST; }
            else if (tMaxY <= tMaxZ) { t = tMaxY; tMaxY += tDeltaY; y += stepY; face = stepY > 0 ? Direction.DOWN : Direction.UP; }
            else { t = tMaxZ; tMaxZ += tDeltaZ; z += stepZ; face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH; }
        }
        return BlockHitResult.miss(end, Direction.hostNearest(dx, dy, dz), BlockPos.m_274561_(end.f_82479_, end.f_82480_, end.f_82481_));
    }
}
