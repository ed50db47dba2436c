// Stand-in for Forge 1.20.1 RegisterGuiOverlaysEvent: collects HUD overlays by id in drawing order, bottom first (MOD bus, client).
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final Map<ResourceLocation, IGuiOverlay> overlays;
    private final String namespace;

    /** Host constructor: overlays is the ordered overlay list; ids are made in the given mod namespace. */
    public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, String namespace) {
        this.overlays = overlays;
        this.namespace = namespace;
    }

    public void registerBelowAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(namespace, id);
        if (overlays.containsKey(key)) throw new IllegalStateException("Overlay already registered: " + key);
        Map<ResourceLocation, IGuiOverlay> rest = new LinkedHashMap<>(overlays);
        overlays.clear();
        overlays.put(key, overlay);
        overlays.putAll(rest);
    }
}
