// Stand-in for Minecraft 1.20.1 SkullBlockRenderer: draws a skull block's head model, facing its rotation or wall.
package net.minecraft.client.renderer.blockentity;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SkullBlockRenderer {
    private static final Map<SkullBlock.Type, ResourceLocation> SKIN_BY_TYPE = new HashMap<>();
    static {
        SKIN_BY_TYPE.put(SkullBlock.Types.SKELETON, new ResourceLocation("minecraft", "textures/entity/skeleton/skeleton.png"));
        SKIN_BY_TYPE.put(SkullBlock.Types.WITHER_SKELETON, new ResourceLocation("minecraft", "textures/entity/skeleton/wither_skeleton.png"));
        SKIN_BY_TYPE.put(SkullBlock.Types.ZOMBIE, new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png"));
        SKIN_BY_TYPE.put(SkullBlock.Types.CREEPER, new ResourceLocation("minecraft", "textures/entity/creeper/creeper.png"));
        SKIN_BY_TYPE.put(SkullBlock.Types.PLAYER, new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png"));
    }
    /**
     * Holds only five head types; vanilla also builds dragon and piglin head models, so here
     * m_6922_ draws nothing for those heads.
     */
    private final Map<SkullBlock.Type, SkullModelBase> modelByType = new HashMap<>();

    public SkullBlockRenderer(BlockEntityRendererProvider.Context context) {
        EntityModelSet models = context.getModelSet();
        modelByType.put(SkullBlock.Types.SKELETON, new SkullModel(models.m_171103_(ModelLayers.SKELETON_SKULL)));
        modelByType.put(SkullBlock.Types.WITHER_SKELETON, new SkullModel(models.m_171103_(ModelLayers.WITHER_SKELETON_SKULL)));
        modelByType.put(SkullBlock.Types.PLAYER, new SkullModel(models.m_171103_(ModelLayers.PLAYER_HEAD)));
        modelByType.put(SkullBlock.Types.ZOMBIE, new SkullModel(models.m_171103_(ModelLayers.ZOMBIE_HEAD)));
        modelByType.put(SkullBlock.Types.CREEPER, new SkullModel(models.m_171103_(ModelLayers.CREEPER_HEAD)));
    }

    public void m_6922_(SkullBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.m_58900_();
        boolean wall = state.m_60734_() instanceof WallSkullBlock;
        Direction direction = wall ? state.m_61143_(WallSkullBlock.f_58097_) : null;
        float yRot;
        if (direction != null) {
            // Faces away from the wall: the yaw of the opposite direction.
            yRot = (float) Math.toDegrees(Math.atan2(direction.m_122429_(), -direction.m_122431_()));
            if (yRot < 0.0F) yRot += 360.0F;
        } else {
            yRot = state.m_61143_(SkullBlock.f_56314_) * 22.5F;
        }
        SkullBlock.Type type = ((AbstractSkullBlock) state.m_60734_()).m_48754_();
        SkullModelBase model = this.modelByType.get(type);
        if (model == null) return;
        RenderType renderType = m_112523_(type, blockEntity.m_59779_());
        // The mouth animation is fixed at 0; vanilla passes the block entity's animation, which
        // opens the dragon and piglin mouths.
        m_173663_(direction, yRot, 0.0F, poseStack, buffer, packedLight, model, renderType);
    }

    public static void m_173663_(Direction direction, float yRot, float mouthAnimation, PoseStack poseStack, MultiBufferSource buffer, int packedLight, SkullModelBase model, RenderType renderType) {
        poseStack.m_85836_();
        if (direction == null) {
            poseStack.m_252880_(0.5F, 0.0F, 0.5F);
        } else {
            poseStack.m_252880_(0.5F - direction.m_122429_() * 0.25F, 0.25F, 0.5F - direction.m_122431_() * 0.25F);
        }
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        VertexConsumer consumer = buffer.m_6299_(renderType);
        model.m_6251_(mouthAnimation, yRot, 0.0F);
        model.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    /**
     * A type with no texture falls back to the player texture here; vanilla looks the type up with
     * no fallback.
     */
    public static RenderType m_112523_(SkullBlock.Type type, GameProfile profile) {
        // The host has no skin service, so a player head with an owner still draws the default skin.
        return RenderType.m_110458_(SKIN_BY_TYPE.getOrDefault(type, SKIN_BY_TYPE.get(SkullBlock.Types.PLAYER)));
    }
}
