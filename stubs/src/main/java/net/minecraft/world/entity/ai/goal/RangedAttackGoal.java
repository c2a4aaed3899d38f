// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * Keeps the target in sight within the attack radius and calls performRangedAttack at an interval
 * between the minimum and maximum, longer the farther the target is.
 */
public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final double speedModifier;
    private final int attackIntervalMin;
    private final int attackIntervalMax;
    private final float attackRadius;
    private final float attackRadiusSqr;
    @Nullable private LivingEntity target;
    private int attackTime = -1;
    private int seeTime;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
        this(mob, speedModifier, attackInterval, attackInterval, attackRadius);
    }

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        if (!(mob instanceof LivingEntity)) throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.rangedAttackMob = mob;
        this.mob = (Mob) mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t != null && t.m_6084_()) {
            target = t;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return m_8036_() || target != null && target.m_6084_() && !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8041_() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        if (target == null) return;
        double dist = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean canSee = mob.m_142582_(target);
        seeTime = canSee ? seeTime + 1 : 0;
        if (dist <= attackRadiusSqr && seeTime >= 5) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        float f = (float) Math.sqrt(dist) / attackRadius;
        if (--attackTime == 0) {
            if (!canSee) return;
            float power = Math.max(0.1F, Math.min(1.0F, f));
            rangedAttackMob.m_6504_(target, power);
            attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = (int) Math.floor(attackIntervalMin + f * (attackIntervalMax - attackIntervalMin));
        }
    }
}
