// Stand-in for Minecraft 1.20.1 CarriedBlockLayer: draws the block the vanilla enderman holds between its hands.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.state.BlockState;

public class CarriedBlockLayer extends RenderLayer<EnderMan, EndermanModel<EnderMan>> {
    private final BlockRenderDispatcher blockRenderer;

    public CarriedBlockLayer(RenderLayerParent<EnderMan, EndermanModel<EnderMan>> renderer, BlockRenderDispatcher blockRenderer) {
        super(renderer);
        this.blockRenderer = blockRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EnderMan entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        BlockState state = entity.m_32530_();
        if (state == null) return;
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.6875F, -0.75F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(45.0F));
        poseStack.m_252880_(0.25F, 0.1875F, 0.25F);
        poseStack.m_85841_(-0.5F, -0.5F, 0.5F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
        this.blockRenderer.m_110912_(state, poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
