/*
 * Defines and animates the part tree for SporeRocketEntity. A single "all" part carries its own
 * boxes plus a cube_r1 child. The constructor looks that part up by the name createBodyLayer gives
 * it, and m_6973_ turns and grows it from the entity's fields on every call.
 */
package com.zenrivo.ftgu.client.models;

import com.zenrivo.ftgu.server.entity.subentities.SporeRocketEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class SporeRocketModel<T extends SporeRocketEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart all;

    public SporeRocketModel(ModelPart root) {
        this.root = root;
        this.all = root.m_171324_("all");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -14.5F, -4.0F, 8.0F, 23.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 0).m_171488_(-8.0F, -14.5F, 0.0F, 16.0F, 32.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.5F, 0.0F));

        // The 1.5708 turn (about π/2) sets this flat box square to the flat box declared on all,
        // which uses the same texture offset (32, 0).
        all.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-8.0F, -27.0F, 0.0F, 16.0F, 32.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 12.5F, 0.0F, 0.0F, 1.5708F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float pi = (float) Math.PI;
        float degToRad = pi / 180f;

        all.f_104201_ = 0.5f;

        // Both angles convert entity degrees to radians and add a fixed offset. For f_19860_ = 0
        // and f_19859_ = 90 they give pi/2 and 3pi/2.
        all.f_104203_ = entity.f_19860_*degToRad+pi/2;
        all.f_104204_ = entity.f_19859_*degToRad+pi;

        // All three fields share one value, f_19797_ times 0.07 capped at 1. At 7 it is 0.49, and
        // the cap is reached just past 14.
        this.all.f_233553_ = Math.min(entity.f_19797_ * 0.07F, 1.0F);
        this.all.f_233554_ = Math.min(entity.f_19797_ * 0.07F, 1.0F);
        this.all.f_233555_ = Math.min(entity.f_19797_ * 0.07F, 1.0F);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
