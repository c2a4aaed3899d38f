// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

/** A mob that RangedAttackGoal can make shoot. */
public interface RangedAttackMob {
    /** performRangedAttack: power is 0.1..1, from the distance over the attack radius. */
    void m_6504_(LivingEntity target, float power);
}
