// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

/**
 * A living entity with a mind: goal and target selectors, a target, navigation and the move,
 * look and jump controls, run each server tick in that order.
 */
public abstract class Mob extends LivingEntity {
    /** xpReward */
    protected int f_21364_;
    /** goalSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    public final GoalSelector f_21346_ = new GoalSelector();
    /** lookControl */
    protected LookControl f_21365_;
    /** moveControl */
    protected MoveControl f_21342_;
    /** jumpControl */
    protected JumpControl f_21343_;
    /** navigation */
    protected PathNavigation f_21344_;
    @Nullable private LivingEntity target;
    private boolean persistenceRequired;
    private boolean aggressive;
    /** ambientSoundTime */
    public int f_21358_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** getNavigation */
    public PathNavigation m_21573_() { return f_21344_; }

    /** getLookControl */
    public LookControl m_21563_() { return f_21365_; }

    /** getMoveControl */
    public MoveControl m_21566_() { return f_21342_; }

    /** getJumpControl */
    public JumpControl m_21569_() { return f_21343_; }

    /** getTarget */
    @Nullable
    public LivingEntity m_5448_() { return target; }

    /** setTarget */
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    /** setAggressive */
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    /** isAggressive */
    public boolean m_5912_() { return aggressive; }

    /** setPersistenceRequired */
    public void m_21530_() { persistenceRequired = true; }

    /** isPersistenceRequired */
    public boolean m_21532_() { return persistenceRequired; }

    /** setZza */
    public void m_21564_(float zza) { f_20902_ = zza; }

    /** setYya */
    public void m_21567_(float yya) { f_20901_ = yya; }

    /** setXxa */
    public void m_21570_(float xxa) { f_20900_ = xxa; }

    /** setSpeed: also the forward input, as mobs walk forward at their speed. */
    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        m_21564_(speed);
    }

    /** getMaxHeadXRot */
    public int m_8085_() { return 40; }

    /** getMaxHeadYRot */
    public int m_8132_() { return 75; }

    /** getHeadRotSpeed */
    public int m_21529_() { return 10; }

    /** serverAiStep: target goals, goals, navigation, own step, then the controls. */
    @Override
    protected final void m_6140_() {
        // Full selector ticks run every tick. Minecraft runs only the already running goals on odd
        // ticks and also ticks sensing.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    /** doHurtTarget: hits with the attack damage attribute, knocking back by attack knockback. */
    @Override
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        AttributeInstance kb = m_21051_(Attributes.f_22282_);
        float knockback = kb == null ? 0.0F : (float) kb.m_22135_();
        // Unlike Minecraft, there is no enchantment damage, no enchantment knockback bonus and no
        // Fire Aspect.
        boolean hit = target.m_6469_(m_9236_().m_269111_().m_269333_(this), damage);
        if (hit) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                float yaw = m_146908_() * ((float) Math.PI / 180F);
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
                m_20256_(m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            }
            m_21335_(target);
        }
        return hit;
    }

    /** lookAt: turns yaw and pitch toward the entity, at most by the given steps. */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        double dx = entity.m_20185_() - m_20185_();
        double dz = entity.m_20189_() - m_20189_();
        double dy = entity instanceof LivingEntity ? entity.m_20188_() - m_20188_()
                : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D - m_20188_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
        m_146926_(hostRotlerp(m_146909_(), pitch, maxPitch));
        m_146922_(hostRotlerp(m_146908_(), yaw, maxYaw));
    }

    /** Turns from an angle toward another by at most max degrees. */
    public static float hostRotlerp(float from, float to, float max) {
        float diff = wrapDegrees(to - from);
        if (diff > max) diff = max;
        if (diff < -max) diff = -max;
        return from + diff;
    }

    /**
     * Minecraft adds experience for equipment when the reward is positive. This stub returns only
     * the reward field.
     */
    @Override
    public int m_213860_() { return Math.max(f_21364_, 0); }

    /** getAmbientSound */
    @Nullable
    protected SoundEvent m_7515_() { return null; }

    /** getAmbientSoundInterval */
    public int m_8100_() { return 80; }

    /** playAmbientSound */
    public void m_8032_() {
        SoundEvent sound = m_7515_();
        if (sound != null) m_5496_(sound, m_6121_(), m_6100_());
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < f_21358_++) {
            f_21358_ = -m_8100_();
            m_8032_();
        }
    }
}
