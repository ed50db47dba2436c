// Stand-in for Forge 1.20.1 RegisterEvent: fired on the MOD bus once per registry, in load order; deferred registers add their entries.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public Registry<?> getRegistry() {
        return registry;
    }

    /**
     * Returns the built value, unlike Forge's register, which returns nothing.
     */
    @SuppressWarnings("unchecked")
    public <T> T register(Registry<T> target, ResourceLocation id, Supplier<? extends T> supplier) {
        if (target != registry) return null;
        T value = supplier.get();
        ((Registry<T>) registry).register(id, value);
        return value;
    }
}
