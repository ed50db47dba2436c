// Stand-in for Minecraft 1.20.1 EntityGetter: entity queries by box, class and distance.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    /** getEntities: entities (not removed) whose box intersects the area, except the given one. */
    List<Entity> m_45933_(Entity except, AABB area);

    /** getEntitiesOfClass with a filter */
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter);

    /** getEntitiesOfClass */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { return m_6443_(type, area, e -> true); }

    /** players */
    List<? extends Player> m_6907_();

    /** getNearestPlayer: the closest living player within maxDist (any distance when negative), or null. */
    default Player m_45930_(Entity from, double maxDist) {
        Player best = null;
        double bestSq = Double.MAX_VALUE;
        for (Player p : m_6907_()) {
            // Vanilla skips spectators here, not dead players.
            if (!p.m_6084_()) continue;
            double d = p.m_20280_(from);
            if ((maxDist < 0 || d < maxDist * maxDist) && d < bestSq) { best = p; bestSq = d; }
        }
        return best;
    }
}
