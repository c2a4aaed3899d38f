// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/** A change to an attribute: an amount applied by one of three operations. */
public class AttributeModifier {
    /** ADDITION adds to the base; MULTIPLY_BASE adds amount x base; MULTIPLY_TOTAL multiplies by 1 + amount. */
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    /** getId */
    public UUID m_22209_() { return id; }

    /** getName */
    public String m_22214_() { return name; }

    /** getOperation */
    public Operation m_22217_() { return operation; }

    /** getAmount */
    public double m_22218_() { return amount; }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttributeModifier m && m.id.equals(id);
    }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
    }
}
