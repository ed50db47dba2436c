// Stand-in for Minecraft 1.20.1 Block: a block type with its state definition, placement, drops (from data/<ns>/loot_tables/blocks) and item.
package net.minecraft.world.level.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft, drops come from a small loot-table JSON reader on the class path, with no
 * tool, explosion or luck input.
 */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** box: a shape from pixel coordinates (0-16). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0));
    }

    /** createBlockStateDefinition: adds the block's properties. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { this.defaultState = state; }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** getStateForPlacement; null means it cannot be placed */
    public BlockState m_5573_(BlockPlaceContext context) { return this.m_49966_(); }

    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    /** getCloneItemStack */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    /** animateTick (client display tick) */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /** asItem: the block's item, AIR when it has none. */
    @Override
    public Item m_5456_() { return Item.m_41439_(this); }

    /** getDrops: from the block's loot table; a block without a table drops its own item (if any). */
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        Block block = state.m_60734_();
        if (block.hostNoLootTable()) return new ArrayList<>();
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) return new ArrayList<>();
        List<ItemStack> drops = hostLoot(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()), state, level.f_46441_);
        if (drops != null) return drops;
        // A block whose table is missing drops its own item here; Minecraft drops nothing for it.
        List<ItemStack> own = new ArrayList<>();
        if (block.m_5456_() != Items.f_41852_) own.add(new ItemStack(block));
        return own;
    }

    /** dropResources: spawns the block's drops at pos (server only). */
    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            for (ItemStack stack : m_49869_(state, serverLevel, pos, null)) m_49840_(level, pos, stack);
        }
    }

    /** popResource: an item entity with the stack, near the block's centre. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Minecraft also returns early when the doTileDrops game rule is off; this stub has no
        // such check.
        if (level.m_5776_() || stack.m_41619_()) return;
        RandomSource r = level.f_46441_;
        double x = pos.m_123341_() + 0.5 + (r.m_188500_() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.5 + (r.m_188500_() - 0.5) * 0.5 - 0.125;
        double z = pos.m_123343_() + 0.5 + (r.m_188500_() - 0.5) * 0.5;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32010_(10);
        level.m_7967_(item);
    }

    /**
     * Host hook: rolls the loot table data/<ns>/loot_tables/<path>.json from the class path (e.g. "ftgu:entities/charged_creeper");
     * null when there is no such table. Reads pools with rolls, item entries (weight), block_state_property and random_chance
     * conditions, and set_count. state may be null (non-block tables).
     */
    public static List<ItemStack> hostLoot(ResourceLocation table, BlockState state, RandomSource random) {
        String res = "data/" + table.m_135827_() + "/loot_tables/" + table.m_135815_() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ClassLoader.getSystemClassLoader();
        JsonObject root;
        try (InputStream in = cl.getResourceAsStream(res)) {
            if (in == null) return null;
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                root = new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read loot table " + res, e);
        }
        List<ItemStack> out = new ArrayList<>();
        if (!root.has("pools")) return out;
        for (JsonElement pe : root.getAsJsonArray("pools")) {
            JsonObject pool = pe.getAsJsonObject();
            if (!conditionsPass(pool, state, random)) continue;
            int rolls = number(pool.get("rolls"), random, 1);
            List<JsonObject> entries = new ArrayList<>();
            int totalWeight = 0;
            for (JsonElement ee : pool.getAsJsonArray("entries")) {
                JsonObject e = ee.getAsJsonObject();
                entries.add(e);
                totalWeight += e.has("weight") ? e.get("weight").getAsInt() : 1;
            }
            for (int i = 0; i < rolls && totalWeight > 0; i++) {
                // Minecraft leaves out entries whose conditions fail before weighing the rest, and
                // adjusts weights by quality and luck; here the pick comes first, so a picked
                // entry that fails its conditions gives nothing for that roll.
                int pick = random.m_188503_(totalWeight);
                for (JsonObject e : entries) {
                    pick -= e.has("weight") ? e.get("weight").getAsInt() : 1;
                    if (pick >= 0) continue;
                    String type = e.has("type") ? e.get("type").getAsString() : "";
                    if (type.endsWith("item") && conditionsPass(e, state, random)) {
                        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(e.get("name").getAsString()));
                        if (item == null) throw new IllegalStateException("Unknown item " + e.get("name") + " in loot table " + table);
                        int count = 1;
                        if (e.has("functions")) {
                            for (JsonElement fe : e.getAsJsonArray("functions")) {
                                JsonObject f = fe.getAsJsonObject();
                                // Other item functions, such as explosion decay or bonus counts,
                                // are skipped here, unlike Minecraft.
                                if (f.get("function").getAsString().endsWith("set_count")) count = number(f.get("count"), random, 1);
                            }
                        }
                        if (count > 0) out.add(new ItemStack(item, count));
                    }
                    break;
                }
            }
        }
        return out;
    }

    private static boolean conditionsPass(JsonObject o, BlockState state, RandomSource random) {
        if (!o.has("conditions")) return true;
        for (JsonElement ce : o.getAsJsonArray("conditions")) {
            JsonObject c = ce.getAsJsonObject();
            String kind = c.get("condition").getAsString();
            if (kind.endsWith("random_chance")) {
                if (random.m_188501_() >= c.get("chance").getAsFloat()) return false;
            } else if (kind.endsWith("block_state_property")) {
                if (state == null) return false;
                if (c.has("block") && !new ResourceLocation(c.get("block").getAsString()).equals(BuiltInRegistries.BLOCK.getKey(state.m_60734_()))) return false;
                if (c.has("properties")) {
                    for (Map.Entry<String, JsonElement> p : c.getAsJsonObject("properties").entrySet()) {
                        Property<?> property = state.m_60734_().m_49965_().m_61081_(p.getKey());
                        if (property == null || !valueName(state, property).equals(p.getValue().getAsString())) return false;
                    }
                }
            } else {
                // Minecraft evaluates many more conditions, such as tool matches; here they throw.
                throw new IllegalStateException("Unsupported loot condition " + kind);
            }
        }
        return true;
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
        return property.m_6940_(state.m_61143_(property));
    }

    private static int number(JsonElement e, RandomSource random, int fallback) {
        if (e == null) return fallback;
        if (e.isJsonPrimitive()) return (int) Math.floor(e.getAsFloat());
        JsonObject o = e.getAsJsonObject();
        if (o.has("min") && o.has("max")) {
            float min = o.get("min").getAsFloat(), max = o.get("max").getAsFloat();
            // Minecraft picks a uniform whole number from min to max inclusive; rounding gives the
            // ends half weight: with min 1 and max 3, a random float below 0.25 gives 1 and one
            // from 0.75 gives 3.
            return Math.round(min + random.m_188501_() * (max - min));
        }
        return o.has("value") ? (int) Math.floor(o.get("value").getAsFloat()) : fallback;
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
