// Stand-in for Minecraft 1.20.1 Sheep: a farm animal that wanders and bleats; its wool colour table.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.DyeColor;

public class Sheep extends Animal {
    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level, SoundEvents.SHEEP_AMBIENT, SoundEvents.SHEEP_HURT, SoundEvents.SHEEP_DEATH);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.23D);
    }

    /** getColorArray: wool colour for a dye (white is a soft grey, others 75 % of the dye colour). */
    public static float[] m_29829_(DyeColor color) {
        if (color == DyeColor.WHITE) return new float[] {0.9019608F, 0.9019608F, 0.9019608F};
        float[] dye = color.m_41068_();
        return new float[] {dye[0] * 0.75F, dye[1] * 0.75F, dye[2] * 0.75F};
    }
}
