// Stand-in for Minecraft 1.20.1 RecordItem: a music disc with its jukebox comparator value, its sound and its length.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final int analogOutput;
    private final SoundEvent sound;
    private final int lengthInTicks;

    public RecordItem(int comparatorValue, SoundEvent sound, Item.Properties properties, int lengthInSeconds) {
        super(properties);
        this.analogOutput = comparatorValue;
        this.sound = sound;
        this.lengthInTicks = lengthInSeconds * 20;
    }

    /** getAnalogOutput: the comparator signal next to a jukebox playing this disc. */
    public int m_43049_() { return analogOutput; }

    /** getLengthInTicks */
    public int m_43036_() { return lengthInTicks; }
}
