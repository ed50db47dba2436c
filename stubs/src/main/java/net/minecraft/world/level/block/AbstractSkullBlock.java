// Stand-in for Minecraft 1.20.1 AbstractSkullBlock: a mob or player head (floor or wall), carrying a SkullBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft's, this has no ticker for animated heads and cannot be worn in the head slot.
 */
public abstract class AbstractSkullBlock extends Block implements EntityBlock {
    private final SkullBlock.Type type;

    public AbstractSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SkullBlockEntity(pos, state);
    }

    /** getType */
    public SkullBlock.Type m_48754_() { return type; }
}
