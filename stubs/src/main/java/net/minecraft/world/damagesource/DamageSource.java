// Stand-in for Minecraft 1.20.1 DamageSource: a hit's damage type with its direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> type) {
        this(type, null, null);
    }

    /** is: whether the damage type is in the tag (data/<ns>/tags/damage_type/*.json). */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return tag.hostValues().contains(type.m_135782_());
    }

    /** is: whether the damage type is this one. */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type == key;
    }

    /** getEntity: the entity responsible (the shooter, the igniter); nullable. */
    public Entity m_7639_() { return causingEntity; }


    @Override public String toString() { return "DamageSource (" + type.m_135782_() + ")"; }
}
