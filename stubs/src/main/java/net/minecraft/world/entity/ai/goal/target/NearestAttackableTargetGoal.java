// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

/** Now and then (1 in 10 per tick) picks the nearest attackable entity of a class as the target. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable protected final Predicate<LivingEntity> selector;
    @Nullable protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, 10, mustSee, mustReach, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                       @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        m_26073_();
        return target != null;
    }

    /** getTargetSearchArea */
    protected AABB m_7255_(double range) {
        return mob.m_20191_().m_82377_(range, 4.0D, range);
    }

    /** findTarget: the nearest candidate. */
    protected void m_26073_() {
        target = null;
        double best = Double.MAX_VALUE;
        // Unlike the game, players are searched in this box too, while the game checks every
        // player within range, so it also finds players more than 4 blocks higher or lower;
        // distances here run from the mob's feet, not its eyes.
        for (T candidate : mob.m_9236_().m_45976_(targetType, m_7255_(m_7623_()))) {
            if (!m_26150_(candidate) || (selector != null && !selector.test(candidate))) continue;
            double d = candidate.m_20280_(mob);
            if (d < best) {
                best = d;
                target = candidate;
            }
        }
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
        super.m_8056_();
    }

    /** setTarget */
    public void m_26070_(@Nullable LivingEntity target) {
        this.target = target;
    }
}
