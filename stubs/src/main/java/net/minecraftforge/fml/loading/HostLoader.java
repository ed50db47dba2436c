// Stand-in for Forge 1.20.1 mod loading (FML's ModLoader): finds, constructs and sets up the mod once per JVM, keeping what it registered.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HostLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("HostLoader");
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";

    private static boolean booted;
    private static final Map<String, IModFile> MOD_FILES = new LinkedHashMap<>();
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final List<ModConfig> CONFIGS = new ArrayList<>();
    private static final Map<ModConfig.Type, ForgeConfigSpec> LOADED_CONFIGS = new EnumMap<>(ModConfig.Type.class);
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new HashMap<>();
    private static final Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> PARTICLE_PROVIDERS = new LinkedHashMap<>();
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    private static final Map<PackType, List<Pack>> PACKS = new EnumMap<>(PackType.class);
    private static EntityModelSet modelSet;

    private HostLoader() {}

    /** Loads the mod as Forge would on the given side; later calls on the same side do nothing. */
    public static synchronized void boot(Dist dist) {
        if (booted) {
            if (dist != FMLEnvironment.dist) throw new IllegalStateException("The host already booted as " + FMLEnvironment.dist + ", not " + dist);
            return;
        }
        booted = true;
        FMLEnvironment.dist = dist;
        // As vanilla's Bootstrap does before mods load: the vanilla holders register their entries.
        for (Class<?> holder : List.of(SoundEvents.class, MobEffects.class, Blocks.class, EntityType.class, Items.class, ParticleTypes.class, CreativeModeTabs.class)) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // All mods share this one MOD bus, whereas Forge gives each mod container its own. Every
        // post below therefore reaches every loaded mod's listeners. The per-mod-id loop for
        // RegisterGuiOverlaysEvent hands each listener one event per loaded mod, not just one for
        // its own mod.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            // Mods are found only through META-INF/mods.toml resources on the system class path.
            // Forge instead locates mod files itself, chiefly from the mods folder, and loads them
            // in its own module layer.
            Enumeration<URL> tomls = ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml");
            if (!tomls.hasMoreElements()) throw new IllegalStateException("No META-INF/mods.toml on the class path");
            while (tomls.hasMoreElements()) loadModFile(tomls.nextElement(), dist);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // SERVER configs a mod registers are never loaded here, so config(SERVER) stays null.
        // Forge loads them from the world's serverconfig folder when a server starts.
        loadConfig(ModConfig.Type.COMMON);
        if (dist == Dist.CLIENT) loadConfig(ModConfig.Type.CLIENT);

        List<Registry<?>> order = List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.BLOCK,
                BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.PARTICLE_TYPE);
        // RegisterEvent is posted only for these six registries, in this fixed order. Forge posts
        // one for every registry, including ones a mod creates.
        for (Registry<?> registry : order) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));

        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterParticleProvidersEvent(PARTICLE_PROVIDERS));
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
            modelSet = EntityModelSet.hostBake(LAYERS);
            modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
            for (String modId : MODS.keySet()) modBus.post(new RegisterGuiOverlaysEvent(OVERLAYS, modId));
            // Each tab's contents are built once, at a client boot, and never rebuilt. Forge posts
            // BuildCreativeModeTabContentsEvent again each time the game rebuilds tab contents,
            // for example when feature flags or operator permissions change.
            for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.hostTabKeys()) {
                MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(ItemStack::m_41720_);
                for (Item item : CreativeModeTabs.hostVanillaItems(key)) entries.put(new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                modBus.post(new BuildCreativeModeTabContentsEvent(key, entries));
                List<ItemStack> stacks = new ArrayList<>();
                for (Map.Entry<ItemStack, CreativeModeTab.TabVisibility> e : entries) stacks.add(e.getKey());
                TABS.put(key, Collections.unmodifiableList(stacks));
            }
        }
        for (PackType type : PackType.values()) {
            if (type == PackType.CLIENT_RESOURCES && dist != Dist.CLIENT) continue;
            List<RepositorySource> sources = new ArrayList<>();
            modBus.post(new AddPackFindersEvent(type, sources::add));
            List<Pack> packs = new ArrayList<>();
            for (RepositorySource source : sources) {
                source.m_7686_(pack -> {
                    if (pack == null) LOGGER.warn("A {} pack source offered no pack", type);
                    else packs.add(pack);
                });
            }
            PACKS.put(type, Collections.unmodifiableList(packs));
        }
    }

    /** Reads one mods.toml, scans its class-path root, constructs its mods and registers their subscribers. */
    private static void loadModFile(URL toml, Dist dist) throws IOException {
        List<String> modIds = new ArrayList<>();
        try (InputStream in = toml.openStream()) {
            CommentedConfig cfg = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            List<Config> mods = cfg.get("mods");
            if (mods == null || mods.isEmpty()) throw new IllegalStateException("mods.toml without [[mods]]: " + toml);
            for (Config m : mods) modIds.add(m.get("modId"));
        }
        Path root = rootOf(toml);
        IModFile file = new HostModFile(root);
        for (String id : modIds) MOD_FILES.put(id, file);

        List<ClassNode> modClasses = new ArrayList<>();
        List<ClassNode> subscribers = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path p : walk.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                if (annotation(node, MIXIN) != null) continue;
                if (annotation(node, MOD) != null) modClasses.add(node);
                if (annotation(node, SUBSCRIBER) != null) subscribers.add(node);
            }
        }

        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (String modId : modIds) {
            ClassNode node = modClasses.stream().filter(n -> modId.equals(value(annotation(n, MOD), "value"))).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No @Mod class for mod id " + modId + " in " + root));
            try {
                Class<?> cls = Class.forName(Type.getObjectType(node.name).getClassName(), true, loader);
                MODS.put(modId, cls.getDeclaredConstructor().newInstance());
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to create mod instance. ModID: " + modId, e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to create mod instance. ModID: " + modId, e);
            }
        }
        for (ClassNode n : modClasses) {
            Object id = value(annotation(n, MOD), "value");
            if (!modIds.contains(id)) throw new IllegalStateException("@Mod(\"" + id + "\") in " + n.name + " is not listed in " + toml);
        }

        for (ClassNode node : subscribers) {
            AnnotationNode a = annotation(node, SUBSCRIBER);
            Object modid = value(a, "modid");
            String owner = modid == null || "".equals(modid) ? modIds.get(0) : (String) modid;
            if (!MODS.containsKey(owner)) continue;
            Object sides = value(a, "value");
            boolean onSide = sides == null;
            if (sides instanceof List<?> list) for (Object s : list) onSide |= ((String[]) s)[1].equals(dist.name());
            if (!onSide) continue;
            Object bus = value(a, "bus");
            boolean modBus = bus != null && ((String[]) bus)[1].equals("MOD");
            try {
                Class<?> cls = Class.forName(Type.getObjectType(node.name).getClassName(), true, loader);
                (modBus ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(cls);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Failed to load event subscriber " + node.name, e);
            }
        }
    }

    private static Path rootOf(URL toml) throws IOException {
        try {
            URI uri = toml.toURI();
            if (uri.getScheme().equals("jar")) {
                String s = uri.toString();
                URI jar = URI.create(s.substring(0, s.indexOf("!/")));
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(jar, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(jar);
                }
                return fs.getPath("/");
            }
            return Paths.get(uri).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static AnnotationNode annotation(ClassNode node, String desc) {
        if (node.visibleAnnotations == null) return null;
        for (AnnotationNode a : node.visibleAnnotations) if (a.desc.equals(desc)) return a;
        return null;
    }

    private static Object value(AnnotationNode a, String name) {
        if (a == null || a.values == null) return null;
        for (int i = 0; i + 1 < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
        return null;
    }

    /** Loads config/<file>.toml for each registered config of the type: defaults and comments written when absent or wrong, values kept in range. */
    private static void loadConfig(ModConfig.Type type) {
        for (ModConfig mc : CONFIGS) {
            if (mc.getType() != type) continue;
            Path path = Paths.get("config").resolve(mc.getFileName());
            try {
                Files.createDirectories(path.getParent());
            } catch (IOException e) {
                throw new UncheckedIOException("Failed to create config directory for " + path, e);
            }
            // No file watcher is attached, so edits made to the file while the game runs are not
            // read back. Forge watches its config files and reloads them on change.
            CommentedFileConfig data = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder()
                    .writingMode(WritingMode.REPLACE).build();
            data.load();
            if (mc.getSpec().setConfig(data)) {
                LOGGER.info("Writing corrected config {}", path);
                data.save();
            }
            LOADED_CONFIGS.put(type, mc.getSpec());
        }
    }

    /** Called by ModLoadingContext.registerConfig. */
    public static synchronized void addConfig(ModConfig config) {
        CONFIGS.add(config);
    }

    public static IModFile modFile(String modId) {
        return MOD_FILES.get(modId);
    }

    /** The loaded spec of the config type (COMMON: ftgu-server.toml, CLIENT: ftgu-client.toml), or null when none was loaded. */
    public static ForgeConfigSpec config(ModConfig.Type type) {
        return LOADED_CONFIGS.get(type);
    }

    /** The attribute set a mod gave this entity type in EntityAttributeCreationEvent, or null. */
    public static AttributeSupplier attributes(EntityType<?> type) {
        return ATTRIBUTES.get(type);
    }

    public static Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> particleProviders() {
        return Collections.unmodifiableMap(PARTICLE_PROVIDERS);
    }

    public static Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions() {
        return Collections.unmodifiableMap(LAYERS);
    }

    /** The baked model set (vanilla layers and the mod's), null before a client boot. */
    public static EntityModelSet modelSet() {
        return modelSet;
    }

    public static Map<EntityType<?>, EntityRendererProvider<?>> renderers() {
        return Collections.unmodifiableMap(RENDERERS);
    }

    /** The registered GUI overlays in drawing order, bottom first. */
    public static Map<ResourceLocation, IGuiOverlay> guiOverlays() {
        return Collections.unmodifiableMap(OVERLAYS);
    }

    /** The finished contents of a creative tab (vanilla entries plus the mod's), empty when unknown. */
    public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) {
        return TABS.getOrDefault(tab, List.of());
    }

    public static Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs() {
        return Collections.unmodifiableMap(TABS);
    }

    /** The packs the mods' pack finders offered for the type. */
    public static List<Pack> packs(PackType type) {
        return PACKS.getOrDefault(type, List.of());
    }

    /** The mod file: its class-path root (a directory, or the root of its jar). */
    private record HostModFile(Path root) implements IModFile {
        @Override
        public Path findResource(String... path) {
            return root.resolve(String.join(root.getFileSystem().getSeparator(), path));
        }

        @Override
        public String getFileName() {
            Path p = root.getFileSystem() == FileSystems.getDefault() ? root : Paths.get(root.getFileSystem().toString());
            return p.getFileName() == null ? root.toString() : p.getFileName().toString();
        }
    }
}
