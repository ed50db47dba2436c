/*
 * Holds tag keys in the "ftgu" namespace, two for blocks and two for biomes; interface fields are
 * implicitly public static final. A key only names a tag, and its members come from data packs at
 * load time.
 */
package com.zenrivo.ftgu.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public interface FTGUTags {

    TagKey<Block> ENDERMAN_HOLDING_SPAWN = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("ftgu", "enderman_holding_spawn"));
    TagKey<Block> CREEPER_CAN_COLLAPSE = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("ftgu", "creeper_can_collapse"));

    TagKey<Biome> ENDERMAN_SAFE = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("ftgu", "enderman_safe"));
    TagKey<Biome> ENDERMAN_HOME = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("ftgu", "enderman_home"));

}
