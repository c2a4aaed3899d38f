// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A goal that holds the mob's target: it lets go when the target dies, can no longer be attacked,
 * leaves the follow range, or (must see) stays out of sight for 60 ticks.
 */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    /**
     * Stored but never checked; the game drops targets it cannot reach.
     */
    private final boolean mustReach;
    @Nullable protected LivingEntity targetMob;
    private int unseenTicks;
    protected int unseenMemoryTicks = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.mob = mob;
        this.mustSee = mustSee;
        this.mustReach = mustReach;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) target = targetMob;
        // The game also lets go of same-team targets and invulnerable players.
        if (target == null || !target.m_6084_() || !mob.m_6779_(target)) return false;
        double range = m_7623_();
        if (mob.m_20280_(target) > range * range) return false;
        if (mustSee) {
            if (mob.m_142582_(target)) unseenTicks = 0;
            else if (++unseenTicks > unseenMemoryTicks) return false;
        }
        mob.m_6710_(target);
        return true;
    }

    /** getFollowDistance */
    protected double m_7623_() {
        AttributeInstance range = mob.m_21051_(Attributes.f_22277_);
        return range == null ? 16.0D : range.m_22135_();
    }

    @Override
    public void m_8056_() {
        unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        targetMob = null;
    }

    /** canAttack: a live, attackable entity in range (and in sight when required). */
    protected boolean m_26150_(@Nullable LivingEntity target) {
        if (target == null || target == mob || !target.m_6084_() || !mob.m_6779_(target)) return false;
        double range = m_7623_();
        if (mob.m_20280_(target) > range * range) return false;
        return !mustSee || mob.m_142582_(target);
    }
}
