// Stand-in for Minecraft 1.20.1 Holder: a registered value with its id, so tag membership can be asked of it.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** is: whether the tag holds this value's id */
    boolean m_203656_(TagKey<T> tag);

    /** A value registered (or known) under an id; host hook: new Holder.Reference<>(id, value). */
    final class Reference<T> implements Holder<T> {
        private final ResourceLocation id;
        private final T value;

        public Reference(ResourceLocation id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return tag.hostValues().contains(id);
        }

        @Override
        public String toString() {
            return "Reference{" + id + "=" + value + "}";
        }
    }
}
