/*
 * Registers the mod's five entity types in a DeferredRegister. Each builder is created and
 * configured when the class loads, but register defers the build into a supplier that passes the
 * id string ftgu:<name>, so the EntityType itself is made only when the entity registry event
 * runs. FTGUItems refers to CHARGED_CREEPER for its spawn egg.
 */
package com.zenrivo.ftgu.registry;

import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;
import com.zenrivo.ftgu.server.entity.subentities.BeheadingSporesEntity;
import com.zenrivo.ftgu.server.entity.subentities.SporeBrambleEntity;
import com.zenrivo.ftgu.server.entity.subentities.SporeMineEntity;
import com.zenrivo.ftgu.server.entity.subentities.SporeRocketEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FTGUEntityType {

    /**
     * Declared before the fields below because their initializers call register, which reads this
     * field; declared later, it would still be null then.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ftgu");

    /**
     * Only the charged creeper is a MONSTER and sets a Forge tracking range, here 30; the spore
     * entities are MISC and keep the builder's default range.
     */
    public static final RegistryObject<EntityType<ChargedCreeperEntity>> CHARGED_CREEPER = register("charged_creeper", EntityType.Builder.m_20704_(ChargedCreeperEntity::new, MobCategory.MONSTER).m_20699_(1.7F, 3.5F).setTrackingRange(30));

    public static final RegistryObject<EntityType<SporeMineEntity>> SPORE_MINE = register("spore_mine", EntityType.Builder.m_20704_(SporeMineEntity::new, MobCategory.MISC).m_20699_(1.2F, .4F));
    public static final RegistryObject<EntityType<SporeRocketEntity>> SPORE_ROCKET = register("spore_rocket", EntityType.Builder.m_20704_(SporeRocketEntity::new, MobCategory.MISC).m_20699_(1F, 1F));
    public static final RegistryObject<EntityType<SporeBrambleEntity>> SPORE_BRAMBLE = register("spore_bramble", EntityType.Builder.m_20704_(SporeBrambleEntity::new, MobCategory.MISC).m_20699_(1F, 2F));
    public static final RegistryObject<EntityType<BeheadingSporesEntity>> BEHEADING_SPORES = register("beheading_spores", EntityType.Builder.m_20704_(BeheadingSporesEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));


    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> entityType) {
        // The name is used twice: as the registry name inside the "ftgu" register and, with the
        // namespace prepended, as the string passed when building, so "spore_mine" becomes
        // "ftgu:spore_mine".
        return ENTITY_TYPES.register(name, () -> entityType.m_20712_(new ResourceLocation("ftgu", name).toString()));
    }
}
