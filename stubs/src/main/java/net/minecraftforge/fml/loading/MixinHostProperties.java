// Stand-in for Forge 1.20.1 mixin launch (MixinHostProperties): Mixin's global property store, a plain map.
package net.minecraftforge.fml.loading;

import java.util.HashMap;
import java.util.Map;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class MixinHostProperties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> values = new HashMap<>();

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }

    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }

    @Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T def) { return values.containsKey(key) ? (T) values.get(key) : def; }

    @Override public String getPropertyString(IPropertyKey key, String def) { Object v = values.get(key); return v == null ? def : v.toString(); }
}
