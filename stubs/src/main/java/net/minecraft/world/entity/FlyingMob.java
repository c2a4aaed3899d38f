// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

/** A mob that flies: no gravity, air friction, no fall damage. */
public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    /** travel: input in the air, then 0.91 friction on every axis. */
    @Override
    public void m_7023_(net.minecraft.world.phys.Vec3 input) {
        m_19920_(0.02F, input);
        m_6478_(MoverType.SELF, m_20184_());
        // Unlike Minecraft, ignores water, lava, ground friction.
        m_20256_(m_20184_().m_82490_(0.91D));
    }
}
