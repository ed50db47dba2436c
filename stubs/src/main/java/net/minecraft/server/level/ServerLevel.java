// Stand-in for Minecraft 1.20.1 ServerLevel: the server side of a dimension; its entity tracker keeps a client copy of each entity, players aside, and sends particles and entity events to the client level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private ClientLevel client;
    /** Each tracked entity and its client copy. */
    private final Map<Entity, Entity> copies = new IdentityHashMap<>();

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
        // Returns 1 whenever a client level exists, else 0; the game returns how many players the
        // packet was sent to.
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

    /** Pairing: the client makes its copy from the add-entity packet, with the same id, then takes the synched data. */
    @Override protected void hostTrack(Entity entity) {
        if (client == null || entity instanceof Player) return;
        Entity copy = entity.m_6095_().m_20615_(client);
        if (copy == null) return;
        copy.m_141965_((ClientboundAddEntityPacket) entity.m_5654_());
        copies.put(entity, copy);
        client.hostAdd(copy);
        entity.hostSyncTo(copy, true);
    }

    /** One tick, then the tracker's send. */
    @Override public void hostTick() {
        super.hostTick();
        hostSyncClient();
    }

    /** Host: the tracker's send: each copy follows its entity; a removed entity's copy goes. */
    public void hostSyncClient() {
        for (Iterator<Map.Entry<Entity, Entity>> it = copies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Entity> e = it.next();
            if (e.getKey().m_213877_()) {
                client.hostRemove(e.getValue(), Entity.RemovalReason.DISCARDED);
                it.remove();
            } else {
                e.getKey().hostSyncTo(e.getValue(), false);
            }
        }
    }

    /** broadcastEntityEvent: recorded, and handled by the entity's client copy (the server player's by the local player). */
    @Override public void m_7605_(Entity entity, byte event) {
        super.m_7605_(entity, event);
        Entity copy = entity instanceof Player && client != null ? client.m_6907_().stream().findFirst().orElse(null) : copies.get(entity);
        if (copy != null) copy.m_7822_(event);
    }
}
