// Stand-in for Minecraft 1.20.1 ClientboundAddEntityPacket: what a client needs to make its copy of a server entity, plus one data int.
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final EntityType<?> type;
    private final double x, y, z;
    private final float xRot, yRot, yHeadRot;
    private final Vec3 movement;
    private final int data;

    public ClientboundAddEntityPacket(Entity entity) {
        this(entity, 0);
    }

    public ClientboundAddEntityPacket(Entity entity, int data) {
        this.id = entity.m_19879_();
        this.uuid = entity.m_20148_();
        this.type = entity.m_6095_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
        // Angles and movement are kept exactly; the game's packet packs angles into bytes and
        // clamps each movement axis to ±3.9 before scaling it to a short.
        this.xRot = entity.m_146909_();
        this.yRot = entity.m_146908_();
        this.yHeadRot = entity.m_6080_();
        this.movement = entity.m_20184_();
        this.data = data;
    }

    public int m_131509_() { return data; }

    // Host hooks read by Entity.recreateFromPacket (m_141965_) and by whoever makes the client copy.
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public EntityType<?> getType() { return type; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public float getYHeadRot() { return yHeadRot; }
    public Vec3 getMovement() { return movement; }
}
