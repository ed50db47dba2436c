// Stand-in for Minecraft 1.20.1 GoalSelector: runs a mob's goals by priority; goals sharing a flag exclude each other.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override public boolean m_8036_() { return false; }
    }) {
        @Override public boolean m_7620_() { return false; }
    };
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    /**
     * No setter exists here, so this stays empty; vanilla fills it through setControlFlag, as when
     * ridden.
     */
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** getAvailableGoals */
    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    /** tick: stops goals that may not continue, starts usable ones whose flags are free or held by lower-priority goals, ticks the running ones. */
    public void m_25373_() {
        for (WrappedGoal w : availableGoals)
            if (w.m_7620_() && (containsAny(w, disabledFlags) || !w.m_8045_())) w.m_8041_();
        lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_() || containsAny(w, disabledFlags) || !canReplaceAll(w) || !w.m_8036_()) continue;
            for (Goal.Flag flag : w.m_7684_()) {
                lockedFlags.getOrDefault(flag, NO_GOAL).m_8041_();
                lockedFlags.put(flag, w);
            }
            w.m_8056_();
        }
        m_186081_(true);
    }

    /** tickRunningGoals: all running goals, or only those that want every tick. */
    public void m_186081_(boolean all) {
        for (WrappedGoal w : availableGoals)
            if (w.m_7620_() && (all || w.m_183429_())) w.m_8037_();
    }

    private static boolean containsAny(WrappedGoal w, EnumSet<Goal.Flag> flags) {
        for (Goal.Flag f : w.m_7684_()) if (flags.contains(f)) return true;
        return false;
    }

    private boolean canReplaceAll(WrappedGoal w) {
        for (Goal.Flag f : w.m_7684_()) if (!lockedFlags.getOrDefault(f, NO_GOAL).m_26002_(w)) return false;
        return true;
    }

}
