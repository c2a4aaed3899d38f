// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Targets whoever last hurt the mob (unless of an ignored class). */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        int time = mob.m_21213_();
        LivingEntity attacker = mob.m_21188_();
        // Unlike the game, the universal-anger game rule is not checked for player attackers.
        if (time == timestamp || attacker == null) return false;
        for (Class<?> c : toIgnoreDamage) {
            if (c.isAssignableFrom(attacker.getClass())) return false;
        }
        // Hurt-by targeting ignores line of sight.
        double range = m_7623_();
        return attacker != mob && attacker.m_6084_() && mob.m_6779_(attacker) && mob.m_20280_(attacker) <= range * range;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(mob.m_21188_());
        targetMob = mob.m_5448_();
        timestamp = mob.m_21213_();
        unseenMemoryTicks = 300;
        super.m_8056_();
    }
}
