/*
 * Runs the flight, damage and return of a thrown scythe on the server. create() places it one
 * block above the thrower with the thrower's yaw and stores spin, damage and origin slot. Each
 * tick re-reads thrown and spin from synced data, aims toward the shooter, adds velocity, damages
 * overlapping targets, then tests for a catch. setThrown and setSpin write both the synced data
 * and the fields, while slot and damage exist only on the server and in saved data.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.entity.TattersEntity;
import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

/** Flying scythe, thrown by a player or by Tatters.
 *
 *  It flies out, keeps being pulled back towards its shooter and damages what it passes
 *  through: a player's scythe hurts mobs, a Tatters scythe hurts players. When it reaches
 *  the shooter again it is caught; a player's scythe goes back into the slot it was thrown
 *  from, or drops as an item after 600 ticks.
 */
public class ScytheEntity extends ThrowableProjectile {

    /**
     * Synced copies of thrown and spin. The tick overwrites the plain fields from these, so a
     * change must go through setThrown or setSpin to last.
     */
    private static final EntityDataAccessor<Integer> DATA_THROWN = SynchedEntityData.m_135353_(ScytheEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_SPIN = SynchedEntityData.m_135353_(ScytheEntity.class, EntityDataSerializers.f_135028_);

    public int thrown = 1;          // 1 = flying, 0 = caught
    /**
     * Counts ticks spent flying, is reset while caught, and is not saved. A catch needs more than
     * 10, so the scythe is not caught as it leaves the shooter.
     */
    public int throwTime = 0;
    public int spin = 40;

    private float damage = 1f;
    private int slot;               // player inventory slot the scythe was thrown from

    public ScytheEntity(EntityType<? extends ScytheEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;          // flies through blocks
        this.f_19811_ = true;
    }

    /** Thrown by {@code owner}, spinning at {@code spin}, dealing {@code damage}. */
    public static ScytheEntity create(Level level, LivingEntity owner, int spin, float damage, int slot) {
        ScytheEntity scythe = new ScytheEntity(ModEntities.SCYTHE.get(), level);
        // getShooter reads this owner back each tick. Without a living owner the scythe is removed
        // on its first server tick.
        scythe.m_5602_(owner);
        scythe.f_19804_.m_135381_(DATA_SPIN, spin);
        scythe.spin = spin;
        scythe.damage = damage;
        scythe.slot = slot;
        scythe.m_7678_(owner.m_20185_(), owner.m_20186_() + 1.0, owner.m_20189_(), owner.m_146908_(), owner instanceof Player ? owner.m_146909_() : 0f);
        return scythe;
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_THROWN, 1);
        f_19804_.m_135372_(DATA_SPIN, 0);
    }

    public void setThrown(int thrown) { f_19804_.m_135381_(DATA_THROWN, thrown); this.thrown = thrown; }
    public void setSpin(int spin) { f_19804_.m_135381_(DATA_SPIN, spin); this.spin = spin; }

    public LivingEntity getShooter() {
        return (m_19749_() instanceof LivingEntity living) ? living : null;
    }

    @Override
    protected float m_7139_() {
        // With zero gravity, height changes only through the per-tick snap to the shooter's level.
        return 0f;
    }

    @Override
    protected boolean m_5603_(Entity target) {
        return false;   // contact damage is handled in attackEntities()
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_19794_ = true;

        this.thrown = f_19804_.m_135370_(DATA_THROWN);
        this.spin = f_19804_.m_135370_(DATA_SPIN);

        if (m_9236_().f_46443_) return;

        LivingEntity shooter = getShooter();
        if (shooter == null) { m_146870_(); return; }

        // For the first 10 ticks of a throw, the scythe takes the shooter's facing, drops its
        // velocity and gets a push of 1 along it, so it leaves in the direction the shooter looks.
        if (f_19797_ < 10 && this.thrown == 1) {
            m_19915_(shooter.m_146908_(), shooter instanceof Player ? shooter.m_146909_() : 0f);
            m_20256_(Vec3.f_82478_);
            moveForward(1);
        }

        // Only height is forced here: half a block above the shooter's feet, every tick.
        m_6034_(m_20185_(), shooter.m_20186_() + 0.5, m_20189_());

        rotate(shooter);

        if (this.thrown == 1) {
            throwTime++;
            // The push adds to the existing velocity along the yaw that rotate set. Example,
            // shooter straight behind: in the first 10 ticks, 1 out minus 0.1 back leaves about
            // 0.9 outward. After that each tick removes about 0.1 more, so the scythe turns back
            // roughly nine ticks later, ignoring any damping in the superclass tick.
            moveForward(0.1f);
        } else {
            throwTime = 0;
        }

        attackEntities(shooter);
        catchScythe(shooter);
        // This uses the entity's age, not throwTime, so the 600-tick drop counts from spawning.
        // Tatters scythes never drop.
        if (f_19797_ > 600 && !(shooter instanceof TattersEntity)) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), new ItemStack(ModItems.SCYTHE.get())));
            m_146870_();
        }
    }

    /**
     * While flying, yaw points from scythe to shooter via atan2(-dx, dz), which matches the signs
     * in moveForward. Example: a shooter 5 blocks along +x gives -90 degrees, and moveForward(0.1)
     * then adds +0.1 on x, toward the shooter. A caught scythe copies the shooter's yaw instead.
     */
    public void rotate(LivingEntity shooter) {
        if (this.thrown == 1) {
            double dx = shooter.m_20185_() - this.m_20185_();
            double dz = shooter.m_20189_() - this.m_20189_();
            m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        } else {
            m_146922_(shooter.m_146908_());
        }
    }

    public void moveForward(float speed) {
        float yaw = m_146908_() * (float) Math.PI / 180f;
        m_20256_(m_20184_().m_82520_(-speed * Math.sin(yaw), 0, speed * Math.cos(yaw)));
    }

    private void catchScythe(LivingEntity shooter) {
        // A catch needs more than 10 flying ticks and the shooter's box touching the scythe's box
        // grown by 1 on each side. Shooters that are neither Tatters nor a player never catch it.
        if (throwTime > 10 && shooter.m_20191_().m_82381_(this.m_20191_().m_82400_(1)) ) {
            if (shooter instanceof TattersEntity) {
                // Tatters keeps the entity and only switches it to caught with spin 20. From then
                // on it follows Tatters' yaw and gains no more velocity.
                setThrown(0);
                setSpin(20);
            } else if (shooter instanceof Player player) {
                ItemStack s = new ItemStack(ModItems.SCYTHE.get());
                // An empty origin slot takes the scythe directly. Otherwise the item there moves
                // to the first free slot before it is overwritten. With no free slot, the scythe
                // goes wherever it fits, or is dropped at the player.
                if (player.m_150109_().m_8020_(slot).m_41619_()) {
                    player.m_150109_().m_6836_(slot, s);
                } else {
                    int empty = player.m_150109_().m_36062_();
                    if (empty >= 0) {
                        player.m_150109_().m_6836_(empty, player.m_150109_().m_8020_(slot));
                        player.m_150109_().m_6836_(slot, s);
                    } else if (!player.m_150109_().m_36054_(s)) {
                        player.m_36176_(s, false);
                    }
                }
                m_146870_();
            }
        }
    }

    private void attackEntities(LivingEntity shooter) {
        if (shooter instanceof Player player) {
            for (Mob mob : m_9236_().m_45976_(Mob.class, this.m_20191_())) {
                // For multipart mobs only the overlapping parts are hurt, not the mob. The shooter
                // and alive checks apply to ordinary mobs only.
                if (mob.isMultipartEntity()) {
                    for (PartEntity<?> part : mob.getParts()) {
                        if (part.m_20191_().m_82381_(this.m_20191_())) {
                            part.m_6469_(m_9236_().m_269111_().m_269075_(player), damage);
                        }
                    }
                }
                else if (mob != shooter && mob.m_6084_()) {
                    mob.m_6469_(m_9236_().m_269111_().m_269075_(player), damage);
                }
            }
        } else if (shooter instanceof TattersEntity) {
            for (Player player : m_9236_().m_45976_(Player.class, this.m_20191_())) {
                player.m_6469_(m_9236_().m_269111_().m_269333_(shooter), damage);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {

        if (m_9236_().f_46443_) return;

        // A block hit discards built-up speed and restarts the return with a single 0.1 push
        // toward the shooter.
        m_20256_(Vec3.f_82478_);

        LivingEntity shooter = getShooter();
        if (shooter != null) {
            rotate(shooter);
            moveForward(0.1f);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // throwTime is not written, so a reloaded scythe starts its catch delay again from 0.
        super.m_7380_(tag);
        tag.m_128405_("slot", this.slot);
        tag.m_128350_("damage", this.damage);
        tag.m_128405_("thrown", this.thrown);
        tag.m_128405_("spin", this.spin);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.slot = tag.m_128451_("slot");
        this.damage = tag.m_128457_("damage");
        // A missing thrown key means flying, and a missing spin reads as 0. Both go through the
        // setters, so the synced data matches the loaded values.
        setThrown( tag.m_128441_("thrown") ? (tag.m_128451_("thrown")) : 1 );
        setSpin( tag.m_128451_("spin") );
    }
}
