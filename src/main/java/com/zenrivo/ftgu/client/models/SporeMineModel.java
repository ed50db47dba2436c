package com.zenrivo.ftgu.client.models;

import com.zenrivo.ftgu.server.entity.subentities.SporeMineEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Model for SporeMineEntity: a flat mine, 16 px wide and 5 px high with a small core on top, close
 * to the entity's 1.2 x 0.4 box. The constructor looks up "all" and "core" by the names given in
 * createBodyLayer.
 */
public class SporeMineModel<T extends SporeMineEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart all;
    private final ModelPart core;

    /**
     * The root must hold a child "all" that holds "core", as built in createBodyLayer, or the
     * lookups fail.
     */
    public SporeMineModel(ModelPart root) {
        this.root = root;
        this.all = root.m_171324_("all");
        this.core = all.m_171324_("core");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // SporeMineRenderer draws the model without the living-entity flip, so y points up: the
        // pivot is on the ground (y 0) and the shell sits on it.
        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, 0.0F, -8.0F, 16.0F, 5.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The core pokes 2 px out of the top of the shell.
        all.m_171599_("core", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 5.0F, 0.0F));

        // The 64 x 32 sheet fits both boxes: the 16 x 5 x 16 shell unfolds to 64 x 21 from (0, 0),
        // and the 6 x 2 x 6 core to 24 x 8 from (0, 21), ending at row 29.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset first, because the pulse below is set from the layer pose every frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // The mine grows in over its first ten ticks (tick 5 gives 0.5) and then holds at full size.
        float grow = Math.min(entity.f_19797_ * 0.1F, 1.0F);
        // Scaling is about the pivot at y 0, so the shell grows upward from the ground. The core
        // is a child, so it grows with it.
        this.all.f_233553_ = grow;
        this.all.f_233554_ = grow;
        this.all.f_233555_ = grow;

        // The core breathes: its height swings between 0.8 and 1.2 about every 31 ticks.
        this.core.f_233554_ = 1.0F + 0.2F * (float) Math.sin(ageInTicks * 0.2F);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
