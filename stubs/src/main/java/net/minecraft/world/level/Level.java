// Stand-in for Minecraft 1.20.1 Level: a flat world's block map, entity list, ticks, weather, time and the recorded sounds, particles and events.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor, SignalGetter {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    /** NETHER */
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_nether"));
    /** END */
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_end"));

    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    /** isClientSide */
    public final boolean f_46443_;

    // What a player would see or hear; each entry starts with a registry id.
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>(), entityEvents = new ArrayList<>(),
        levelEvents = new ArrayList<>(), gameEvents = new ArrayList<>();

    /** The world both sides of one dimension share: blocks, weather, time, biome, border. */
    protected static final class World {
        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        boolean thunder;
        long dayTime = 1000L;
        ResourceKey<Biome> biome = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "plains"));
        final WorldBorder border = new WorldBorder();
    }

    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    protected final World world;
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private long gameTime;
    private DamageSources damageSources;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, Level shareWorldWith) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.world = shareWorldWith != null ? shareWorldWith.world : new World();
        if (shareWorldWith == null && dimension != f_46428_)
            world.biome = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", dimension == f_46429_ ? "nether_wastes" : "the_end"));
    }

    // ---- host hooks ----

    /** One game tick: entities, then (server) due scheduled block ticks and random ticks. */
    public void hostTick() {
        gameTime++;
        if (!f_46443_) world.dayTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        for (Iterator<Entity> it = entities.iterator(); it.hasNext(); ) {
            Entity e = it.next();
            if (e.m_213877_()) { it.remove(); e.onRemovedFromWorld(); }
        }
        if (this instanceof ServerLevel server) {
            List<ScheduledTick> due = new ArrayList<>();
            for (Iterator<ScheduledTick> it = scheduled.iterator(); it.hasNext(); ) {
                ScheduledTick t = it.next();
                if (t.due() <= gameTime) { due.add(t); it.remove(); }
            }
            for (ScheduledTick t : due) {
                BlockState state = m_8055_(t.pos());
                if (state.m_60734_() == t.block()) state.m_222963_(server, t.pos(), f_46441_);
            }
            // Vanilla picks 3 random positions per 16x16x16 section each tick: each placed block has a 3 in 4096 chance.
            for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(world.blocks.entrySet())) {
                BlockState s = e.getValue();
                if (s.m_60823_() && f_46441_.m_188503_(4096) < 3 && m_8055_(e.getKey()) == s) s.m_222972_(server, e.getKey(), f_46441_);
            }
        }
    }

    /** The live entity list. */
    public List<Entity> hostEntities() { return entities; }

    /** Thunder on: rain and thunder; off: clear skies. */
    public void hostSetWeather(boolean thunder) { world.thunder = thunder; }

    public void hostSetDayTime(long time) { world.dayTime = time; }

    /** One biome for the whole level. */
    public void hostSetBiome(ResourceKey<Biome> biome) { world.biome = biome; }

    /** The blocks set away from the flat world's defaults. */
    public Map<BlockPos, BlockState> hostPlacedBlocks() { return world.blocks; }

    /** Damage sources for damage without an entity to ask (explosions without a source). */
    public DamageSources hostDamageSources() {
        if (damageSources == null) damageSources = new DamageSources();
        return damageSources;
    }

    // ---- identity, time, weather ----

    @Override public boolean m_5776_() { return f_46443_; }

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** isDay: the sun is up (day time 0..12999 of each 24000). */
    public boolean m_46461_() { return dimension == f_46428_ && Math.floorMod(world.dayTime, 24000L) < 13000L; }

    /** isThundering */
    public boolean m_46470_() { return world.thunder && dimension == f_46428_; }

    /**
     * Fixed at NORMAL difficulty with no inhabited time, and a moon factor of 0 by day and 0.5 by
     * night; vanilla uses the world's difficulty, the chunk's inhabited time and the real moon
     * phase.
     */
    @Override public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance(Difficulty.NORMAL, world.dayTime, 0L, m_46461_() ? 0.0F : 0.5F);
    }

    // ---- blocks ----

    private static BlockState[] flat;

    private static BlockState flatBlock(String id) {
        Block b = BuiltInRegistries.BLOCK.get(new ResourceLocation("minecraft", id));
        if (b == null) throw new IllegalStateException("Block minecraft:" + id + " is not registered");
        return b.m_49966_();
    }

    /** The flat world: grass at y -1, dirt at -2..-3, stone from -4 down to -64, air elsewhere. */
    private static synchronized BlockState flatState(int y) {
        if (flat == null) {
            Block air = Blocks.f_50016_;
            flat = new BlockState[]{air.m_49966_(), flatBlock("grass_block"), flatBlock("dirt"), flatBlock("stone")};
        }
        if (y >= 0 || y < -64) return flat[0];
        if (y == -1) return flat[1];
        return y >= -3 ? flat[2] : flat[3];
    }

    /**
     * Positions outside -64..319 give plain air here, where vanilla gives void air.
     */
    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = world.blocks.get(pos);
        return s != null ? s : flatState(pos.m_123342_());
    }

    @Override public BlockEntity m_7702_(BlockPos pos) { return world.blockEntities.get(pos); }

    /**
     * Both limits are fixed for every dimension, whereas vanilla reads them from the dimension
     * type, so the Nether and End span 0 to 256 there.
     */
    @Override public int m_141937_() { return -64; }
    @Override public int m_151558_() { return 320; }

    /**
     * Flag 2 (send to clients) is ignored here, and neighbour shape updates recurse with no cap,
     * unlike vanilla's limit of 512 levels.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        BlockPos key = pos.m_7949_();
        boolean moving = (flags & 64) != 0;
        if (state == flatState(key.m_123342_())) world.blocks.remove(key); else world.blocks.put(key, state);
        if (old.m_60734_() != state.m_60734_()) world.blockEntities.remove(key);
        if (state.m_60734_() instanceof EntityBlock eb && !world.blockEntities.containsKey(key)) {
            BlockEntity be = eb.m_142194_(key, state);
            if (be != null) { be.m_142339_(this); world.blockEntities.put(key, be); }
        }
        if (!f_46443_) {
            old.m_60753_(this, key, state, moving);
            if (m_8055_(key) == state) state.m_60696_(this, key, old, moving);
        }
        if (m_8055_(key) != state) return true;
        if (!f_46443_ && (flags & 1) != 0) updateNeighborsAt(key, old.m_60734_());
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = key.m_121945_(d);
                BlockState ns = m_8055_(n);
                BlockState updated = ns.m_60705_(d.m_122424_(), state, this, n, key);
                if (updated == ns) continue;
                if (updated.m_60795_()) m_46961_(n, (flags & 32) == 0);
                else m_7731_(n, updated, (flags & ~33) | 16);
            }
        }
        return true;
    }

    /** updateNeighborsAt: each of the six neighbours hears that the block at pos changed. */
    private void updateNeighborsAt(BlockPos pos, Block changed) {
        for (Direction d : new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH}) {
            BlockPos n = pos.m_121945_(d);
            m_8055_(n).m_60690_(this, n, changed, pos, false);
        }
    }

    /**
     * Always leaves air; vanilla leaves the position's fluid as a block, so a waterlogged block
     * turns into water.
     */
    @Override public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    @Override public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Level event 2001 carries 0 here; vanilla passes the block state's id and skips this
        // event for fire.
        m_46796_(2001, pos, 0);
        if (drop && !f_46443_) Block.m_49950_(state, this, pos);
        // Vanilla leaves the fluid's block rather than air and also emits a BLOCK_DESTROY game
        // event; this stub does neither.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override public void m_186460_(BlockPos pos, Block block, int delay) {
        // As vanilla, a block already waiting for a tick at this position is not scheduled twice.
        if (scheduled.stream().noneMatch(t -> t.pos().equals(pos) && t.block() == block)) scheduled.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
    }

    /** Block ray from a to b (ClipContext COLLIDER): the first block whose collision box the segment enters, or a miss at b. */
    public BlockHitResult hostClip(Vec3 a, Vec3 b) {
        double dx = b.f_82479_ - a.f_82479_, dy = b.f_82480_ - a.f_82480_, dz = b.f_82481_ - a.f_82481_;
        int x = (int) Math.floor(a.f_82479_), y = (int) Math.floor(a.f_82480_), z = (int) Math.floor(a.f_82481_);
        int ex = (int) Math.floor(b.f_82479_), ey = (int) Math.floor(b.f_82480_), ez = (int) Math.floor(b.f_82481_);
        int sx = dx > 0 ? 1 : dx < 0 ? -1 : 0, sy = dy > 0 ? 1 : dy < 0 ? -1 : 0, sz = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx), tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy), tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? Math.floor(a.f_82479_) + 1 - a.f_82479_ : a.f_82479_ - Math.floor(a.f_82479_));
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? Math.floor(a.f_82480_) + 1 - a.f_82480_ : a.f_82480_ - Math.floor(a.f_82480_));
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? Math.floor(a.f_82481_) + 1 - a.f_82481_ : a.f_82481_ - Math.floor(a.f_82481_));
        for (int guard = 0; guard < 4096; guard++) {
            BlockPos bp = new BlockPos(x, y, z);
            BlockState state = m_8055_(bp);
            if (!state.m_60795_()) {
                net.minecraft.world.phys.shapes.VoxelShape shape = state.m_60812_(this, bp);
                if (!shape.isEmpty()) {
                    AABB box = shape.bounds().m_82383_(new Vec3(x, y, z));
                    var hit = box.clip(a, b);
                    if (hit.isPresent()) return new BlockHitResult(hit.get(), face(box, hit.get()), bp, false);
                }
            }
            if (x == ex && y == ey && z == ez) break;
            if (tx <= ty && tx <= tz) { if (tx > 1) break; x += sx; tx += tdx; }
            else if (ty <= tz) { if (ty > 1) break; y += sy; ty += tdy; }
            else { if (tz > 1) break; z += sz; tz += tdz; }
        }
        return BlockHitResult.miss(b, Direction.hostNearest(-dx, -dy, -dz), BlockPos.m_274561_(b.f_82479_, b.f_82480_, b.f_82481_));
    }

    private static Direction face(AABB box, Vec3 p) {
        double e = 1.0E-7;
        if (Math.abs(p.f_82480_ - box.f_82292_) < e) return Direction.UP;
        if (Math.abs(p.f_82480_ - box.f_82289_) < e) return Direction.DOWN;
        if (Math.abs(p.f_82479_ - box.f_82288_) < e) return Direction.WEST;
        if (Math.abs(p.f_82479_ - box.f_82291_) < e) return Direction.EAST;
        if (Math.abs(p.f_82481_ - box.f_82290_) < e) return Direction.NORTH;
        return Direction.SOUTH;
    }

    // ---- biome, heights, border, tint ----

    @Override public Holder<Biome> m_204166_(BlockPos pos) {
        // pos is ignored: every position reports the level's one biome.
        ResourceLocation id = world.biome.m_135782_();
        return new Holder.Reference<>(id, Biome.hostGet(id));
    }

    @Override public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (type.isOpaque().test(m_8055_(p.m_122178_(x, y, z)))) return y + 1;
        }
        return m_141937_();
    }

    @Override public WorldBorder m_6857_() { return world.border; }

    @Override public int m_6171_(BlockPos pos, ColorResolver resolver) {
        return resolver.getColor(m_204166_(pos).m_203334_(), pos.m_123341_(), pos.m_123343_());
    }

    // ---- entities ----

    /** addFreshEntity */
    @Override public boolean m_7967_(Entity entity) { return hostAdd(entity); }

    /** Host: puts the entity in the level (a client level's copies, client-only summons and players come in this way). */
    public boolean hostAdd(Entity entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        hostTrack(entity);
        entity.onAddedToWorld();
        return true;
    }

    /** Host: a server level starts tracking the entity here, before it hears it was added. */
    protected void hostTrack(Entity entity) {}

    /** Host: takes the entity out at once, marked removed for this reason. */
    public void hostRemove(Entity entity, Entity.RemovalReason reason) {
        entity.hostSetRemoved(reason);
        if (entities.remove(entity)) entity.onRemovedFromWorld();
    }

    @Override public List<Entity> m_45933_(Entity except, AABB area) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && !e.m_213877_() && e.m_20191_().intersects(area)) out.add(e);
        return out;
    }

    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(area) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    @Override public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.m_213877_()) out.add(p);
        return out;
    }

    // ---- sounds, particles, events (recorded) ----

    private static String xyz(double x, double y, double z) { return x + " " + y + " " + z; }

    /** playSound */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // except is ignored, so the sound is recorded for everyone; vanilla does not send it to
        // that player.
        sounds.add(sound.m_11660_() + " @ " + xyz(x, y, z) + " " + source.name().toLowerCase() + " vol=" + volume + " pitch=" + pitch);
    }

    @Override public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playLocalSound: only the client level plays (and records) it. */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    protected static String particleId(ParticleOptions options) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(options.m_6012_());
        return String.valueOf(id);
    }

    @Override public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Recorded on either side and without the speeds; vanilla's server level discards
        // particles added this way.
        particles.add(particleId(options) + " " + xyz(x, y, z));
    }

    /** broadcastEntityEvent */
    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(BuiltInRegistries.ENTITY_TYPE.getKey(entity.m_6095_()) + " " + event + " #" + entity.m_19879_());
    }

    @Override public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(type + " " + pos + " " + data);
    }

    @Override public void m_220400_(Entity entity, GameEvent event, Vec3 pos) {
        // Only recorded; vanilla also hands the event to nearby game event listeners such as sculk
        // sensors.
        gameEvents.add(event + " " + xyz(pos.f_82479_, pos.f_82480_, pos.f_82481_));
    }

    // ---- explosions ----

    /** explode */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_255278_(source, null, null, x, y, z, radius, false, interaction, true);
    }

    /** explode: spawnParticles false leaves out the blast's own sound and particles. */
    public Explosion m_255278_(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z,
                               float radius, boolean fire, ExplosionInteraction interaction, boolean spawnParticles) {
        // Matches vanilla's default game rules only: the drop decay rules and mobGriefing are not
        // read, so MOB explosions always break blocks.
        Explosion.BlockInteraction blocks = switch (interaction) {
            case NONE -> Explosion.BlockInteraction.KEEP;
            case TNT -> Explosion.BlockInteraction.DESTROY;
            default -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
        };
        Explosion explosion = new Explosion(this, source, damageSource, calculator, x, y, z, radius, fire, blocks);
        explosion.m_46061_();
        explosion.m_46075_(spawnParticles);
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
