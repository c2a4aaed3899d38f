// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Walks to the mob's target and hits it (doHurtTarget) when in reach, every 20 ticks at most. */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        // The game makes this check at most once every 20 ticks and, when no path to the target is
        // found, starts only if the target is already in reach; this stub needs neither.
        return target != null && target.m_6084_() && mob.m_6779_(target);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_() || !mob.m_6779_(target)) return false;
        return followingTargetEvenIfNotSeen || !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier);
        mob.m_21561_(true);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        mob.m_21561_(false);
        mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double dist = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
        // The game also repaths only if the target moved a block or on a 5% chance; here the timer
        // alone decides.
        if ((followingTargetEvenIfNotSeen || mob.m_142582_(target)) && ticksUntilNextPathRecalculation <= 0) {
            ticksUntilNextPathRecalculation = 4 + mob.m_217043_().m_188503_(7);
            if (dist > 1024.0D) ticksUntilNextPathRecalculation += 10;
            else if (dist > 256.0D) ticksUntilNextPathRecalculation += 5;
            mob.m_21573_().m_5624_(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, dist);
    }

    /** checkAndPerformAttack */
    protected void m_6739_(LivingEntity target, double distSqr) {
        if (distSqr <= m_6639_(target) && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = 20;
            mob.m_6674_(InteractionHand.MAIN_HAND);
            mob.m_7327_(target);
        }
    }

    /** getAttackReachSqr: twice the mob's width, squared, plus the target's width. */
    protected double m_6639_(LivingEntity target) {
        return mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
    }
}
