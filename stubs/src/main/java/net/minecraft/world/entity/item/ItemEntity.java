// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Log;

/**
 * An item lying in the world: falls and slides to rest, goes to a player who walks into it once
 * its pickup delay is over, and vanishes after 6000 ticks.
 */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    /** An item popping out at a point with a small random sideways and upward motion. */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_146922_(f_19796_.m_188501_() * 360.0F);
        m_20334_(f_19796_.m_188500_() * 0.2D - 0.1D, 0.2D, f_19796_.m_188500_() * 0.2D - 0.1D);
        this.item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    /** getItem */
    public ItemStack m_32055_() {
        return item;
    }

    /** setItem */
    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    /** setPickUpDelay */
    public void m_32010_(int ticks) {
        this.pickupDelay = ticks;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) {
            if (!m_9236_().f_46443_) m_146870_();
            return;
        }
        // Always counts down here; in the game a delay of 32767 never counts down, so the item
        // cannot be picked up.
        if (pickupDelay > 0) pickupDelay--;
        Vec3 motion = m_20184_();
        if (!m_20068_()) motion = motion.m_82520_(0.0D, -0.04D, 0.0D);
        m_6478_(MoverType.SELF, motion);
        motion = m_20184_();
        // Fixed at 0.6 on the ground; the game uses the friction of the block below, which is 0.6
        // for most blocks.
        double friction = m_20096_() ? 0.6D * 0.98D : 0.98D;
        motion = new Vec3(motion.f_82479_ * friction, motion.f_82480_ * 0.98D, motion.f_82481_ * friction);
        if (m_20096_() && motion.f_82480_ < 0.0D) motion = new Vec3(motion.f_82479_, motion.f_82480_ * -0.5D, motion.f_82481_);
        m_20256_(motion);
        if (!m_9236_().f_46443_ && ++age >= 6000) m_146870_();
    }

    /** playerTouch: taken into the player's inventory (as much as fits) once the delay is over. */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || pickupDelay > 0 || item.m_41619_()) return;
        int before = item.m_41613_();
        String what = Inventory.hostStackText(item);
        if (player.m_150109_().m_36054_(item)) {
            Log.event(player.hostName() + " picked up " + (item.m_41619_() ? what
                    : (before - item.m_41613_()) + " of " + what));
            if (item.m_41619_()) m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        pickupDelay = tag.m_128451_("PickupDelay");
        item = tag.m_128441_("Item") ? ItemStack.m_41712_(tag.m_128469_("Item")) : ItemStack.f_41583_;
    }

    @Override
    public void hostCopyStateFrom(Entity serverEntity) {
        super.hostCopyStateFrom(serverEntity);
        if (serverEntity instanceof ItemEntity e) this.item = e.item.m_41777_();
    }

    @Override
    public String hostDescribe() {
        return super.hostDescribe() + " item=" + Inventory.hostStackText(item);
    }
}
