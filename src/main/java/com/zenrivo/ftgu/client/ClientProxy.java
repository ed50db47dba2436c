/*
 * Client-side proxy that adds client event handling to the common init and implements sound
 * playback and screen shake with client-only state.
 */
package com.zenrivo.ftgu.client;

import com.zenrivo.ftgu.client.events.ClientEvents;
import com.zenrivo.ftgu.client.screen.ScreenShakeEvent;
import com.zenrivo.ftgu.server.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {
    @Override
    public void init() {
        super.init();
        // Registering an instance subscribes ClientEvents' non-static tick and camera handlers to
        // the Forge bus.
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }

    @Override
    public void playClientSoundEvent(SoundEvent soundEvent, SoundSource source, float volume, float pitch, long seed) {
        // Does nothing while f_91074_ is null; otherwise the sound is bound to that entity.
        if (Minecraft.m_91087_().f_91074_ != null) {
            Minecraft.m_91087_().m_91106_().m_120367_(new EntityBoundSoundInstance(soundEvent, source, volume, pitch, Minecraft.m_91087_().f_91074_, seed));
        }
    }

    @Override
    public void screenShake(ScreenShakeEvent event) {
        // Queued shakes are advanced and expired by ClientEvents.clientTick.
        ClientEvents.SCREEN_SHAKE_EVENTS.add(event);
    }
}
