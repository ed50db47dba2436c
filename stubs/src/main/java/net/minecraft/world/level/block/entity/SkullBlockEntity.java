// Stand-in for Minecraft 1.20.1 SkullBlockEntity: the block entity of a mob or player head (owner profile for player heads).
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SkullBlockEntity extends BlockEntity {
    /**
     * Always null; Minecraft has setOwner.
     */
    private GameProfile owner;

    public SkullBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** getOwnerProfile; null for mob heads */
    public GameProfile m_59779_() { return owner; }
}
