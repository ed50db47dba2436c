// Stand-in for Minecraft 1.20.1 ServerLevel: the server side of a dimension; sends particles and entity events to its client level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private ClientLevel client;

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false, null);
    }

    /** Host hook: the client level mirroring this one (set by the ClientLevel constructor). */
    public void hostSetClient(ClientLevel client) { this.client = client; }

    @Override public ServerLevel m_6018_() { return this; }

    @Override public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : hostEntities()) if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        return out;
    }

    /** sendParticles: recorded, then spread on the client level as the particle packet would (count 0: one particle moving by dist*speed). */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(particleId(options) + " " + x + " " + y + " " + z + " count=" + count + " dist=" + xDist + "," + yDist + "," + zDist + " speed=" + speed);
        if (client == null) return 0;
        if (count == 0) {
            client.m_7106_(options, x, y, z, xDist * speed, yDist * speed, zDist * speed);
        } else {
            for (int i = 0; i < count; i++) {
                double ox = f_46441_.m_188583_() * xDist, oy = f_46441_.m_188583_() * yDist, oz = f_46441_.m_188583_() * zDist;
                double dx = f_46441_.m_188583_() * speed, dy = f_46441_.m_188583_() * speed, dz = f_46441_.m_188583_() * speed;
                client.m_7106_(options, x + ox, y + oy, z + oz, dx, dy, dz);
            }
        }
        return 1;
    }

    /** broadcastEntityEvent: recorded, and handled by the same entity object (standing for its client copy). */
    @Override public void m_7605_(Entity entity, byte event) {
        super.m_7605_(entity, event);
        entity.m_7822_(event);
    }
}
