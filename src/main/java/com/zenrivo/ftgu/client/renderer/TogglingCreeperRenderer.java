/*
 * Chooses between two creeper renderers by reading a client config flag on every call, then
 * forwards m_7392_ and m_5478_ unchanged to the selected one. Both delegates are built up front
 * from the same context, so flipping the flag switches models at the next call.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.ftgu.FromTheGroundUp;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

/**
 * Creeper dispatcher — picks the remodel or the vanilla renderer from the client config.
 */
public class TogglingCreeperRenderer extends EntityRenderer<Creeper> {
    private final CreeperRenderer vanilla;
    private final CreeperRerenderer remodel;

    public TogglingCreeperRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.vanilla = new CreeperRenderer(ctx);
        this.remodel = new CreeperRerenderer(ctx);
        // This value is fixed from the flag at construction time (0.7 on, 0.5 off), so it does not
        // follow later config changes.
        this.f_114477_ = enabled() ? 0.7F : 0.5F;
    }

    /**
     * The flag is read afresh on each call rather than cached.
     */
    private static boolean enabled() {
        return FromTheGroundUp.CLIENT_CONFIG.creeperRemodel.get();
    }

    @Override
    public void m_7392_(Creeper creeper, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
        if (enabled()) remodel.m_7392_(creeper, yaw, pt, ps, buf, light);
        else vanilla.m_7392_(creeper, yaw, pt, ps, buf, light);
    }

    @Override
    public ResourceLocation m_5478_(Creeper creeper) {
        return enabled() ? remodel.m_5478_(creeper) : vanilla.m_5478_(creeper);
    }
}
