// Stand-in for Minecraft 1.20.1 PowerableMob: a mob that can be charged (powered).
package net.minecraft.world.entity;

public interface PowerableMob {
    boolean m_7090_();
}
