/*
 * Handles two Forge game-bus events tied to the DOOMED status effect. When a doomed player dies,
 * onLivingDrops adds a head item whose SkullOwner tag is built by createSkullOwnerTag from the
 * player's profile. When a doomed mob on a server level takes a hit at least equal to its health,
 * onLivingDamage cancels that hit and reapplies double the damage as an explosion from an
 * unspawned powered creeper. The per-thread SIMULATING flag keeps that nested hit from being
 * replaced again.
 */
package com.zenrivo.ftgu.server.events;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;
import com.zenrivo.ftgu.registry.FTGUStatusEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ftgu")
public class ForgeEvents {

    // Guards against re-entering the damage handler while the replacement explosion damage is applied
    private static final ThreadLocal<Boolean> SIMULATING = ThreadLocal.withInitial(() -> Boolean.FALSE);

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        LivingEntity victim = event.getEntity();

        // Victims for which m_21023_ does not report DOOMED keep their normal drops.
        if (!victim.m_21023_(FTGUStatusEffects.DOOMED.get())) return;

        // Only players get a head; doomed non-player victims reach this point but drop nothing
        // extra.
        if (victim instanceof Player player) {
            ItemStack head = new ItemStack(Items.f_42680_);
            CompoundTag skullOwner = createSkullOwnerTag(player);
            head.m_41784_().m_128365_("SkullOwner", skullOwner);
            // The head is spawned at the victim's x, y and z and goes into the event's drop list,
            // so it drops along with the victim's other items.
            ItemEntity itemEntity = new ItemEntity(victim.m_9236_(), victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), head);
            event.getDrops().add(itemEntity);
        }
    }

    private static CompoundTag createSkullOwnerTag(Player player) {
        GameProfile profile = player.m_36316_();

        CompoundTag skullOwner = new CompoundTag();
        // Id and Name are each written only when non-null, so a profile missing one yields a tag
        // without that key.
        if (profile.getId() != null) skullOwner.m_128362_("Id", profile.getId());
        if (profile.getName() != null) skullOwner.m_128359_("Name", profile.getName());

        PropertyMap props = profile.getProperties();
        if (props != null && !props.isEmpty()) {
            CompoundTag propsTag = new CompoundTag();
            ListTag texturesList = new ListTag();
            // Only the textures entries are copied, with any other profile properties ignored;
            // each keeps its Value and, when present, its Signature.
            for (Property prop : props.get("textures")) {
                CompoundTag ptag = new CompoundTag();
                ptag.m_128359_("Value", prop.getValue());
                if (prop.getSignature() != null) ptag.m_128359_("Signature", prop.getSignature());
                texturesList.add(ptag);
            }
            // An empty list is not stored, so a profile with properties but no textures gets no
            // textures key.
            if (!texturesList.isEmpty()) propsTag.m_128365_("textures", texturesList);
            if (!propsTag.m_128456_()) skullOwner.m_128365_("Properties", propsTag);
        }

        return skullOwner;
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity victim = event.getEntity();

        if (victim == null) return;

        // Wither skeletons and players are left alone here; doomed players are handled only
        // through the head drop.
        if (victim instanceof WitherSkeleton) {
            return;
        }

        if (victim instanceof Player) {
            return;
        }

        // The ServerLevel binding is needed to create the creeper below, so hits in any other
        // level pass through unchanged.
        if (!(victim.m_9236_() instanceof ServerLevel serverLevel)) return;

        if (!victim.m_21023_(FTGUStatusEffects.DOOMED.get())) return;

        // The nested hurt call below raises this event again on the same thread; seeing TRUE, it
        // returns here, so the doubled damage is applied as is.
        if (Boolean.TRUE.equals(SIMULATING.get())) return;

        float incoming = event.getAmount();
        float health = victim.m_21223_();

        // Only lethal-or-equal hits are replaced: with health 4, a hit of 4 is doubled to 8, while
        // a hit of 3.9 passes through.
        if (incoming < health) return;

        try {
            SIMULATING.set(Boolean.TRUE);

            // A powered creeper that is never spawned, used only as the source of the replacement explosion damage
            Creeper fakeCreeper = EntityType.f_20558_.m_20615_(serverLevel);
            // If no creeper can be created, the event is left uncancelled, so the original hit
            // applies and the finally block still clears the flag.
            if (fakeCreeper == null) return;

            // Only the powered key is set; every other creeper field keeps the value it had on
            // creation.
            CompoundTag nbt = new CompoundTag();
            nbt.m_128379_("powered", true);
            fakeCreeper.m_20258_(nbt);
            fakeCreeper.m_6034_(victim.m_20185_(), victim.m_20186_(), victim.m_20189_());

            // The creeper is passed as both arguments, so it is the source of the explosion damage
            // on both counts.
            DamageSource fakeExplosionSource = fakeCreeper.m_269291_().m_269036_(fakeCreeper, fakeCreeper);

            // Cancelling drops the original hit, so the victim takes only the replacement damage.
            event.setCanceled(true);

            // Damage is doubled, so a lethal hit of 6 becomes an explosion hit of 12 credited to
            // the unspawned creeper. The hurt cooldown that the original hit opened is cleared
            // first, so the replacement lands whole.
            victim.f_19802_ = 0;
            victim.m_6469_(fakeExplosionSource, incoming * 2F);

        } finally {
            // remove() also runs after the early return above, so the next event on this thread
            // sees the initial FALSE.
            SIMULATING.remove();
        }
    }

}
