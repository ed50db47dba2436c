/*
 * Defines and animates the part tree drawn for SporeBrambleEntity. createBodyLayer builds a root
 * holding an "all" part, which carries two crossed flat panels and a "head" child. The constructor
 * fetches those parts from the baked root by the same strings, so a renamed part must be renamed
 * in both places. m_6973_ then rewrites the parts' fields from the entity on each call.
 */
package com.zenrivo.ftgu.client.models;

import com.zenrivo.ftgu.server.entity.subentities.SporeBrambleEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class SporeBrambleModel<T extends SporeBrambleEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart all;
    private final ModelPart head;

    public SporeBrambleModel(ModelPart root) {
        this.root = root;
        this.all = root.m_171324_("all");
        // head is fetched from under all, not from root, because createBodyLayer attaches it as a
        // child of all.
        this.head = all.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // cube_r1 and cube_r2 use the same texture offset and the same box with one zero extent.
        // They differ only in the sign of the 0.7854 turn (about π/4), so the two flat panels
        // cross at right angles.
        all.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-8.0F, -5.0F, 0.0F, 16.0F, 21.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -16.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

        all.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-8.0F, -5.0F, 0.0F, 16.0F, 21.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -16.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

        all.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(-14, 11).m_171488_(-7.0F, -1.5F, -7.0F, 14.0F, 0.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -20.0F, 0.0F, 1.0908F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 48, 48);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        float pi = (float) Math.PI;
        float degToRad = pi / 180f;

        all.f_104201_ = -1;

        head.f_104203_ = pi / 2 - 0.3f;
        // Converts the entity's f_19859_ from degrees to radians, flips its sign and subtracts pi.
        // For f_19859_ = 90 this gives -pi/2 - pi, about -4.712.
        head.f_104204_ = entity.f_19859_ * -degToRad - pi;

        // All three fields grow with f_19797_ at 0.1 per unit and stop at 1: 0 gives 0, 5 gives
        // 0.5, and 10 or more gives 1. The middle field is negated, so it runs from 0 down to -1
        // instead.
        this.all.f_233553_ = Math.min(entity.f_19797_ * 0.1F, 1.0F);
        this.all.f_233554_ = -Math.min(entity.f_19797_ * 0.1F, 1.0F);
        this.all.f_233555_ = Math.min(entity.f_19797_ * 0.1F, 1.0F);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
