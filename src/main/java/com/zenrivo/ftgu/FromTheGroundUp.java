/*
 * Starts the mod when the loader constructs this class. Static setup picks the side-specific proxy
 * and builds the common and client config specs. The constructor then registers those specs under
 * fixed file names and attaches the six deferred registries to the mod event bus. It next
 * subscribes two handler objects to the global Forge bus, and only after all of that lets the
 * proxy run its own init.
 */
package com.zenrivo.ftgu;

import com.mojang.logging.LogUtils;
import com.zenrivo.ftgu.client.ClientProxy;
import com.zenrivo.ftgu.client.FTGUClientConfig;
import com.zenrivo.ftgu.registry.FTGUBlocks;
import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.registry.FTGUItems;
import com.zenrivo.ftgu.registry.FTGUParticles;
import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.registry.FTGUStatusEffects;
import com.zenrivo.ftgu.server.CommonProxy;
import com.zenrivo.ftgu.server.FTGUServerConfig;
import com.zenrivo.ftgu.server.events.ForgeEvents;
import com.zenrivo.ftgu.server.events.ModEvents;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;

@Mod(FromTheGroundUp.MOD_ID)
public class FromTheGroundUp {

    public static final String MOD_ID = "ftgu";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Chosen once, when the class loads: ClientProxy on the client dist and CommonProxy otherwise,
     * so the init call below and every other PROXY call go through this choice.
     */
    public static CommonProxy PROXY = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);

    public static final FTGUServerConfig COMMON_CONFIG;
    private static final ForgeConfigSpec COMMON_CONFIG_SPEC;

    static {
        // configure hands a fresh builder to the FTGUServerConfig constructor, which defines the
        // entries. The left of the pair holds the value handles read elsewhere, and the right is
        // the finished spec that the constructor registers.
        Pair<FTGUServerConfig, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(FTGUServerConfig::new);
        COMMON_CONFIG = commonSpecPair.getLeft();
        COMMON_CONFIG_SPEC = commonSpecPair.getRight();
    }

    public static final FTGUClientConfig CLIENT_CONFIG;
    private static final ForgeConfigSpec CLIENT_CONFIG_SPEC;

    static {
        Pair<FTGUClientConfig, ForgeConfigSpec> clientSpecPair = new ForgeConfigSpec.Builder().configure(FTGUClientConfig::new);
        CLIENT_CONFIG = clientSpecPair.getLeft();
        CLIENT_CONFIG_SPEC = clientSpecPair.getRight();
    }

    public FromTheGroundUp() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

        // The COMMON spec is saved as ftgu-server.toml, so the type name and the file name differ;
        // the values behind COMMON_CONFIG come from this file, not the client one.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_CONFIG_SPEC, "ftgu-server.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CLIENT_CONFIG_SPEC, "ftgu-client.toml");

        // Each deferred register is attached during construction so its entries are created when
        // the mod bus fires registry events; one attached later would miss them.
        FTGUStatusEffects.MOB_EFFECTS.register(modEventBus);
        FTGUBlocks.BLOCKS.register(modEventBus);
        FTGUEntityType.ENTITY_TYPES.register(modEventBus);
        FTGUSoundEvents.SOUND_EVENTS.register(modEventBus);
        FTGUItems.ITEMS.register(modEventBus);
        FTGUParticles.PARTICLE_TYPES.register(modEventBus);

        // These are instances on the global Forge bus, so only their non-static handler methods
        // get subscribed.
        forgeEventBus.register(new ModEvents());
        forgeEventBus.register(new ForgeEvents());
        PROXY.init();
    }

}
