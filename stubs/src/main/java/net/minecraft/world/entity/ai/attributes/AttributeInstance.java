// Stand-in for Minecraft 1.20.1 AttributeInstance: one attribute's base value on one entity (no modifiers exist here).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double value) { this.baseValue = value; }

    /** getValue: the base value clamped to the attribute's range (no modifiers are ever added here). */
    public double m_22135_() { return attribute.m_6740_(baseValue); }
}
