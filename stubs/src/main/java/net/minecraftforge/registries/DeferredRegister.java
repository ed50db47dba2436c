// Stand-in for Forge 1.20.1 DeferredRegister: collects suppliers and registers them when the MOD bus fires its registry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Unlike Forge, which matches the RegisterEvent by registry key and then refreshes each handle
 * from the registry, this stub matches the registry object itself and binds each handle straight
 * to the value its supplier returned.
 */
public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Map<String, RegistryObject<T>> byName = new LinkedHashMap<>();
    private boolean registered, fired;

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>((Registry<B>) registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (fired) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        if (byName.containsKey(name)) throw new IllegalArgumentException("Duplicate registration " + name);
        RegistryObject<T> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(ro, sup);
        byName.put(name, ro);
        return (RegistryObject<I>) ro;
    }

    public void register(IEventBus bus) {
        if (registered) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        registered = true;
        bus.register(new Object() {
            @SubscribeEvent
            public void onRegister(RegisterEvent event) {
                if (event.getRegistry() != registry) return;
                fired = true;
                for (var e : byName.entrySet()) {
                    RegistryObject<T> ro = e.getValue();
                    ro.bind(event.register(registry, new ResourceLocation(modid, e.getKey()), entries.get(ro)));
                }
            }
        });
    }
}
