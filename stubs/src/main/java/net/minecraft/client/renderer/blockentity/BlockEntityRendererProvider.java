// Stand-in for Minecraft 1.20.1 BlockEntityRendererProvider: the context block entity renderers are made from.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;

public interface BlockEntityRendererProvider {
    /**
     * Holds only the model set; vanilla's context also carries the block entity and block
     * dispatchers, item renderer and font.
     */
    class Context {
        private final EntityModelSet modelSet;

        public Context(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        public EntityModelSet getModelSet() {
            return this.modelSet;
        }
    }
}
