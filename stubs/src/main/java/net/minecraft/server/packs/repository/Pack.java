// Stand-in for Minecraft 1.20.1 Pack: an available pack with its title, position and the metadata read from its pack.mcmeta.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Pack {
    private static final Logger LOGGER = LoggerFactory.getLogger(Pack.class);
    private final String id;
    private final Component title;
    private final boolean required;
    private final ResourcesSupplier resources;
    private final PackType type;
    private final Position position;
    private final PackSource source;
    private final String description;
    private final int packFormat;

    private Pack(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source, String description, int packFormat) {
        this.id = id;
        this.title = title;
        this.required = required;
        this.resources = resources;
        this.type = type;
        this.position = position;
        this.source = source;
        this.description = description;
        this.packFormat = packFormat;
    }

    /** readMetaAndCreate: reads the "pack" section of pack.mcmeta; null when it is missing or broken. */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        try (PackResources pack = resources.open(id); InputStream in = pack.hostOpenRoot("pack.mcmeta")) {
            if (in == null) {
                LOGGER.warn("Missing metadata in pack {}", id);
                return null;
            }
            JsonObject meta = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
            JsonElement desc = meta.get("description");
            // A description given as a JSON text component is kept here as its raw JSON text,
            // whereas Minecraft parses it into a Component.
            String description = desc == null ? "" : desc.isJsonPrimitive() ? desc.getAsString() : desc.toString();
            return new Pack(id, title, required, resources, type, position, source, description, meta.get("pack_format").getAsInt());
        } catch (Exception e) {
            LOGGER.warn("Failed to read pack metadata of {}", id, e);
            return null;
        }
    }

    @Override
    public String toString() {
        return id + " \"" + title + "\" " + type + " " + position + (required ? " required" : "") + " source=" + source + " format=" + packFormat + " description=\"" + description + "\" resources=" + resources.open(id);
    }

    public enum Position {
        TOP, BOTTOM
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources open(String id);
    }
}
