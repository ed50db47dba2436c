// Stand-in for Minecraft 1.20.1 EntityRendererProvider: makes an entity renderer from the shared context (models, block renderer).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityModelSet modelSet;
        private final BlockRenderDispatcher blockRenderDispatcher;

        public Context(EntityModelSet modelSet) {
            this.modelSet = modelSet;
            // Makes its own block renderer; the vanilla context is given a shared one along with
            // the item renderer and font.
            this.blockRenderDispatcher = new BlockRenderDispatcher();
        }

        public EntityModelSet m_174027_() {
            return this.modelSet;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) {
            return this.modelSet.m_171103_(layer);
        }

        public BlockRenderDispatcher m_234597_() {
            return this.blockRenderDispatcher;
        }
    }
}
