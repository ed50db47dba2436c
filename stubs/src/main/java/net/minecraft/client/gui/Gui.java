// Stand-in for Minecraft 1.20.1 Gui: the in-game HUD, counting its ticks.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    protected final Minecraft minecraft;
    private int tickCount;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Host hook: one client tick of the HUD. */
    public void hostTick() { tickCount++; }

    public int m_93079_() { return tickCount; }
}
