// Stand-in for Minecraft 1.20.1 Minecraft: the client singleton holding the level, the local player, options, particles and sounds.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.HostLoader;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Entity f_91075_;
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final SoundManager soundManager = new SoundManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private float partialTick;

    public static Minecraft m_91087_() { return INSTANCE; }

    public SoundManager m_91106_() { return soundManager; }

    public RenderBuffers m_91269_() { return renderBuffers; }

    public Entity m_91288_() { return f_91075_; }

    public EntityModelSet m_167973_() { return HostLoader.modelSet(); }

    /** Forge: how far the current frame is between the last tick and the next. */
    public float getPartialTick() { return partialTick; }

    /** Host hook: the partial tick of the frame being drawn. */
    public void hostSetPartialTick(float partialTick) { this.partialTick = partialTick; }
}
