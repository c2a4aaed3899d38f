// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Navigation for walkers: arrived when within reach horizontally and a block vertically. */
public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean hostArrived(Vec3 point) {
        float width = mob.m_20205_();
        double reach = width > 0.75F ? width / 2.0F : 0.75F - width / 2.0F;
        double dx = point.f_82479_ - mob.m_20185_();
        double dz = point.f_82481_ - mob.m_20189_();
        return dx * dx + dz * dz < reach * reach && Math.abs(point.f_82480_ - mob.m_20186_()) < 1.0D;
    }
}
