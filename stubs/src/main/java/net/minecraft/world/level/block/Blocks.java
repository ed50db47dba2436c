// Stand-in for Minecraft 1.20.1 Blocks: the vanilla blocks the mod and the stand-in use, registered as minecraft:<id>.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.PushReaction;

/**
 * Only these blocks exist here, and many are plain Blocks without their Minecraft behaviour: sand
 * and gravel don't fall, water and lava aren't liquids, fire doesn't spread, snow has no layers,
 * leaves don't decay, ores give no experience, and the dispenser, crying obsidian and respawn
 * anchor lack their own classes; the short grass is a BushBlock rather than Minecraft's
 * bone-mealable grass.
 */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_60996_()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** DEEPSLATE */
    public static final Block f_152550_ = register("deepslate", new Block(Properties.m_284310_().m_60913_(3.0F, 6.0F)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block", new SnowyDirtBlock(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** COARSE_DIRT */
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** PODZOL */
    public static final Block f_50599_ = register("podzol", new SnowyDirtBlock(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** MYCELIUM */
    public static final Block f_50195_ = register("mycelium", new SnowyDirtBlock(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** FARMLAND */
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    /** SAND */
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    /** RED_SAND */
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    /** GRAVEL */
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    /** CLAY */
    public static final Block f_50129_ = register("clay", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    /** GRASS (the short plant) */
    public static final Block f_50034_ = register("grass", new BushBlock(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY)));
    /** SNOW (layer) */
    public static final Block f_50125_ = register("snow", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60978_(0.1F).m_60918_(SoundType.f_56747_).m_278166_(PushReaction.DESTROY)));
    /** SNOW_BLOCK */
    public static final Block f_50127_ = register("snow_block", new Block(Properties.m_284310_().m_60978_(0.2F).m_60918_(SoundType.f_56747_)));
    /** OAK_LEAVES */
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60918_(SoundType.f_56740_)
            .m_60960_((s, l, p) -> false).m_278166_(PushReaction.DESTROY)));
    /** BEDROCK */
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).m_222994_()));
    /** WATER */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60978_(100.0F).m_222994_().m_278166_(PushReaction.DESTROY)));
    /** LAVA */
    public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60978_(100.0F).m_222994_().m_278166_(PushReaction.DESTROY)));
    /** FIRE */
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60918_(SoundType.f_56745_).m_222994_().m_278166_(PushReaction.DESTROY)));
    /** COAL_ORE */
    public static final Block f_49997_ = register("coal_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)));
    /** IRON_ORE */
    public static final Block f_49996_ = register("iron_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)));
    /** GOLD_ORE */
    public static final Block f_49995_ = register("gold_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)));
    /** COPPER_ORE */
    public static final Block f_152505_ = register("copper_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)));
    /** DIAMOND_ORE */
    public static final Block f_50089_ = register("diamond_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)));
    /** OBSIDIAN */
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F)));
    /** CRYING_OBSIDIAN */
    public static final Block f_50723_ = register("crying_obsidian", new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F)));
    /** RESPAWN_ANCHOR */
    public static final Block f_50724_ = register("respawn_anchor", new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F)));
    /** REINFORCED_DEEPSLATE */
    public static final Block f_220863_ = register("reinforced_deepslate", new Block(Properties.m_284310_().m_60913_(55.0F, 1200.0F)));
    /** DISPENSER */
    public static final Block f_50061_ = register("dispenser", new Block(Properties.m_284310_().m_60978_(3.5F)));
    /** REDSTONE_BLOCK */
    public static final Block f_50330_ = register("redstone_block", new PoweredBlock(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /** REDSTONE_WIRE */
    public static final Block f_50088_ = register("redstone_wire", new RedStoneWireBlock(Properties.m_284310_().m_60910_().m_60966_().m_278166_(PushReaction.DESTROY)));
    /** LIGHTNING_ROD */
    public static final Block f_152587_ = register("lightning_rod", new LightningRodBlock(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_)));
    /** BEETROOTS */
    public static final Block f_50444_ = register("beetroots", new BeetrootBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_278166_(PushReaction.DESTROY)));
    /** PLAYER_HEAD */
    public static final Block f_50316_ = register("player_head", new SkullBlock(SkullBlock.Types.PLAYER, Properties.m_284310_().m_60978_(1.0F).m_278166_(PushReaction.DESTROY)));
    /** PLAYER_WALL_HEAD */
    public static final Block f_50317_ = register("player_wall_head", new WallSkullBlock(SkullBlock.Types.PLAYER, Properties.m_284310_().m_60978_(1.0F).m_278166_(PushReaction.DESTROY)));
    /** CREEPER_HEAD */
    public static final Block f_50318_ = register("creeper_head", new SkullBlock(SkullBlock.Types.CREEPER, Properties.m_284310_().m_60978_(1.0F).m_278166_(PushReaction.DESTROY)));
    /** CREEPER_WALL_HEAD */
    public static final Block f_50319_ = register("creeper_wall_head", new WallSkullBlock(SkullBlock.Types.CREEPER, Properties.m_284310_().m_60978_(1.0F).m_278166_(PushReaction.DESTROY)));

    private static Block register(String id, Block block) {
        BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
