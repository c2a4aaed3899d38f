/*
 * A thrown item projectile whose settings are set by create and aimed with MobThrow.aim from owner
 * to target. When it hits a Player it deals the stored damage and applies a MobEffects.f_19597_
 * effect with the stored duration and strength; any entity hit removes it. Block contact only
 * removes it. Both hit handlers call the inherited handler first and act only where f_46443_ is
 * false. damage, duration and strength are saved to and read from NBT under their own names.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModItems;
import com.zalratec.modularbosses.util.MobThrow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ChorpSlimeBlobEntity extends ThrowableItemProjectile {
    /**
     * Stored and reloaded with the float tag calls. It stays 1.0f when only the constructor runs.
     */
    private float damage = 1.0f;
    private int duration;
    /**
     * Used as the effect amplifier in m_5790_.
     */
    private int strength;

    public ChorpSlimeBlobEntity(EntityType<? extends ChorpSlimeBlobEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static ChorpSlimeBlobEntity create(Level level, LivingEntity owner, LivingEntity target, float damage, int duration, int strength) {
        ChorpSlimeBlobEntity chorpSlimeBlob = new ChorpSlimeBlobEntity(ModEntities.SLIME_BLOB.get(), level);
        chorpSlimeBlob.m_5602_(owner);
        chorpSlimeBlob.damage = damage;
        chorpSlimeBlob.duration = duration;
        chorpSlimeBlob.strength = strength;
        // Aiming is handed to MobThrow.aim with the fixed arguments 1.1f, 14 and three zero
        // floats. Only owner and target vary per call.
        MobThrow.aim(chorpSlimeBlob, owner, target, 1.1f, 14, 0f, 0f, 0f);

        return chorpSlimeBlob;
    }

    @Override
    protected Item m_7881_() {
        // Returns the ModItems.SLIME_BLOB item, the same item ModCreativeTabs lists in its tab.
        return ModItems.SLIME_BLOB.get();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // Returns before the damage and removal, so the side where f_46443_ is true only runs the
        // inherited handling.
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (pResult.m_82443_() instanceof Player player) {
            // The source is built from both the blob and its m_19749_ value, which may be null if
            // no owner was set.
            player.m_6469_(this.m_9236_().m_269111_().m_269390_(this, this.m_19749_()), this.damage);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, this.duration, this.strength));
        }
        // Reached for every hit on the side where f_46443_ is false, so non-player entities also
        // remove the blob, just without damage or effect.
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("damage", this.damage);
        tag.m_128405_("duration", this.duration);
        tag.m_128405_("strength", this.strength);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without these keys yields 0 for all three, replacing the 1.0f default.
        this.damage = tag.m_128457_("damage");
        this.duration = tag.m_128451_("duration");
        this.strength = tag.m_128451_("strength");
    }
}
