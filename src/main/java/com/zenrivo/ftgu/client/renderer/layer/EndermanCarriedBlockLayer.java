/*
 * Draws the block state an EnderMan carries, placed by the body and left arm of the parent
 * EndermanRemodel. The pose stack is pushed, moved through those parts and through a fixed offset,
 * rotation and scale, and the block is drawn with BlockRenderDispatcher. The stack is then popped,
 * so none of these transforms reach later drawing.
 */
package com.zenrivo.ftgu.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.ftgu.client.models.EndermanRemodel;
import com.zenrivo.ftgu.server.entity.accessor.EnderManAccessor;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EndermanCarriedBlockLayer extends RenderLayer<EnderMan, EndermanRemodel> {
    private final BlockRenderDispatcher blockRenderer;

    public EndermanCarriedBlockLayer(RenderLayerParent renderer, BlockRenderDispatcher blockRenderer) {
        super(renderer);
        this.blockRenderer = blockRenderer;
    }

    public void m_6494_(PoseStack pose, MultiBufferSource buffer, int packedLight, EnderMan enderMan, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        BlockState blockState = enderMan.m_32530_();
        if (blockState == null) {
            return;
        }

        pose.m_85836_();
        EndermanRemodel model = m_117386_();
        // Applying the body before the arm matters: each part's transform composes onto the stack,
        // so the block follows the arm as it sits on the body.
        model.getBody().m_104299_(pose);
        model.getLeftArm().m_104299_(pose);
        pose.m_85837_(0, 3.25, 0.65);
        // Only endermen that implement EnderManAccessor and are not shattered get the extra shift;
        // shattered ones and ones without the accessor keep the base offset.
        if (enderMan instanceof EnderManAccessor accessor) if (!accessor.isShattered()) {
            pose.m_85837_(0.05, 0, -0.1);
        }
        pose.m_252781_(Axis.f_252529_.m_252977_(20));
        pose.m_252781_(Axis.f_252436_.m_252977_(45));
        // The two negative factors mirror x and y, but the product of the signs stays positive, so
        // face winding is unchanged; the size becomes 0.55 on each axis.
        pose.m_85841_(-0.55F, -0.55F, 0.55F);
        pose.m_252781_(Axis.f_252436_.m_252977_(90));
        this.blockRenderer.m_110912_(blockState, pose, buffer, packedLight, OverlayTexture.f_118083_);
        pose.m_85849_();
    }
}
