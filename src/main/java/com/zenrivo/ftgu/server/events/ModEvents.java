/*
 * Registers, on the mod event bus, the attribute set for the charged creeper entity type during
 * attribute creation, built from ChargedCreeperEntity's attribute builder.
 */
package com.zenrivo.ftgu.server.events;

import com.zenrivo.ftgu.registry.FTGUEntityType;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ftgu", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void registerEntityAttribute(EntityAttributeCreationEvent event) {
        // m_22265_ is called on the builder returned by createAttributes, and its result is what
        // is stored for CHARGED_CREEPER.
        event.put(FTGUEntityType.CHARGED_CREEPER.get(), ChargedCreeperEntity.createAttributes().m_22265_());
    }
}
