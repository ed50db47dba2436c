/*
 * Queues the mod's two blocks in a DeferredRegister under the "ftgu" namespace; each supplier
 * builds its block only when the block registry event runs, with properties taken from an existing
 * vanilla block.
 */
package com.zenrivo.ftgu.registry;

import com.zenrivo.ftgu.server.block.BeheadingSporesBlock;
import com.zenrivo.ftgu.server.block.DisplacerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FTGUBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ftgu");

    /**
     * FTGUItems reads DISPLACER and BEHEADING_SPORES through get() when building their block
     * items, so these entries must be filled before item registration runs.
     */
    public static final RegistryObject<Block> DISPLACER = BLOCKS.register("displacer", () -> new DisplacerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50061_)));

    public static final RegistryObject<Block> BEHEADING_SPORES = BLOCKS.register("beheading_spores", () -> new BeheadingSporesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50444_)));

}
