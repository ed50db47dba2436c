// Stand-in for Minecraft 1.20.1 RenderType: a named draw state with its texture; one shared instance per name and texture.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<String, RenderType> CACHE = new HashMap<>();
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    private static synchronized RenderType of(String name, ResourceLocation texture) {
        return CACHE.computeIfAbsent(name + "(" + texture + ")", key -> new RenderType(name, texture));
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return of("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return of("entity_translucent", texture);
    }

    public static RenderType m_234338_(ResourceLocation texture) {
        return of("entity_translucent_emissive", texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return of("eyes", texture);
    }

    public static RenderType m_110436_(ResourceLocation texture, float uOffset, float vOffset) {
        return of("energy_swirl[" + uOffset + "," + vOffset + "]", texture);
    }

    /** Host: the block atlas draw of a block model (textures named after the block). */
    public static RenderType hostBlock(ResourceLocation texture) {
        return of("block", texture);
    }

    /** Host: the item atlas draw of an item sprite (textures named after the item). */
    public static RenderType hostItem(ResourceLocation texture) {
        return of("item", texture);
    }

    public String hostName() {
        return name;
    }

    public ResourceLocation hostTexture() {
        return texture;
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
