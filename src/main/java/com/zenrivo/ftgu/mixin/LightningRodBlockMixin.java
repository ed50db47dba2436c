/*
 * When a lightning rod is struck, nearby beheading spores are pushed to full age. After vanilla
 * handling, the code scans every block within a sphere of radius 5 around the rod. Each
 * BeheadingSporesBlock below its top age gets level event 1505 and has AGE set to m_7419_().
 */
package com.zenrivo.ftgu.mixin;

import com.zenrivo.ftgu.server.block.BeheadingSporesBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LightningRodBlock;
import net.minecraft.world.level.block.RodBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightningRodBlock.class)
public abstract class LightningRodBlockMixin extends RodBlock implements SimpleWaterloggedBlock {

    public LightningRodBlockMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Inject(at = @At(value = "TAIL"), method = "onLightningStrike")
    private void FTGU$onLightningStrike(BlockState state, Level level, BlockPos pos, CallbackInfo ci) {

        // The loops cover an 11 by 11 by 11 cube (1331 positions) trimmed to the sphere. For
        // example, offset (3,4,0) gives 25 and is kept, while (3,4,1) gives 26 and is skipped.
        int checkRadius = 5;
        // One mutable cursor is reused for the whole scan. sporePos comes from m_7949_ rather than
        // the cursor itself, which moves on the next step.
        BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();
        for (int i = -checkRadius; i <= checkRadius; i++) {
            for (int j = -checkRadius; j <= checkRadius; j++) {
                for (int k = -checkRadius; k <= checkRadius; k++) {
                    double distSq = i * i + j * j + k * k;
                    if (distSq > (checkRadius * checkRadius)) continue;

                    mpos.m_122178_(
                            pos.m_123341_() + i,
                            pos.m_123342_() + j,
                            pos.m_123343_() + k
                    );

                    BlockState nearbyState = level.m_8055_(mpos);
                    if (nearbyState.m_60734_() instanceof BeheadingSporesBlock block) {
                        // Spores already at m_7419_ are left alone, so a repeat strike fires no
                        // event for them.
                        if (block.m_52305_(nearbyState) < block.m_7419_()) {
                            BlockPos sporePos = mpos.m_7949_();
                            level.m_46796_(1505, sporePos, 0);
                            level.m_7731_(sporePos, nearbyState.m_61124_(BeheadingSporesBlock.AGE, block.m_7419_()), 3);
                        }
                    }
                }
            }
        }
    }
}
