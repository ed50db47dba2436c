/*
 * Client-only event handlers. The static methods are found through the subscriber annotation on
 * the mod bus; during loading they register creative-tab entries, particle providers, a GUI
 * overlay, entity renderers, model layers and a built-in resource pack. The two non-static methods
 * are reached only through the instance that ClientProxy registers on the Forge bus. Those two
 * share the static shake fields: clientTick works out a new shake strength once per tick from the
 * queued ScreenShakeEvents, and computeCameraAngles blends it each frame into a camera roll.
 */
package com.zenrivo.ftgu.client.events;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.client.gui.EndermanScreamOverlay;
import com.zenrivo.ftgu.client.models.ChargedCreeperModel;
import com.zenrivo.ftgu.client.models.CreeperRemodel;
import com.zenrivo.ftgu.client.models.EndermanRemodel;
import com.zenrivo.ftgu.client.models.SporeBrambleModel;
import com.zenrivo.ftgu.client.models.SporeMineModel;
import com.zenrivo.ftgu.client.models.SporeRocketModel;
import com.zenrivo.ftgu.client.particle.EmberParticle;
import com.zenrivo.ftgu.client.particle.EndermanRemodelTeleportParticle;
import com.zenrivo.ftgu.client.particle.EndermanTeleportParticle;
import com.zenrivo.ftgu.client.particle.ShockwaveParticle;
import com.zenrivo.ftgu.client.particle.SporeParticle;
import com.zenrivo.ftgu.client.particle.WarpParticle;
import com.zenrivo.ftgu.client.renderer.ChargedCreeperRenderer;
import com.zenrivo.ftgu.client.renderer.CreeperRerenderer;
import com.zenrivo.ftgu.client.renderer.EndermanRerenderer;
import com.zenrivo.ftgu.client.renderer.SporeBrambleRenderer;
import com.zenrivo.ftgu.client.renderer.SporeMineRenderer;
import com.zenrivo.ftgu.client.renderer.SporeRocketRenderer;
import com.zenrivo.ftgu.client.renderer.TogglingCreeperRenderer;
import com.zenrivo.ftgu.client.renderer.TogglingEndermanRenderer;
import com.zenrivo.ftgu.client.screen.ScreenShakeEvent;
import com.zenrivo.ftgu.registry.FTGUEntityModelLayers;
import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.registry.FTGUItems;
import com.zenrivo.ftgu.registry.FTGUParticles;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.locating.IModFile;

@Mod.EventBusSubscriber(modid = FromTheGroundUp.MOD_ID, value = {Dist.CLIENT}, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEvents {
    // Filled by ClientProxy.screenShake and drained only by clientTick, which removes each event
    // once isDone reports true.
    public static final List<ScreenShakeEvent> SCREEN_SHAKE_EVENTS = new ArrayList<>();

    // The strength at the end of the last tick and of the tick before; keeping both lets the
    // per-frame handler blend between them by partial tick.
    private static float shakeAmount, prevShakeAmount;

    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Runs only in the END phase, so the shake updates once per tick rather than twice.
        if (event.phase == TickEvent.Phase.END) {
            Entity cameraEntity = mc.m_91288_();
            // Saved before the recompute, so prevShakeAmount always trails shakeAmount by exactly
            // one tick.
            prevShakeAmount = shakeAmount;
            float shake = 0.0F;
            Iterator<ScreenShakeEvent> screenShakeIterator = SCREEN_SHAKE_EVENTS.iterator();
            while(screenShakeIterator.hasNext()) {
                ScreenShakeEvent screenShake = screenShakeIterator.next();
                // Ticking before the isDone check means an event that finishes on this tick is
                // dropped and adds nothing to this tick's value.
                screenShake.tick();
                if (screenShake.isDone()) {
                    // Removal goes through the iterator because removing from the list inside the
                    // loop would throw ConcurrentModificationException.
                    screenShakeIterator.remove();
                } else {
                    // Overlapping shakes don't add up: degrees of 1.5 and 3.0 give 3.0, and an
                    // empty list leaves shake at 0.
                    shake = Math.max(shake, screenShake.getDegree(cameraEntity, 1.0F));
                }
            }
            // The strongest degree is multiplied by a float read from the f_91066_ option chain,
            // so 0 there stops all shaking and 0.5 halves it.
            shakeAmount = shake * mc.f_91066_.m_231924_().m_231551_().floatValue();
        }
    }

    @SubscribeEvent
    public void computeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        float partialTicks = (float) event.getPartialTick();
        // Linear blend of the last two tick values, passed to Mth.m_14036_ with bounds 0 and 4.
        // With prev 1.0, current 3.0 and partial tick 0.25, the input is 1.0 + 2.0 × 0.25 = 1.5.
        float lerpedShakeAmount = Mth.m_14036_(prevShakeAmount + (shakeAmount - prevShakeAmount) * partialTicks, 0.0F, 4.0F);
        // When the blended value is not positive, any roll set by other handlers is left as it is.
        if (lerpedShakeAmount > 0.0F) {
            // The clock is f_91075_'s f_19797_ plus the partial tick, or 0 when f_91075_ is null,
            // which pins the sine at 0. With strength 2.0 and time 0.25, the roll is 2.0 ×
            // sin(0.5), about 0.96, and it repeats every π ticks.
            float time = mc.f_91075_ == null ? 0.0F : mc.f_91075_.f_19797_ + mc.getPartialTick();
            // oscillate the camera roll over time, scaled by the current shake strength
            event.setRoll((float) (lerpedShakeAmount * Math.sin(2.0F * time)));
        }
    }

    @SubscribeEvent
    public static void registerCreativeModeTab(BuildCreativeModeTabContentsEvent event) {
        ResourceKey<CreativeModeTab> key = event.getTabKey();
        MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = event.getEntries();

        // Each block inserts next to an existing vanilla stack. PARENT_AND_SEARCH_TABS shows the
        // new stack both in the tab and in search.
        if (key == CreativeModeTabs.f_257028_) {
            entries.putAfter(new ItemStack(Items.f_42162_), new ItemStack(FTGUItems.DISPLACER.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

        }

        if (key == CreativeModeTabs.f_256869_) {
            // All five share one anchor, and putAfter places each directly after it, so they
            // appear in reverse order of these lines: DROOP, MAGMA, ACQUA, ARIA, TERRA.
            entries.putAfter(new ItemStack(Items.f_42711_), new ItemStack(FTGUItems.MUSIC_DISC_TERRA.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            entries.putAfter(new ItemStack(Items.f_42711_), new ItemStack(FTGUItems.MUSIC_DISC_ARIA.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            entries.putAfter(new ItemStack(Items.f_42711_), new ItemStack(FTGUItems.MUSIC_DISC_ACQUA.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            entries.putAfter(new ItemStack(Items.f_42711_), new ItemStack(FTGUItems.MUSIC_DISC_MAGMA.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            entries.putAfter(new ItemStack(Items.f_42711_), new ItemStack(FTGUItems.MUSIC_DISC_DROOP.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

            // The same reversal holds here: LOBBY, GAMBLE, RIPPLE, SPRINKLE follow the f_186363_
            // stack.
            entries.putAfter(new ItemStack(Items.f_186363_), new ItemStack(FTGUItems.MUSIC_DISC_SPRINKLE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            entries.putAfter(new ItemStack(Items.f_186363_), new ItemStack(FTGUItems.MUSIC_DISC_RIPPLE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            entries.putAfter(new ItemStack(Items.f_186363_), new ItemStack(FTGUItems.MUSIC_DISC_GAMBLE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            entries.putAfter(new ItemStack(Items.f_186363_), new ItemStack(FTGUItems.MUSIC_DISC_LOBBY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        // The spawn egg and BEHEADING_SPORES are added only if the common
        // newChargedCreeperMiniboss value is true when this tab's contents are built.
        if (key == CreativeModeTabs.f_256731_ && FromTheGroundUp.COMMON_CONFIG.newChargedCreeperMiniboss.get()) {
            entries.putAfter(new ItemStack(Items.f_42551_), new ItemStack(FTGUItems.CHARGED_CREEPER_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        if (key == CreativeModeTabs.f_256776_ && FromTheGroundUp.COMMON_CONFIG.newChargedCreeperMiniboss.get()) {
            entries.putBefore(new ItemStack(Items.f_42588_), new ItemStack(FTGUItems.BEHEADING_SPORES.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    @SubscribeEvent
    public static void registerParticleTypes(RegisterParticleProvidersEvent event) {
        // Each particle type is bound to a provider built from its sprite set. The pairing goes by
        // the provider passed, so PIXEL_PARTICLE is drawn by EmberParticle.
        event.registerSpriteSet(FTGUParticles.WARP.get(), WarpParticle.Provider::new);
        event.registerSpriteSet(FTGUParticles.ENDERMAN_TELEPORT.get(), EndermanTeleportParticle.Provider::new);
        event.registerSpriteSet(FTGUParticles.ENDERMAN_REMODEL_TELEPORT.get(), EndermanRemodelTeleportParticle.Provider::new);
        event.registerSpriteSet(FTGUParticles.SHOCKWAVE.get(), ShockwaveParticle.Provider::new);
        event.registerSpriteSet(FTGUParticles.PIXEL_PARTICLE.get(), EmberParticle.Provider::new);
        event.registerSpriteSet(FTGUParticles.SPORE_PARTICLE.get(), SporeParticle.Provider::new);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // registerBelowAll places the overlay beneath every other registered overlay, under the id
        // warped_scream.
        event.registerBelowAll("warped_scream", EndermanScreamOverlay.INSTANCE);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // Two vanilla entity types get the Toggling renderers instead of their defaults. The mod's
        // own types follow, with BEHEADING_SPORES drawn by the stock ThrownItemRenderer.
        e.registerEntityRenderer(EntityType.f_20558_, TogglingCreeperRenderer::new);
        e.registerEntityRenderer(EntityType.f_20566_, TogglingEndermanRenderer::new);

        e.registerEntityRenderer(FTGUEntityType.CHARGED_CREEPER.get(), ChargedCreeperRenderer::new);
        e.registerEntityRenderer(FTGUEntityType.SPORE_MINE.get(), SporeMineRenderer::new);
        e.registerEntityRenderer(FTGUEntityType.SPORE_ROCKET.get(), SporeRocketRenderer::new);
        e.registerEntityRenderer(FTGUEntityType.SPORE_BRAMBLE.get(), SporeBrambleRenderer::new);
        e.registerEntityRenderer(FTGUEntityType.BEHEADING_SPORES.get(), ThrownItemRenderer::new);
    }

    @SubscribeEvent
    public static void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer key is paired with the static factory that builds its mesh; a renderer that
        // bakes one of these keys needs its definition registered here.
        event.registerLayerDefinition(FTGUEntityModelLayers.WARPED_SHATTERED, EndermanRemodel::getShatteredLayerDefinition);
        event.registerLayerDefinition(FTGUEntityModelLayers.WARPED, EndermanRemodel::getLayerDefinition);

        event.registerLayerDefinition(FTGUEntityModelLayers.CREEPER, CreeperRemodel::getLayerDefinition);
        event.registerLayerDefinition(FTGUEntityModelLayers.CREEPER_CHARGE, CreeperRemodel::getChargedLayerDefinition);

        event.registerLayerDefinition(FTGUEntityModelLayers.CHARGED_CREEPER, ChargedCreeperModel::createBodyLayer);
        event.registerLayerDefinition(FTGUEntityModelLayers.CHARGED_CREEPER_CHARGE, ChargedCreeperModel::createChargeBodyLayer);

        event.registerLayerDefinition(FTGUEntityModelLayers.SPORE_MINE, SporeMineModel::createBodyLayer);
        event.registerLayerDefinition(FTGUEntityModelLayers.SPORE_ROCKET, SporeRocketModel::createBodyLayer);
        event.registerLayerDefinition(FTGUEntityModelLayers.SPORE_BRAMBLE, SporeBrambleModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void addResourcePacks(AddPackFindersEvent event) {
        // Server data packs are skipped; only client resource passes go on.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        // Looks up the mod's own file by the literal id ftgu, which matches MOD_ID, and resolves
        // resourcepacks/grounded inside it.
        IModFile modFile = ModList.get().getModFileById("ftgu").getFile();
        Path path = modFile.findResource("resourcepacks/grounded");
        try (var pack = new PathPackResources(modFile.getFileName() + ":" + path.toString(), path, true)) {
            // Registers a repository source offering one pack: id builtin/ftgu, shown as Grounded,
            // placed at TOP of the pack order and backed by the resources opened on the line
            // above.
            event.addRepositorySource(consumer -> consumer.accept(Pack.m_245429_("builtin/ftgu", Component.m_237113_("Grounded"), true, (unused) -> pack, PackType.CLIENT_RESOURCES, Pack.Position.TOP, PackSource.f_10528_)));
        }
    }

}
