/*
 * A thrown bomb projectile. create builds it at its owner and sets it moving along the owner's
 * m_20154_ vector. It goes off in one of two ways. On any block or entity contact, explode calls
 * hurtPlayers with radius 6 and a fixed 10. Otherwise it runs a timer: at f_19797_ 195 the side
 * where level.f_46443_ is true scatters 100 particles, and at 200 the other side calls hurtPlayers
 * with radius 7 and the stored damage, then removes the bomb. hurtPlayers pushes each nearby
 * player other than the owner, applies an effect lasting duration, and damages them. damage and
 * duration are saved and reloaded through NBT.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BlackBombEntity extends ThrowableProjectile {
    /**
     * Holds 1 when only the constructor runs, and create overwrites it. Because it is an int,
     * hurtPlayers receives it widened to float.
     */
    private int damage = 1;
    /**
     * Length of the effect applied in hurtPlayers. It stays 0 unless set by create or loaded from
     * NBT.
     */
    private int duration;

    public BlackBombEntity(EntityType<? extends BlackBombEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
    }

    /**
     * Places the bomb 1.3 above the owner's position (EnergyClawEntity uses 1.5) and passes the
     * owner's look components with 0.1f and 0.0f to m_6686_.
     */
    public static BlackBombEntity create(Level level, LivingEntity owner, int damage, int duration) {
        BlackBombEntity bomb = new BlackBombEntity(ModEntities.BLACK_BOMB.get(), level);
        // Registers owner. m_5603_ and hurtPlayers later compare entities against whatever
        // m_19749_ returns.
        bomb.m_5602_(owner);
        bomb.damage = damage;
        bomb.duration = duration;
        bomb.m_6034_(owner.m_20185_(), owner.m_20186_() + 1.3, owner.m_20189_());
        Vec3 lookVec = owner.m_20154_();
        bomb.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 0.1f, 0.0f);
        return bomb;
    }

    protected void m_8097_() {
    }

    @Override
    protected float m_7139_() {
        return 0;
    }

    protected boolean m_5603_(Entity entity) {
        // Narrows the inherited check by also rejecting whatever m_19749_ returns.
        return super.m_5603_(entity) && entity != this.m_19749_();
    }

    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        // The 195 branch runs only where f_46443_ is true and the 200 branch only where it is
        // false. The particle burst therefore comes five counts of f_19797_ before the blast, each
        // on its own side.
        if (this.f_19797_ == 195 && level.f_46443_) {
            for (int i = 0; i < 100; ++i) {
                // For a random value r in [0,1), the x and z offsets are (r - 0.5) * 20, so r =
                // 0.75 gives 5 and the spread covers about 20 by 20. The y offset is r - 1.5,
                // always below the bomb.
                float fx = (this.f_19796_.m_188501_() - 0.5f) * 20.0f;
                float fy = this.f_19796_.m_188501_() - 1.5f;
                float fz = (this.f_19796_.m_188501_() - 0.5f) * 20.0f;

                level.m_7106_(ParticleTypes.f_123756_, this.m_20185_() + fx, this.m_20186_() + fy, this.m_20189_() + fz, 0, 0, 0);
            }
        } else if (this.f_19797_ == 200 && !level.f_46443_) {
            // Timed detonation uses radius 7 and the stored damage. The contact path in explode
            // uses radius 6 and 10.
            this.hurtPlayers(7, this.damage);
            this.m_146870_();
        }
    }

    private void hurtPlayers(double radius, float damage) {
        // The search area is the bomb's m_20191_ box after m_82400_(radius). Being a box, not a
        // sphere, its corners reach further than radius.
        List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(radius));
        for (Player player : players) {
            // The player returned by m_19749_ gets none of the push, effect or damage below.
            if (player == this.m_19749_()){
                continue;
            }
            // Horizontal centre of the bomb's box, taken as the midpoint of its two x bounds and
            // of its two z bounds.
            double centerX = (this.m_20191_().f_82288_ + this.m_20191_().f_82291_) / 2.0;
            double centerZ = (this.m_20191_().f_82290_ + this.m_20191_().f_82293_) / 2.0;
            double dx = player.m_20185_() - centerX;
            double dz = player.m_20189_() - centerZ;
            // Each push component is dx or dz divided by the squared horizontal distance, so the
            // push weakens as 1/distance. Example: a player 2 east (dx 2, lenSq 4) gets x 0.5,
            // while one 0.5 east (lenSq 0.25) gets x 2.
            double lenSq = dx * dx + dz * dz;
            // For a player almost exactly over the centre, dividing by a tiny lenSq would give
            // huge values, or NaN at exactly 0. Only the vertical 1 is applied in that case.
            if (lenSq > 0.0001) {
                player.m_5997_(dx / lenSq , 1, dz / lenSq);
            } else {
                player.m_5997_(0.0, 1, 0.0);
            }
            player.f_19864_ = true;
            // Amplifier is fixed at 1; only the length comes from duration.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_,duration,1));
            // The source is built from the owner when m_19749_ is a LivingEntity. Otherwise,
            // including when it returns null, it comes from m_269425_.
            player.m_6469_(m_19749_() instanceof LivingEntity living ? m_9236_().m_269111_().m_269333_(living) : m_9236_().m_269111_().m_269425_(),damage);
        }
    }

    /**
     * Block and entity contact both lead to the same explode call.
     */
    protected void m_8060_(BlockHitResult pResult) {
        this.explode();
    }

    protected void m_5790_(EntityHitResult pResult) {
        this.explode();
    }

    private void explode() {
        // Only the side where f_46443_ is false applies the blast and removes the bomb.
        if (!this.m_9236_().f_46443_) {
            // Contact blasts ignore the stored damage field and always use radius 6 and amount 10.
            this.hurtPlayers(6, 10);
            this.m_146870_();
        }

    }

    /**
     * Both fields are written as ints under "damage" and "duration", the keys m_7378_ reads back.
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("damage", this.damage);
        nbt.m_128405_("duration", this.duration);
    }

    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // A missing key reads as 0 here, so a bomb loaded from a tag without these keys deals 0
        // when its timer runs out.
        this.damage = nbt.m_128451_("damage");
        this.duration = nbt.m_128451_("duration");
    }
}
