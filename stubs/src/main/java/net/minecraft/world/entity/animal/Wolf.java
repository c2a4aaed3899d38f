// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

/** A wolf: eyeball octopuses flee from it; it strolls and bites back when hurt. */
public class Wolf extends PathfinderMob {
    static {
        DefaultAttributes.hostPut(EntityType.f_20499_, m_30425_().m_22265_());
    }

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_30425_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22281_, 2.0D);
    }

    /**
     * Only four goals are registered here, whereas the game's wolf also sits, leaps, follows its
     * owner, breeds and takes targets for its owner.
     */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }
}
