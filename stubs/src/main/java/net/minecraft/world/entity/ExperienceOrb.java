// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * An experience orb holding a value: falls, drifts toward the nearest player within 8 blocks,
 * gives its value to a player who touches it, and vanishes after 6000 ticks.
 */
public class ExperienceOrb extends Entity {
    private int value;
    private int age;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z);
        m_146922_(f_19796_.m_188501_() * 360.0F);
        m_20334_((f_19796_.m_188500_() * 0.2D - 0.1D) * 2.0D, f_19796_.m_188500_() * 0.4D, (f_19796_.m_188500_() * 0.2D - 0.1D) * 2.0D);
        this.value = value;
    }

    /** award: spawns orbs worth the amount in total at the point. */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            int part = m_20782_(amount);
            amount -= part;
            // Each part always spawns a new orb here; the game first tries merging it into a
            // nearby orb of equal value.
            level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, part));
        }
    }

    /** getExperienceValue: the largest orb size not above the amount. */
    public static int m_20782_(int amount) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
        for (int size : sizes) {
            if (amount >= size) return size;
        }
        return 1;
    }

    /** getValue */
    public int m_20801_() {
        return value;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        if (!m_20068_()) motion = motion.m_82520_(0.0D, -0.03D, 0.0D);
        Player near = m_9236_().m_45930_(this, 8.0D);
        if (near != null && !near.m_5833_()) {
            Vec3 to = new Vec3(near.m_20185_() - m_20185_(), near.m_20186_() + near.m_20192_() / 2.0D - m_20186_(), near.m_20189_() - m_20189_()).m_82490_(1.0D / 8.0D);
            double closeness = 1.0D - to.m_82553_();
            if (closeness > 0.0D) motion = motion.m_82549_(to.m_82541_().m_82490_(closeness * closeness * 0.1D));
        }
        m_6478_(MoverType.SELF, motion);
        motion = m_20184_();
        double friction = m_20096_() ? 0.6D * 0.98D : 0.98D;
        m_20256_(new Vec3(motion.f_82479_ * friction, motion.f_82480_ * 0.98D, motion.f_82481_ * friction));
        if (!m_9236_().f_46443_ && ++age >= 6000) m_146870_();
    }

    /** playerTouch: the player takes the experience (one orb every 2 ticks). */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || m_213877_() || player.f_36101_ > 0) return;
        player.f_36101_ = 2;
        // All goes to the player here; the game first spends it repairing Mending gear.
        player.m_6756_(value);
        m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Value", value);
        tag.m_128405_("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        value = tag.m_128451_("Value");
        age = tag.m_128451_("Age");
    }

    @Override
    public void hostCopyStateFrom(Entity serverEntity) {
        super.hostCopyStateFrom(serverEntity);
        if (serverEntity instanceof ExperienceOrb o) this.value = o.value;
    }

    @Override
    public String hostDescribe() {
        return super.hostDescribe() + " value=" + value;
    }
}
