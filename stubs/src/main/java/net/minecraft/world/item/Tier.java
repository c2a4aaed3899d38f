// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item;

/** A tool material. */
public interface Tier {
    /** getUses: durability. */
    int m_6609_();

    /** getAttackDamageBonus */
    float m_6631_();
}
