/*
 * Chooses between two enderman renderers by reading a client config flag on every call, then
 * forwards m_7392_ and m_5478_ unchanged to the selected one. Both delegates exist from
 * construction, so either can be used the moment the flag changes.
 */
package com.zenrivo.ftgu.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.ftgu.FromTheGroundUp;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;

/**
 * Enderman dispatcher — picks the remodel or the vanilla renderer from the client config.
 */
public class TogglingEndermanRenderer extends EntityRenderer<EnderMan> {
    private final EndermanRenderer vanilla;
    private final EndermanRerenderer remodel;

    public TogglingEndermanRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.vanilla = new EndermanRenderer(ctx);
        this.remodel = new EndermanRerenderer(ctx);
        // The flag is read only once here: 0.0 when the remodel is on, 0.5 otherwise.
        this.f_114477_ = enabled() ? 0.0F : 0.5F;
    }

    private static boolean enabled() {
        return FromTheGroundUp.CLIENT_CONFIG.endermanRemodel.get();
    }

    @Override
    public void m_7392_(EnderMan enderMan, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
        if (enabled()) remodel.m_7392_(enderMan, yaw, pt, ps, buf, light);
        else vanilla.m_7392_(enderMan, yaw, pt, ps, buf, light);
    }

    @Override
    public ResourceLocation m_5478_(EnderMan e) {
        // Both calls use the same flag lookup as m_7392_.
        return enabled() ? remodel.m_5478_(e) : vanilla.m_5478_(e);
    }
}
