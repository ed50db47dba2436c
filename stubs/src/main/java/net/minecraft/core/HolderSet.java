// Stand-in for Minecraft 1.20.1 HolderSet: a set of holders, e.g. the registered values of a tag.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> {
    /** getRandomElement */
    Optional<Holder<T>> m_213653_(RandomSource random);

    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents;

        Named(TagKey<T> key, List<Holder<T>> contents) {
            this.key = key;
            this.contents = List.copyOf(contents);
        }

        @Override
        public Optional<Holder<T>> m_213653_(RandomSource random) {
            return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(random.m_188503_(contents.size())));
        }

        @Override
        public String toString() {
            return "Named(" + key + ")" + contents;
        }
    }
}
