// Stand-in for Minecraft 1.20.1 EntityRenderDispatcher: one renderer per entity type, and rendering an entity into a buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** Host: builds every registered provider's renderer, as vanilla does on resource reload. */
    public EntityRenderDispatcher(EntityModelSet modelSet, Map<EntityType<?>, ? extends EntityRendererProvider<?>> providers) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(modelSet);
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // Plain map lookup; vanilla picks a player's renderer by skin model, outside this map.
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    /** Host: renders the entity (camera at its feet) with the light at its position, then ends the frame's batches as the
     *  level renderer does; false if its type has no renderer. */
    public <T extends Entity> boolean hostRender(T entity, float partialTick, MultiBufferSource buffer) {
        EntityRenderer<? super T> renderer = m_114382_(entity);
        if (renderer == null) return false;
        int light = LevelRenderer.m_109541_(entity.m_9236_(), entity.m_20183_());
        float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
        renderer.m_7392_(entity, yaw, partialTick, new PoseStack(), buffer, light);
        if (buffer instanceof MultiBufferSource.BufferSource source) source.m_109911_();
        return true;
    }
}
