// Stand-in for Minecraft 1.20.1 ThrowableItemProjectile: a thrown projectile that shows as (and remembers) an item stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /**
     * Empty here, unlike Minecraft, which registers the item as synched entity data; here it is
     * only a field.
     */
    @Override
    protected void m_8097_() {
    }

    /** setItem: remembers one of the stack when it differs from the default item. */
    public void m_37446_(ItemStack stack) {
        if (!stack.m_150930_(m_7881_()) || stack.m_41782_()) {
            ItemStack one = stack.m_41777_();
            one.m_41764_(1);
            this.item = one;
        }
    }

    /** getDefaultItem */
    protected abstract Item m_7881_();

    /** getItemRaw */
    protected ItemStack m_37454_() { return item; }

    /** getItem: the remembered stack, else the default item. */
    @Override
    public ItemStack m_7846_() {
        ItemStack raw = m_37454_();
        return raw.m_41619_() ? new ItemStack(m_7881_()) : raw;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ItemStack raw = m_37454_();
        // Saves only the item id, unlike Minecraft, which saves the whole stack with its tag.
        if (!raw.m_41619_()) tag.m_128359_("Item", raw.m_41720_().toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        String id = tag.m_128461_("Item");
        if (!id.isEmpty()) {
            Item stored = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(new net.minecraft.resources.ResourceLocation(id));
            if (stored != null) m_37446_(new ItemStack(stored));
        }
    }
}
