// Stand-in for Minecraft 1.20.1 WalkAnimationState: how fast and how far a living entity's legs have swung.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld, speed, position;

    /** update: eases the speed toward the target and advances the position. */
    public void m_267566_(float targetSpeed, float factor) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
    }

    /** speed(partialTick) */
    public float m_267711_(float partial) { return speedOld + (speed - speedOld) * partial; }

    /** position(partialTick) */
    public float m_267590_(float partial) { return position - speed * (1.0F - partial); }
}
