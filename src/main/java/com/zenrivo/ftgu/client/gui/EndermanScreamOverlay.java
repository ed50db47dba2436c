/*
 * Draws a full-screen overlay that fades in while the player keeps their gaze on an enderman and
 * fades out when they look away. On each render call it asks isLookingAtEnderman, which casts a
 * 64-block ray from the player's eyes. It then moves the shared alpha field up or down. Once alpha
 * passes a small floor, it draws three layers: an animated frame, a vignette and, outside the
 * dimension tested for isInEnd, a jittered eyes texture, each with its own power of alpha.
 */
package com.zenrivo.ftgu.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zenrivo.ftgu.FromTheGroundUp;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class EndermanScreamOverlay implements IGuiOverlay {
    /**
     * Shared instance; alpha is instance state, so the fade carries across frames only while this
     * one object does the rendering.
     */
    public static final EndermanScreamOverlay INSTANCE = new EndermanScreamOverlay();

    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("ftgu", "textures/gui/overlay/enderman_scream_0.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("ftgu", "textures/gui/overlay/enderman_scream_1.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("ftgu", "textures/gui/overlay/enderman_scream_2.png");
    private static final ResourceLocation TEXTURE_VIGNETTE = new ResourceLocation("ftgu", "textures/gui/overlay/enderman_vignette.png");
    private static final ResourceLocation TEXTURE_EYES = new ResourceLocation("ftgu", "textures/gui/overlay/enderman_eyes.png");

    /**
     * Fade level from 0 to 1, changed once per render call rather than per tick, so fade speed
     * follows the frame rate: rising by 0.005 per call takes 200 calls to go from 0 to 1, and
     * falling by 0.02 takes 50.
     */
    private float alpha = 0f;
    @Override
    public void render(ForgeGui forgeGui, GuiGraphics gfx, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a loaded level and player, or while the options flag checked
        // here is set; alpha is also left unchanged in these cases.
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        boolean isInEnd = mc.f_91074_.m_9236_().m_46472_().equals(Level.f_46430_);

        // Fade in slowly while staring, fade out faster when looking away
        if (isLookingAtEnderman(partialTick)) {
            alpha = Math.min(1.0f, alpha + 0.005f);
        } else {
            alpha = Math.max(0, alpha - 0.02f);
        }

        // Below this floor the layers would be nearly invisible, so blend state is not touched;
        // alpha still keeps decaying on later calls.
        if (alpha <= 0.01f) return;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Tints every following blit with alpha; blending has to be enabled first for that alpha
        // to take effect.
        gfx.m_280246_(1f, 1f, 1f, alpha);

        
        // Counter modulo 4 gives frames 0 to 3; getTexture has no case for 3, so the fourth frame
        // falls back to TEXTURE_0.
        int frame = forgeGui.m_93079_() % 4;

        // wave is derived from the counter divided by 20, so it changes slowly; clampedWave uses
        // the counter times 10 and is clamped to between 0.8 and 1, so it varies the eyes by at
        // most a fifth.
        float wave = Mth.m_14031_(forgeGui.m_93079_() / 20f);
        float clampedWave = Mth.m_14036_(Mth.m_14031_(forgeGui.m_93079_() * 10f), 0.8f, 1f);


        gfx.m_280163_(getTexture(frame), 0, 0, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);

        // Vignette alpha is alpha squared, halved: at alpha 0.5 it is 0.125, and at full fade it
        // is 0.5.
        gfx.m_280246_(1f, 1f, 1f, alpha * alpha / 2);
        gfx.m_280163_(TEXTURE_VIGNETTE, 0, 0, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);

        // The eyes only show up once the overlay is almost fully faded in
        gfx.m_280246_(1f, 1f, 1f, clampedWave * wave * alpha * alpha * alpha * alpha * alpha * alpha / 2);

        if (!isInEnd) {
            // Shifts the pose by frame/10 on each axis (0.3 for frame 3) as a jitter; the
            // translate after the blit undoes it so later HUD drawing is not offset.
            gfx.m_280168_().m_252880_((frame / 10f), (frame / 10f), (frame / 10f));
            gfx.m_280163_(TEXTURE_EYES, 0, 0, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);
            gfx.m_280168_().m_252880_(-(frame / 10f), -(frame / 10f), -(frame / 10f));
        }




        // Restores an opaque white tint so later overlays are not drawn with this overlay's alpha.
        gfx.m_280246_(1f, 1f, 1f, 1f);


        RenderSystem.disableBlend();
    }

    /**
     * Maps a frame index to a texture; any index other than 1 or 2 yields TEXTURE_0.
     */
    public ResourceLocation getTexture(int i) {
        return switch (i) {
            case 0 -> TEXTURE_0;
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            default -> TEXTURE_0;
        };
    }

    public static boolean isLookingAtEnderman(float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;

        // Returns false when the config option is off, which makes render fade alpha out.
        if (player == null || level == null || !FromTheGroundUp.CLIENT_CONFIG.endermanStareOverlay.get()) return false;


        Vec3 start = player.m_20299_(partialTick);
        Vec3 look = player.m_20252_(partialTick);
        // end lies 64 blocks along the unit view direction from the eye position.
        Vec3 end = start.m_82549_(look.m_82490_(64.0));

        // The search box sweeps the player's bounding box along the same 64-block ray and grows it
        // by 0.5, so endermen just beside the ray are still candidates.
        AABB search = player.m_20191_().m_82369_(look.m_82490_(64.0)).m_82400_(0.5);

        // Only endermen that pass both checks on the entity count as targets; every other entity
        // in the box is skipped.
        Predicate<Entity> predicate = e -> e instanceof EnderMan enderMan && (enderMan.m_6084_() && enderMan.m_32531_());
        // 4096 is 64 squared, the maximum squared hit distance, matching the ray length.
        EntityHitResult entityHit = ProjectileUtil.m_37287_(player, start, end, search, predicate, 4096);

        // The instanceof pattern both rejects a missing hit and binds the enderman for the tests
        // below.
        if (entityHit == null || !(entityHit.m_82443_() instanceof EnderMan enderman)) return false;

        // The enderman's eyes must be almost exactly in the centre of view
        Vec3 toEyes = enderman.m_20299_(partialTick).m_82546_(start).m_82541_();
        // angle holds the cosine between two unit vectors, not an angle; 0.994 corresponds to
        // roughly 6 degrees off centre.
        double angle = look.m_82526_(toEyes);
        if (angle < 0.994) return false;

        // The ray has to hit close to eye height
        Vec3 hitLoc = entityHit.m_82450_();
        double eyeY = enderman.m_20299_(partialTick).f_82480_;
        // A hit more than 0.45 blocks above or below the enderman's eye height means the ray
        // struck it somewhere other than near the face.
        if (Math.abs(hitLoc.f_82480_ - eyeY) > 0.45) return false;

        return true;
    }
}
