/*
 * A block item whose use handler throws a BeheadingSporesEntity projectile from the player and
 * plays a throw sound. The throw happens only on a server level, but the use statistic and stack
 * consumption run on both sides, and the result is built from the level's m_5776_ value.
 */
package com.zenrivo.ftgu.server.item;

import com.zenrivo.ftgu.registry.FTGUSoundEvents;
import com.zenrivo.ftgu.server.entity.subentities.BeheadingSporesEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BeheadingSporesItem extends BlockItem {
    public BeheadingSporesItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Creating, aiming and adding the projectile and playing the sound all happen only on a
        // ServerLevel; other levels skip to the statistic.
        if (level instanceof ServerLevel serverLevel) {
            BeheadingSporesEntity spores = new BeheadingSporesEntity(level, player);
            // The held stack is passed to the projectile before it is aimed and added to the
            // level.
            spores.m_37446_(itemstack);
            // Aiming uses the player's two rotation values plus the fixed constants -20.0F, 0.5F
            // and 1.0F, so every throw from the same facing behaves the same.
            spores.m_37251_(player, player.m_146909_(), player.m_146908_(), -20.0F, 0.5F, 1.0F);
            serverLevel.m_247517_(null, player.m_20183_(), FTGUSoundEvents.CHARGED_CREEPER_SPORE_THROW.get(), SoundSource.PLAYERS);
            level.m_7967_(spores);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // One item is removed only when the player's f_35937_ flag is false; otherwise the stack
        // is left unchanged.
        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
