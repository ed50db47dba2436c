// Stand-in for Minecraft 1.20.1 Component: a chat/text component (plain text only here).
package net.minecraft.network.chat;

public interface Component {
    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** getString: the plain text. */
    default String getString() { return toString(); }
}
