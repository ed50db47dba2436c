// Stand-in for Minecraft 1.20.1 OptionInstance: one client option value.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    OptionInstance(T value) { this.value = value; }

    /**
     * Any value given to set is kept, where Minecraft's OptionInstance rejects values outside the
     * option's range.
     */
    public T m_231551_() { return value; }

    /** Host hook: change the option, as the options screen would. */
    public void set(T value) { this.value = value; }
}
