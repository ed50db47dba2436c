// Stand-in for Minecraft 1.20.1 BlockPlaceContext: where a block item would place its block and which way the placer looks.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        BlockHitResult hit = context.m_43718_();
        this.relativePos = hit.getBlockPos().m_121945_(hit.getDirection());
        // A click on a replaceable block (grass, air) places into that block itself.
        this.replaceClicked = context.m_43725_().m_8055_(hit.getBlockPos()).m_247087_();
    }

    /** getClickedPos: the clicked block when it is replaceable, else the cell in front of the clicked face. */
    @Override
    public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }

    /** canPlace: the target cell can be replaced. */
    public boolean m_7059_() {
        // This is the plain replaceable check, without the context vanilla passes (which lets a
        // slab take a second slab).
        return replaceClicked || m_43725_().m_8055_(m_8083_()).m_247087_();
    }

    /** getNearestLookingDirection: the axis direction nearest to where the player looks (DOWN without a player). */
    public Direction m_7820_() {
        Player player = m_43723_();
        if (player == null) return Direction.DOWN;
        double pitch = Math.toRadians(player.m_146909_()), yaw = Math.toRadians(player.m_146908_());
        double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
        return Direction.hostNearest(x, y, z);
    }
}
