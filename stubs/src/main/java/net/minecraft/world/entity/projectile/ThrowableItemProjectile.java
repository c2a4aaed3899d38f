// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A thrown projectile that shows an item: its own stack, or its default item when none is set. */
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /** setItem: a copy of the stack is kept (an empty stack means the default item). */
    public void m_37446_(ItemStack stack) {
        // Keeps the full count; the game stores a one-item copy in synced entity data.
        this.item = stack.m_41777_();
    }

    /** getDefaultItem */
    protected abstract Item m_7881_();

    /** getItem */
    @Override
    public ItemStack m_7846_() {
        return item.m_41619_() ? new ItemStack(m_7881_()) : item;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void hostCopyStateFrom(Entity serverEntity) {
        super.hostCopyStateFrom(serverEntity);
        if (serverEntity instanceof ThrowableItemProjectile p) this.item = p.item.m_41777_();
    }
}
