// Stand-in for Minecraft 1.20.1 DifficultyInstance: the local difficulty at a place (handed to finalizeSpawn).
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final long levelTime, chunkInhabitedTime;
    private final float moonBrightness;

    /**
     * Only stores the inputs; Minecraft computes the effective difficulty here.
     */
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        this.levelTime = levelTime;
        this.chunkInhabitedTime = chunkInhabitedTime;
        this.moonBrightness = moonBrightness;
    }

    @Override public String toString() { return base + " @" + levelTime + " moon " + moonBrightness; }
}
