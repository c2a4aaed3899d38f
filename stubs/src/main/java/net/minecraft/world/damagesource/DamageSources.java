// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** Makes damage sources of the vanilla types; a level hands one out from m_269111_(). */
public class DamageSources {
    private final DamageSource generic = new DamageSource(DamageTypes.GENERIC);
    private final DamageSource magic = new DamageSource(DamageTypes.MAGIC);
    private final DamageSource wither = new DamageSource(DamageTypes.WITHER);
    private final DamageSource fall = new DamageSource(DamageTypes.FALL_DAMAGE);
    private final DamageSource onFire = new DamageSource(DamageTypes.ON_FIRE);

    public DamageSources() {
    }

    /** generic */
    public DamageSource m_269264_() { return generic; }

    /** magic */
    public DamageSource m_269425_() { return magic; }

    /** wither */
    public DamageSource m_269251_() { return wither; }

    /** fall */
    public DamageSource m_268989_() { return fall; }

    /** onFire */
    public DamageSource m_269549_() { return onFire; }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }

    /** playerAttack */
    public DamageSource m_269075_(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }

    /** arrow */
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }

    /** thrown */
    public DamageSource m_269390_(Entity projectile, @Nullable Entity owner) {
        return new DamageSource(DamageTypes.THROWN, projectile, owner);
    }
}
