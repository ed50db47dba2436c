// Stand-in for Minecraft 1.20.1 DefaultAttributes: the attribute supplier of each living entity type (vanilla and mod ones).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.loading.HostLoader;

public class DefaultAttributes {
    // The vanilla table (filled by EntityType's static init); mod types come from EntityAttributeCreationEvent (HostLoader).
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    /** getSupplier: the type's supplier; a type without one is an error, as in vanilla. */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) s = HostLoader.attributes(type);
        if (s == null) throw new IllegalStateException("No attributes for " + type + " (register them in EntityAttributeCreationEvent)");
        return s;
    }

    /** Host: the vanilla table, for EntityType to fill. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> hostMap() { return SUPPLIERS; }
}
