// Stand-in for Minecraft 1.20.1 BlockRenderDispatcher: draws a single block as a unit cube textured after the block.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelPart cube = new ModelPart(List.of(new ModelPart.Cube(0, 0, 0, 0, 0, 16, 16, 16, 0, 0, 0, false, 64, 32)), Map.of());

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.m_60734_());
        // Air (and anything unregistered) has no model to draw.
        if (id == null || id.m_135815_().equals("air")) return;
        ResourceLocation texture = new ResourceLocation(id.m_135827_(), "textures/block/" + id.m_135815_() + ".png");
        cube.m_104301_(poseStack, buffer.m_6299_(RenderType.hostBlock(texture)), packedLight, packedOverlay);
    }
}
