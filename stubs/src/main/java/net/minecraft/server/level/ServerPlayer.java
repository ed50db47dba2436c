// Stand-in for Minecraft 1.20.1 ServerPlayer: the player on the server level (no connection; the host drives it).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Host constructor: the player stands at the world spawn (0.5, 0, 0.5). */
    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, new BlockPos(0, -1, 0), 0.0F, profile);
    }
}
