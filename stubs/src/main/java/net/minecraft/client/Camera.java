// Stand-in for Minecraft 1.20.1 Camera: eye position and yaw of the entity it follows.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;

    /** Host hook: place the camera at the entity's eyes for this partial tick. */
    public void hostSetup(Entity entity, float partialTick) {
        this.position = entity.m_20299_(partialTick);
        // Yaw is the entity's current value, where Minecraft interpolates it by the partial tick.
        this.yRot = entity.m_146908_();
    }

    public Vec3 m_90583_() { return position; }

    public float m_90590_() { return yRot; }
}
