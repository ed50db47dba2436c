// Stand-in for Minecraft 1.20.1 Options: the client options the mod reads.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    private final OptionInstance<Double> screenEffectScale = new OptionInstance<>(1.0D);

    public OptionInstance<Double> m_231924_() { return screenEffectScale; }
}
