// Stand-in for Minecraft 1.20.1 EnderpearlItem: used in the air, throws a ThrownEnderpearl the way the player looks.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;

public class EnderpearlItem extends Item {
    private static final SoundEvent THROW = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.ender_pearl.throw"));

    public EnderpearlItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), THROW, SoundSource.NEUTRAL, 0.5F,
                0.4F / (level.f_46441_.m_188501_() * 0.4F + 0.8F));
        // Vanilla also puts ender pearls on a 20-tick cooldown here; this stub sets no cooldown,
        // so pearls can be thrown every tick.
        if (!level.m_5776_()) {
            ThrownEnderpearl pearl = new ThrownEnderpearl(level, player);
            pearl.m_37446_(stack);
            pearl.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(pearl);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
