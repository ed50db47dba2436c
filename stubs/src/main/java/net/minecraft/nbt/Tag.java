// Stand-in for Minecraft 1.20.1 Tag: an NBT value (compound and list here; scalars are held inside CompoundTag).
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
