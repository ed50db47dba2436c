// Stand-in for Minecraft 1.20.1 MutableComponent: a text component holding a literal string; toString() gives the text.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    @Override public String toString() { return text; }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.text.equals(text); }
    @Override public int hashCode() { return text.hashCode(); }
}
