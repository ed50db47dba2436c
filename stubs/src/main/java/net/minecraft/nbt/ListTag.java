// Stand-in for Minecraft 1.20.1 ListTag: an ordered NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Elements of mixed types are accepted here; the game's ListTag rejects a tag of another type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public ListTag copy() {
        ListTag l = new ListTag();
        for (Tag t : this) l.add(t.copy());
        return l;
    }
}
