// Stand-in for Minecraft 1.20.1 EndermanModel: the vanilla enderman (long humanoid; carrying and creepy poses).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class EndermanModel<T extends LivingEntity> extends EntityModel<T> {
    public boolean carrying;
    public boolean creepy;
    private final ModelPart head;
    private final ModelPart hat;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public EndermanModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.hat = root.m_171324_("hat");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartPose headPose = PartPose.m_171419_(0.0F, -13.0F, 0.0F);
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.5F)), headPose);
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), headPose);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.m_171419_(0.0F, -14.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-1.0F, -2.0F, -1.0F, 2.0F, 30.0F, 2.0F), PartPose.m_171419_(-5.0F, -12.0F, 0.0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171481_(-1.0F, -2.0F, -1.0F, 2.0F, 30.0F, 2.0F), PartPose.m_171419_(5.0F, -12.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 30.0F, 2.0F), PartPose.m_171419_(-2.0F, -5.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 30.0F, 2.0F), PartPose.m_171419_(2.0F, -5.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Unlike vanilla, where EndermanModel builds on HumanoidModel and its setupAnim first applies
     * the humanoid pose, this stub extends EntityModel directly. So entity and ageInTicks are
     * ignored, and the arms get no idle bob, attack swing or held-item pose. Only the head turn,
     * the halved and clamped limb swing, the carrying arms and the creepy head lift are applied.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg).forEach(ModelPart::m_233569_);
        float toRad = (float) Math.PI / 180F;
        this.head.f_104204_ = netHeadYaw * toRad;
        this.head.f_104203_ = headPitch * toRad;
        float swing = limbSwing * 0.6662F;
        // Vanilla halves the humanoid swing and clamps it to 0.4 rad for the long limbs.
        this.rightArm.f_104203_ = clamp((float) Math.cos(swing + Math.PI) * limbSwingAmount * 0.5F);
        this.leftArm.f_104203_ = clamp((float) Math.cos(swing) * limbSwingAmount * 0.5F);
        this.rightLeg.f_104203_ = clamp((float) Math.cos(swing) * 1.4F * limbSwingAmount * 0.5F);
        this.leftLeg.f_104203_ = clamp((float) Math.cos(swing + Math.PI) * 1.4F * limbSwingAmount * 0.5F);
        if (this.carrying) {
            this.rightArm.f_104203_ = -0.5F;
            this.leftArm.f_104203_ = -0.5F;
            this.rightArm.f_104205_ = 0.05F;
            this.leftArm.f_104205_ = -0.05F;
        }
        if (this.creepy) {
            this.head.f_104201_ -= 5.0F;
        }
        this.hat.f_104200_ = this.head.f_104200_;
        this.hat.f_104201_ = this.head.f_104201_;
        this.hat.f_104202_ = this.head.f_104202_;
        this.hat.f_104203_ = this.head.f_104203_;
        this.hat.f_104204_ = this.head.f_104204_;
        this.hat.f_104205_ = this.head.f_104205_;
    }

    private static float clamp(float rot) {
        return Math.max(-0.4F, Math.min(0.4F, rot));
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        for (ModelPart part : List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg)) {
            part.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        }
    }
}
