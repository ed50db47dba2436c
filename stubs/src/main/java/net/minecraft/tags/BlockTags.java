// Stand-in for Minecraft 1.20.1 BlockTags: vanilla block tag keys the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13061_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "base_stone_overworld"));
    /** ENDERMAN_HOLDABLE (host-only plain name) */
    public static final TagKey<Block> ENDERMAN_HOLDABLE = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "enderman_holdable"));

    private BlockTags() {}
}
