// Stand-in for Forge 1.20.1 ForgeSpawnEggItem: a spawn egg whose entity type is looked up when used; used on a block it spawns that type there (SPAWN_EGG).
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Clicking a spawner does not set its mob here, unlike vanilla spawn eggs.
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos clicked = context.m_8083_();
        // A block without collision (grass, flowers) is spawned into; a solid one is spawned on.
        BlockPos pos = level.m_8055_(clicked).m_280296_() ? clicked.m_121945_(context.m_43719_()) : clicked;
        if (typeSupplier.get().m_262496_(level, pos, MobSpawnType.SPAWN_EGG) != null) {
            Player player = context.m_43723_();
            if (player == null || !player.m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
