// Stand-in for Minecraft 1.20.1 command line: the start's commands, one a line, run against the stand-in; returns what they print.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.HostLoader;

public class Console {
    /** The GUI is drawn at 854x480 with GUI scale 2. */
    private static final int SCREEN_WIDTH = 427, SCREEN_HEIGHT = 240;
    /** Save-data keys every entity, living entity or mob writes; `list` shows the others (the kind's own state). */
    private static final Set<String> BASE_KEYS = Set.of("id", "Pos", "PosX", "PosY", "PosZ", "Motion", "MotionX", "MotionY", "MotionZ",
            "Rotation", "Yaw", "Pitch", "FallDistance", "Fire", "Air", "OnGround", "Invulnerable", "PortalCooldown", "UUID", "CustomName",
            "CustomNameVisible", "Silent", "NoGravity", "Glowing", "TicksFrozen", "HasVisualFire", "Tags", "Passengers", "Health", "HurtTime",
            "HurtByTimestamp", "DeathTime", "AbsorptionAmount", "Attributes", "ActiveEffects", "FallFlying", "Brain", "CanPickUpLoot",
            "PersistenceRequired", "ArmorItems", "HandItems", "ArmorDropChances", "HandDropChances", "LeftHanded", "NoAI");

    private final Minecraft mc = Minecraft.m_91087_();
    private final ForgeGui gui = new ForgeGui(mc);
    private final Camera camera = new Camera();
    private final Map<List<?>, Integer> logMarks = new IdentityHashMap<>();
    private EntityRenderDispatcher renderDispatcher;
    private SkullBlockRenderer skullRenderer;
    private ServerLevel server;
    private ClientLevel client;
    private ServerPlayer serverPlayer;
    private LocalPlayer localPlayer;

    /** Boots the client dist (the mod loaded) and makes a flat overworld with the two players at (0.5, 0, 0.5). */
    public Console() {
        HostLoader.boot(Dist.CLIENT);
        makeWorld(Level.f_46428_, 0.5, 0.0, 0.5, 0.0F, 0.0F);
    }

    public ServerLevel serverLevel() { return server; }

    public ClientLevel clientLevel() { return client; }

    public ServerPlayer serverPlayer() { return serverPlayer; }

    public LocalPlayer localPlayer() { return localPlayer; }

    /** The entity with this `list` number (or "player": the server player), null when there is none. */
    public Entity entity(String target) {
        if (target.equals("player")) return serverPlayer;
        int n = Integer.parseInt(target);
        for (Level level : List.of(server, client)) {
            for (Entity entity : level.hostEntities()) if (entity.m_19879_() == n) return entity;
        }
        return null;
    }

    /** Runs one command line; returns what it prints (lines separated by '\n'). */
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty()) return "";
        List<String> out = new ArrayList<>();
        try {
            switch (a[0]) {
                case "summon" -> summon(a, out);
                case "setblock" -> setblock(a, out);
                case "give" -> give(a, out);
                case "use" -> use(out);
                case "useon" -> useOn(a, out);
                case "tp" -> tp(a, out);
                case "effect" -> effect(a, out);
                case "damage" -> damage(a, out);
                case "kill" -> kill(a, out);
                case "weather" -> weather(a, out);
                case "time" -> time(a, out);
                case "dimension" -> dimension(a, out);
                case "biome" -> biome(a, out);
                case "tick" -> tick(a, out);
                case "config" -> config(a, out);
                case "list" -> list(out);
                case "blocks" -> blocks(a, out);
                case "render" -> render(a, out);
                case "gui" -> gui(out);
                case "tab" -> tab(a, out);
                case "packs" -> packs(out);
                case "reload" -> reload(out);
                case "sprint" -> sprint(a, out);
                case "option" -> option(a, out);
                default -> out.add("unknown command: " + a[0]);
            }
        } catch (RuntimeException e) {
            out.add("error: " + e);
        }
        return String.join("\n", out);
    }

    /**
     * Unlike the game's /summon, where the position defaults to the source's own, x, y and z must
     * all be given here; without them the lookup of a[2] to a[4] throws, and run prints that as an
     * error line.
     */
    private void summon(String[] a, List<String> out) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(a[1]));
        if (type == null) { out.add("unknown entity: " + a[1]); return; }
        boolean onClient = a.length > 5 && a[5].equals("client");
        Level level = onClient ? client : server;
        Entity entity = type.m_20615_(level);
        if (entity == null) { out.add("cannot summon " + a[1]); return; }
        entity.m_7678_(d(a[2]), d(a[3]), d(a[4]), 0.0F, 0.0F);
        if (entity instanceof Mob mob && !onClient) {
            mob.m_6518_(server, server.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
        }
        if (onClient) client.hostAdd(entity); else server.m_7967_(entity);
        out.add("summoned #" + number(entity) + " " + describe(entity));
    }

    private void setblock(String[] a, List<String> out) {
        BlockPos pos = new BlockPos(i(a[1]), i(a[2]), i(a[3]));
        server.m_7731_(pos, BlockState.hostParse(a[4]), 3);
        out.add("set " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " to " + server.m_8055_(pos));
    }

    /**
     * Unlike the game's /give, which adds the stack to the inventory and splits it into full
     * stacks, this replaces the main-hand stack of both the server and the client player with one
     * stack of the given count.
     */
    private void give(String[] a, List<String> out) {
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(a[1]));
        if (item == null) { out.add("unknown item: " + a[1]); return; }
        int count = a.length > 2 ? i(a[2]) : 1;
        serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        localPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        out.add("holding " + stack(serverPlayer.m_21120_(InteractionHand.MAIN_HAND)));
    }

    private void use(List<String> out) {
        ItemStack held = serverPlayer.m_21120_(InteractionHand.MAIN_HAND);
        InteractionResultHolder<ItemStack> result = held.m_41682_(server, serverPlayer, InteractionHand.MAIN_HAND);
        serverPlayer.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        out.add("use " + result.m_19089_() + ", holding " + stack(serverPlayer.m_21120_(InteractionHand.MAIN_HAND)));
    }

    private void useOn(String[] a, List<String> out) {
        BlockPos pos = new BlockPos(i(a[1]), i(a[2]), i(a[3]));
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        ItemStack held = serverPlayer.m_21120_(InteractionHand.MAIN_HAND);
        InteractionResult result = held.m_41661_(new UseOnContext(serverPlayer, InteractionHand.MAIN_HAND, hit));
        out.add("useon " + result + ", holding " + stack(serverPlayer.m_21120_(InteractionHand.MAIN_HAND)));
    }

    private void tp(String[] a, List<String> out) {
        float yaw = a.length > 4 ? (float) d(a[4]) : serverPlayer.m_146908_();
        float pitch = a.length > 5 ? (float) d(a[5]) : serverPlayer.m_146909_();
        for (Player p : List.of(serverPlayer, localPlayer)) p.m_7678_(d(a[1]), d(a[2]), d(a[3]), yaw, pitch);
        out.add("teleported to " + pos(serverPlayer) + " yaw=" + yaw + " pitch=" + pitch);
    }

    private void effect(String[] a, List<String> out) {
        if (!(target(a[1]) instanceof LivingEntity living)) { out.add("not a living target: " + a[1]); return; }
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation(a[2]));
        if (effect == null) { out.add("unknown effect: " + a[2]); return; }
        // The third argument goes straight into MobEffectInstance as a duration in ticks, while
        // the game's /effect give takes seconds and multiplies them by 20; so 200 here lasts 10
        // seconds, not 200.
        boolean added = living.m_7292_(new MobEffectInstance(effect, i(a[3])));
        out.add((added ? "gave " : "could not give ") + a[2] + " to #" + number(living));
    }

    private void damage(String[] a, List<String> out) {
        Entity entity = target(a[1]);
        if (entity == null) { out.add("no entity " + a[1]); return; }
        String type = a.length > 3 ? a[3] : "generic";
        boolean hurt = entity.m_6469_(entity.m_269291_().hostSource(new ResourceLocation(type)), (float) d(a[2]));
        out.add((hurt ? "damaged " : "not damaged ") + describe(entity));
    }

    private void kill(String[] a, List<String> out) {
        Entity entity = target(a[1]);
        if (entity == null) { out.add("no entity " + a[1]); return; }
        entity.m_6074_();
        out.add((entity.m_6084_() ? "still alive: " : "killed ") + describe(entity));
    }

    private void weather(String[] a, List<String> out) {
        // Only the word "thunder" passes true; "rain", "clear" and any other word all pass false,
        // whereas the game's /weather tells rain and clear apart.
        server.hostSetWeather(a[1].equals("thunder"));
        out.add("weather " + a[1]);
    }

    private void time(String[] a, List<String> out) {
        // Only "night" gives 13000, as the game's /time set night does; every other word gives
        // 1000, the game's value for day, so "noon" and "midnight" here do not get the game's 6000
        // and 18000.
        server.hostSetDayTime(a[1].equals("night") ? 13000L : 1000L);
        out.add("time " + a[1]);
    }

    private void dimension(String[] a, List<String> out) {
        ItemStack held = serverPlayer.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack clientHeld = localPlayer.m_21120_(InteractionHand.MAIN_HAND);
        makeWorld(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(a[1])), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                serverPlayer.m_146908_(), serverPlayer.m_146909_());
        serverPlayer.m_21008_(InteractionHand.MAIN_HAND, held);
        localPlayer.m_21008_(InteractionHand.MAIN_HAND, clientHeld);
        out.add("now in " + server.m_46472_().m_135782_());
    }

    private void biome(String[] a, List<String> out) {
        server.hostSetBiome(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(a[1])));
        out.add("biome " + a[1]);
    }

    /** n game ticks: the server level, then the client tick (START event, HUD, client level with its particles, END event). */
    private void tick(String[] a, List<String> out) {
        int n = a.length > 1 ? i(a[1]) : 1;
        for (int k = 0; k < n; k++) {
            server.hostTick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            gui.hostTick();
            client.hostTick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        out.add("ticked " + n);
    }

    private void config(String[] a, List<String> out) {
        ModConfig.Type type = a[1].equals("client") ? ModConfig.Type.CLIENT : ModConfig.Type.COMMON;
        Object value = HostLoader.config(type).hostSet(a[2], a[3]);
        out.add(value == null ? "cannot set " + a[1] + " " + a[2] + " to " + a[3] : a[1] + " " + a[2] + " = " + value);
    }

    /**
     * Unlike the game's /list, which names the online players, this prints every entity in both
     * levels, then only the log entries added since the last call, then the particles still alive
     * when seen from the camera entity.
     */
    private void list(List<String> out) {
        for (Level level : List.of(server, client)) {
            for (Entity entity : level.hostEntities()) out.add("#" + number(entity) + " " + describe(entity) + flags(entity));
        }
        for (Level level : List.of(server, client)) {
            String side = level == server ? "server" : "client";
            log(out, side + " sound", level.sounds);
            log(out, side + " particle", level.particles);
            log(out, side + " entity event", level.entityEvents);
            log(out, side + " level event", level.levelEvents);
            log(out, side + " game event", level.gameEvents);
        }
        log(out, "sound manager", mc.m_91106_().played);
        camera.hostSetup(mc.m_91288_(), 1.0F);
        for (String particle : mc.f_91061_.hostRender(camera, 1.0F)) out.add("live particle " + particle);
    }

    private void log(List<String> out, String label, List<String> entries) {
        int from = Math.min(logMarks.getOrDefault(entries, 0), entries.size());
        for (String entry : entries.subList(from, entries.size())) out.add(label + ": " + entry);
        logMarks.put(entries, entries.size());
    }

    private void blocks(String[] a, List<String> out) {
        int x1 = i(a[1]), y1 = i(a[2]), z1 = i(a[3]), x2 = i(a[4]), y2 = i(a[5]), z2 = i(a[6]);
        for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
                for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
                    BlockState state = server.m_8055_(new BlockPos(x, y, z));
                    if (!state.m_60795_()) out.add(x + " " + y + " " + z + " " + state);
                }
    }

    /** The client copy of the target (or the client-only entity with that number). */
    private void render(String[] a, List<String> out) {
        if (a.length > 3) { renderBlockEntity(new BlockPos(i(a[1]), i(a[2]), i(a[3])), out); return; }
        Entity entity = a[1].equals("player") ? localPlayer : client.hostEntities().stream().filter(e -> String.valueOf(e.m_19879_()).equals(a[1])).findFirst().orElse(null);
        if (entity == null) { out.add("no entity " + a[1]); return; }
        if (renderDispatcher == null) renderDispatcher = new EntityRenderDispatcher(HostLoader.modelSet(), HostLoader.renderers());
        if (renderDispatcher.m_114382_(entity) == null) { out.add("no renderer for " + describe(entity)); return; }
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        int from = buffers.hostBatches().size();
        renderDispatcher.hostRender(entity, 1.0F, buffers);
        out.add("rendered " + describe(entity) + " with " + renderDispatcher.m_114382_(entity).getClass().getSimpleName());
        for (Object batch : buffers.hostBatches().subList(from, buffers.hostBatches().size())) out.add("  " + batch);
    }

    /** The block entity in that cell, drawn by the renderer the host makes for its type (skulls have one). */
    private void renderBlockEntity(BlockPos pos, List<String> out) {
        if (!(client.m_7702_(pos) instanceof SkullBlockEntity skull)) { out.add("no block entity renderer for " + client.m_8055_(pos)); return; }
        if (skullRenderer == null) skullRenderer = new SkullBlockRenderer(new BlockEntityRendererProvider.Context(HostLoader.modelSet()));
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        int from = buffers.hostBatches().size();
        skullRenderer.m_6922_(skull, 1.0F, new PoseStack(), buffers, LevelRenderer.m_109541_(client, pos), OverlayTexture.f_118083_);
        buffers.m_109911_();
        out.add("rendered " + client.m_8055_(pos) + " with SkullBlockRenderer");
        for (Object batch : buffers.hostBatches().subList(from, buffers.hostBatches().size())) out.add("  " + batch);
    }

    /** Reopening the world: each non-player entity is saved, removed and loaded again from its saved tag. */
    private void reload(List<String> out) {
        // The game's /reload reloads data packs and leaves entities as they are, but this command
        // saves each non-player entity and loads it again from that save.
        for (Entity entity : new ArrayList<>(server.hostEntities())) {
            if (entity instanceof Player || entity.m_213877_()) continue;
            CompoundTag tag = entity.m_20240_(new CompoundTag());
            server.hostRemove(entity, Entity.RemovalReason.UNLOADED_TO_CHUNK);
            Entity loaded = entity.m_6095_().m_20615_(server);
            loaded.m_20258_(tag);
            server.m_7967_(loaded);
            out.add("reloaded #" + number(entity) + " as #" + number(loaded) + " " + describe(loaded) + flags(loaded));
        }
        server.hostSyncClient();
    }

    private void sprint(String[] a, List<String> out) {
        boolean sprinting = Boolean.parseBoolean(a[1]);
        for (Player p : List.of(serverPlayer, localPlayer)) p.m_6858_(sprinting);
        out.add("sprinting " + sprinting);
    }

    /** The video setting screenEffectScale, 0 to 1. */
    private void option(String[] a, List<String> out) {
        if (!a[1].equals("screenEffectScale")) { out.add("unknown option: " + a[1]); return; }
        double scale = Math.max(0.0, Math.min(1.0, d(a[2])));
        mc.f_91066_.m_231924_().set(scale);
        out.add("option screenEffectScale = " + scale);
    }

    /** One frame at partial tick 1: the HUD overlays bottom first, then the camera angles. */
    private void gui(List<String> out) {
        mc.hostSetPartialTick(1.0F);
        for (Map.Entry<ResourceLocation, IGuiOverlay> overlay : HostLoader.guiOverlays().entrySet()) {
            GuiGraphics graphics = new GuiGraphics();
            overlay.getValue().render(gui, graphics, 1.0F, SCREEN_WIDTH, SCREEN_HEIGHT);
            out.add("overlay " + overlay.getKey() + ": " + graphics.blits.size() + " blits");
            for (String blit : graphics.blits) out.add("  " + blit);
        }
        camera.hostSetup(mc.m_91288_(), 1.0F);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(1.0, 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        out.add(String.format(Locale.ROOT, "camera roll %.4f", angles.getRoll()));
    }

    private void tab(String[] a, List<String> out) {
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.hostTabKeys()) {
            if (key.m_135782_().m_135815_().equals(a[1]) || key.m_135782_().toString().equals(a[1])) {
                for (ItemStack entry : HostLoader.tabContents(key)) out.add(stack(entry));
                return;
            }
        }
        out.add("unknown tab: " + a[1]);
    }

    private void packs(List<String> out) {
        for (PackType type : PackType.values()) {
            for (Pack pack : HostLoader.packs(type)) out.add(pack.toString());
        }
    }

    private void makeWorld(ResourceKey<Level> dimension, double x, double y, double z, float yaw, float pitch) {
        server = new ServerLevel(dimension);
        client = new ClientLevel(server);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()), "Player");
        serverPlayer = new ServerPlayer(server, profile);
        localPlayer = new LocalPlayer(client, profile);
        serverPlayer.m_7678_(x, y, z, yaw, pitch);
        localPlayer.m_7678_(x, y, z, yaw, pitch);
        server.m_7967_(serverPlayer);
        client.hostAdd(localPlayer);
        mc.f_91073_ = client;
        mc.f_91074_ = localPlayer;
        mc.f_91075_ = localPlayer;
        // A new client level starts without particles, as vanilla's ParticleEngine.setLevel does.
        mc.f_91061_.hostParticles().clear();
        logMarks.clear();
        logMarks.put(mc.m_91106_().played, mc.m_91106_().played.size());
    }

    private Entity target(String target) {
        Entity entity = entity(target);
        if (entity == null) throw new IllegalArgumentException("no entity " + target + " (see list)");
        return entity;
    }

    /** An entity's number is its id, as in the levels' event logs. */
    private static int number(Entity entity) {
        return entity.m_19879_();
    }

    private String describe(Entity e) {
        String health = e instanceof LivingEntity living ? String.format(Locale.ROOT, " health=%.1f/%.1f", living.m_21223_(), living.m_21233_()) : "";
        return BuiltInRegistries.ENTITY_TYPE.getKey(e.m_6095_()) + " " + (e.m_9236_().m_5776_() ? "client" : "server") + " " + pos(e) + health
                + (e.m_213877_() ? " removed" : "");
    }

    private static String pos(Entity e) {
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", e.m_20185_(), e.m_20186_(), e.m_20189_());
    }

    /** The entity's own saved state beyond what every entity saves (for the mod's mobs, its flags). */
    private static String flags(Entity e) {
        if (e instanceof Player) return "";
        CompoundTag tag = e.m_20240_(new CompoundTag());
        StringBuilder b = new StringBuilder();
        for (String key : new java.util.TreeSet<>(tag.getAllKeys())) {
            if (!BASE_KEYS.contains(key)) b.append(b.length() == 0 ? " {" : ", ").append(key).append('=').append(tag.m_128423_(key));
        }
        return b.length() == 0 ? "" : b.append('}').toString();
    }

    private static String stack(ItemStack stack) {
        return stack.m_41613_() + " " + BuiltInRegistries.ITEM.getKey(stack.m_41720_());
    }

    private static double d(String s) { return Double.parseDouble(s); }

    private static int i(String s) { return Integer.parseInt(s); }
}
