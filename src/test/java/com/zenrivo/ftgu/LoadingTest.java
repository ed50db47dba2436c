/*
 * Constructs a Console, which starts the host and loads the mod, and then checks the mod's
 * effects. It checks that config files with their default entries were written and that one sample
 * entry from each registry is present. It also checks the client renderer, layer, particle and
 * overlay tables, the spawn-egg tab and the pack list. Finally it checks that the accessor
 * interfaces are implemented by Creeper and EnderMan.
 */
package com.zenrivo.ftgu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.ftgu.server.entity.accessor.CreeperAccessor;
import com.zenrivo.ftgu.server.entity.accessor.EnderManAccessor;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Console;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraftforge.fml.loading.HostLoader;
import org.junit.jupiter.api.Test;

/** The host loads the mod, its configs, registries, client registrations and mixins. */
class LoadingTest {
    private static ResourceLocation ftgu(String path) {
        // Every registry lookup below uses the "ftgu" namespace.
        return new ResourceLocation("ftgu", path);
    }

    @Test
    void hostLoadsTheWholeMod() throws Exception {
        Console console = new Console();
        // Both paths are relative, so they resolve against the test JVM's working directory.
        assertTrue(Files.readString(Path.of("config/ftgu-server.toml")).contains("#whether Creeper explosions don't break blocks but make blocks fall."));
        assertTrue(Files.readString(Path.of("config/ftgu-client.toml")).contains("creeper_remodel = true"));
        assertEquals(Boolean.TRUE, FromTheGroundUp.COMMON_CONFIG.creeperExplosionReplace.get());

        assertNotNull(BuiltInRegistries.BLOCK.get(ftgu("displacer")));
        assertNotNull(BuiltInRegistries.ITEM.get(ftgu("music_disc_terra")));
        assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(ftgu("spore_mine")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ftgu("entity.enderman.teleport_to")));
        assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(ftgu("warp")));
        assertNotNull(BuiltInRegistries.MOB_EFFECT.get(ftgu("doomed")));
        // A non-null attribute entry for charged_creeper shows that attribute registration ran for
        // that entity type.
        assertNotNull(HostLoader.attributes(BuiltInRegistries.ENTITY_TYPE.get(ftgu("charged_creeper"))));

        assertTrue(HostLoader.renderers().containsKey(BuiltInRegistries.ENTITY_TYPE.get(ftgu("spore_rocket"))));
        assertTrue(HostLoader.layerDefinitions().keySet().stream().anyMatch(l -> l.toString().contains("ftgu:charged_creeper")));
        assertTrue(HostLoader.particleProviders().containsKey(BuiltInRegistries.PARTICLE_TYPE.get(ftgu("shockwave"))));
        assertTrue(HostLoader.guiOverlays().containsKey(ftgu("warped_scream")));
        assertTrue(console.run("tab minecraft:spawn_eggs").contains("ftgu:charged_creeper_spawn_egg"));
        assertTrue(console.run("packs").contains("\"Grounded\""));

        // These checks pass only if the Creeper and EnderMan classes were changed at load to
        // implement the accessor interfaces.
        assertTrue(CreeperAccessor.class.isAssignableFrom(Creeper.class));
        assertTrue(EnderManAccessor.class.isAssignableFrom(EnderMan.class));
    }
}
