// Stand-in for Minecraft 1.20.1 ItemEntity: an item stack lying or falling in the world, gone after five minutes.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft, these item entities never merge with nearby stacks, take no damage, and keep
 * no thrower or owner.
 */
public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    /** Drops the stack at (x, y, z) with a small random sideways and upward motion. */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2D - 0.1D, 0.2D, level.f_46441_.m_188500_() * 0.2D - 0.1D);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        m_32045_(stack);
    }

    @Override
    protected void m_8097_() {
    }

    /** getItem */
    public ItemStack m_32055_() { return item; }

    /** setItem */
    public void m_32045_(ItemStack stack) { this.item = stack; }

    /** setPickUpDelay */
    public void m_32010_(int ticks) { this.pickupDelay = ticks; }

    @Override
    public void m_8119_() {
        if (item.m_41619_()) { m_146870_(); return; }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        Vec3 motion = m_20184_();
        if (m_20072_()) m_20334_(motion.f_82479_ * 0.99D, motion.f_82480_ + (motion.f_82480_ < 0.06D ? 5.0E-4D : 0.0D), motion.f_82481_ * 0.99D);
        else m_20334_(motion.f_82479_, motion.f_82480_ - 0.04D, motion.f_82481_);
        m_6478_(MoverType.SELF, m_20184_());
        // Ground friction is fixed at the default 0.6, so unlike Minecraft the block underneath,
        // such as ice or slime, does not change how far items slide.
        float friction = m_20096_() ? 0.6F * 0.98F : 0.98F;
        m_20256_(m_20184_().m_82542_(friction, 0.98D, friction));
        if (m_20096_() && m_20184_().f_82480_ < 0.0D) m_20256_(m_20184_().m_82542_(1.0D, -0.5D, 1.0D));
        if (age != -32768) ++age;
        if (!m_9236_().m_5776_() && age >= LIFETIME) m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        if (!item.m_41619_()) {
            CompoundTag itemTag = new CompoundTag();
            itemTag.m_128359_("id", item.m_41720_().toString());
            itemTag.m_128405_("Count", item.m_41613_());
            if (item.m_41783_() != null) itemTag.m_128365_("tag", item.m_41783_().copy());
            tag.m_128365_("Item", itemTag);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        if (tag.contains("PickupDelay")) pickupDelay = tag.m_128451_("PickupDelay");
        CompoundTag itemTag = tag.getCompound("Item");
        Item stored = BuiltInRegistries.ITEM.get(new ResourceLocation(itemTag.m_128461_("id")));
        if (stored == null) { m_146870_(); return; }
        ItemStack stack = new ItemStack(stored, itemTag.m_128451_("Count"));
        if (itemTag.contains("tag")) stack.m_41751_(itemTag.getCompound("tag").copy());
        m_32045_(stack);
        if (item.m_41619_()) m_146870_();
    }
}
