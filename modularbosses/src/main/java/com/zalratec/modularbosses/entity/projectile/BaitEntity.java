/*
 * A bait item thrown as a projectile: on the server it calls baitAction with its coordinates on
 * each SandWormEntity found within its bounding box grown by 256 blocks, once every 20 ticks. It
 * stops dead when it hits anything. After its first 20 ticks, the first player found within one
 * block gets it back as a single bait item and the entity is removed.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.entity.SandWormEntity;
import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BaitEntity extends ThrowableProjectile {

    public BaitEntity(EntityType<? extends BaitEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Records the thrower as owner and takes the BAIT type from the registry, so the two
     * constructors differ only in where the type comes from.
     */
    public BaitEntity(Level level, LivingEntity thrower) {
        super(ModEntities.BAIT.get(), thrower, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        // Once a second, point sand worms in range to the bait's position.
        if (this.f_19797_ % 20 == 19) {
            for (SandWormEntity worm : m_9236_().m_45976_(SandWormEntity.class, m_20191_().m_82400_(256.0D))) {
                worm.baitAction(m_20185_(), m_20186_(), m_20189_());
            }
        }
        // Without this wait, a player within a block of the spawn point, such as the thrower,
        // would collect the bait the moment it appears.
        if (this.f_19797_ > 20) {
            for (Player player : m_9236_().m_45976_(Player.class, m_20191_().m_82400_(1.0D))) {
                ItemStack stack = new ItemStack(ModItems.BAIT.get());
                // When the inventory can't take the item it is dropped at the player instead, so
                // pickup always returns the bait; the break means only one player gets it even if
                // several overlap.
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
                m_146870_();
                break;
            }
        }
    }

    @Override
    protected void m_6532_(HitResult hit) {
        // Halt on impact so the bait stays where it lands.
        m_20256_(Vec3.f_82478_);
    }
}
