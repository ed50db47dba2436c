/*
 * All three methods have empty bodies, so calling init, playClientSoundEvent or screenShake on
 * this class does nothing unless a subclass overrides them.
 */
package com.zenrivo.ftgu.server;

import com.zenrivo.ftgu.client.screen.ScreenShakeEvent;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class CommonProxy {

    public void init() {
    }

    public void playClientSoundEvent(SoundEvent soundEvent, SoundSource source, float volume, float pitch, long seed) {
    }

    public void screenShake(ScreenShakeEvent event) {
    }

}
