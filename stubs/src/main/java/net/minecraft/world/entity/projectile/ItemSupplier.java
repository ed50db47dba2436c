// Stand-in for Minecraft 1.20.1 ItemSupplier: an entity that shows as an item stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    ItemStack m_7846_();
}
