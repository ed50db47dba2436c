// Stand-in for Minecraft 1.20.1 ClientLevel: the client side of a dimension; shares its server level's blocks, weather and time, keeps its own entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.m_46472_(), true, server);
        this.server = server;
        server.hostSetClient(this);
    }

    /** Ticks entities, the display ticks of placed blocks near the player, then the particle engine. */
    @Override public void hostTick() {
        super.hostTick();
        Minecraft mc = Minecraft.m_91087_();
        Entity player = mc.f_91074_;
        // animateTick: vanilla picks 667 random cells in a 32-wide cube and 667 in a 64-wide cube around the player each tick.
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(hostPlacedBlocks().entrySet())) {
            BlockPos p = e.getKey();
            double dx = player == null ? 0 : Math.abs(p.m_123341_() + 0.5 - player.m_20185_());
            double dy = player == null ? 0 : Math.abs(p.m_123342_() + 0.5 - player.m_20186_());
            double dz = player == null ? 0 : Math.abs(p.m_123343_() + 0.5 - player.m_20189_());
            double far = Math.max(dx, Math.max(dy, dz));
            // Expected rate per block instead of vanilla's random cells: about 0.0204 within 16
            // blocks plus 0.0025 within 32, so 0.0229 close by.
            double chance = (far <= 16 ? 667.0 / 32768.0 : 0.0) + (far <= 32 ? 667.0 / 262144.0 : 0.0);
            if (chance > 0 && f_46441_.m_188500_() < chance) e.getValue().m_60734_().m_214162_(e.getValue(), this, p, f_46441_);
        }
        if (mc.f_91061_ != null) mc.f_91061_.m_107388_();
    }

    /** setBlock: the blocks are the server's; a change made on the client would be undone by the server's next block update. */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return false; }

    /** addFreshEntity: a client level takes no entity from game code; its entities come from the server (or the host). */
    @Override public boolean m_7967_(Entity entity) { return false; }

    /** broadcastEntityEvent: a client level sends no events. */
    @Override public void m_7605_(Entity entity, byte event) {}

    /** playSound: only a sound the local player makes is played here; the server sends the rest. */
    @Override public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (except != null && except == Minecraft.m_91087_().f_91074_) super.m_6263_(except, x, y, z, sound, source, volume, pitch);
    }

    /** playLocalSound: recorded (the sound manager is the client's business). */
    @Override public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound.m_11660_() + " @ " + x + " " + y + " " + z + " " + source.name().toLowerCase() + " vol=" + volume + " pitch=" + pitch + " local");
    }

    /** addParticle: recorded and handed to the particle engine. */
    @Override public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super.m_7106_(options, x, y, z, xSpeed, ySpeed, zSpeed);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91061_ != null) mc.f_91061_.m_107370_(options, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
