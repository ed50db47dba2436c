// Stand-in for Minecraft 1.20.1 GuiGraphics: records every blit with the colour it is drawn in.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** Host: one line a blit, "texture x y u v width height texWidth texHeight color=r,g,b,a". */
    public final List<String> blits = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private float r = 1, g = 1, b = 1, a = 1;

    public PoseStack m_280168_() { return pose; }

    public void m_280246_(float r, float g, float b, float a) {
        this.r = r; this.g = g; this.b = b; this.a = a;
    }

    /**
     * x and y are recorded untransformed, where Minecraft's blit applies the pose matrix.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits.add(texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height + " " + texWidth + " " + texHeight
                + " color=" + r + "," + g + "," + b + "," + a);
    }
}
