// Stand-in for Minecraft 1.20.1 BlockState: one state of a block; parsed from and printed as "<id>[prop=value,...]".
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** Host hook: parses "id" or "id[prop=value,...]" (namespace minecraft when absent); unknown names throw IllegalArgumentException. */
    public static BlockState hostParse(String text) {
        String s = text.trim();
        int open = s.indexOf('[');
        String id = open < 0 ? s : s.substring(0, open);
        Block block = BuiltInRegistries.BLOCK.get(new ResourceLocation(id));
        // In Minecraft, BuiltInRegistries.BLOCK is a defaulted registry that gives air for an
        // unknown id rather than null, so there this check would never throw.
        if (block == null) throw new IllegalArgumentException("Unknown block " + id);
        BlockState state = block.m_49966_();
        if (open < 0) return state;
        if (!s.endsWith("]")) throw new IllegalArgumentException("Missing ] in " + text);
        String body = s.substring(open + 1, s.length() - 1).trim();
        if (body.isEmpty()) return state;
        for (String pair : body.split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("Expected prop=value in " + text);
            String name = pair.substring(0, eq).trim(), value = pair.substring(eq + 1).trim();
            Property<?> property = block.m_49965_().m_61081_(name);
            if (property == null) throw new IllegalArgumentException("Block " + id + " has no property " + name);
            state = with(state, property, value);
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        T v = property.m_6215_(value).orElseThrow(() -> new IllegalArgumentException("Bad value " + value + " for property " + property.m_61708_()));
        return state.m_61124_(property, v);
    }
}
