/*
 * A thrown boulder that can look like any block: its block state id is kept in synced entity data
 * so clients draw rock particles of the same block. The thrown factory sets owner, damage and
 * state id and leaves aiming to MobThrow.aim. The normal entity and block hit callbacks do
 * nothing; instead, each server tick it collects players overlapping its box, applies a knockdown
 * effect and damage, plays a sound and removes itself, or otherwise expires after 100 ticks. State
 * id and damage are written to and read from saved data.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.effect.ModEffects;
import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModSounds;
import com.zalratec.modularbosses.util.MobThrow;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class BoulderEntity extends ThrowableProjectile {

    /**
     * Holds the block state id, with -1 as the unset value registered in the data setup.
     */
    private static final EntityDataAccessor<Integer> DATA_BLOCK_ID =
            SynchedEntityData.m_135353_(BoulderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Damage for each player touched; set by thrown and restored from saved data.
     */
    private float damage = 1.0F;

    public BoulderEntity(EntityType<? extends BoulderEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Throws a boulder showing the given block state at a target entity.
     */
    public static BoulderEntity thrown(Level level, LivingEntity shooter, LivingEntity target, int blockStateId, float damage) {
        BoulderEntity boulder = new BoulderEntity(ModEntities.BOULDER.get(), level);
        boulder.m_5602_(shooter);
        boulder.damage = damage;
        boulder.f_19804_.m_135381_(DATA_BLOCK_ID, blockStateId);
        MobThrow.aim(boulder, shooter, target, 1.5F, 0.0F, 2.4F, -1.6F, 0.0F);
        return boulder;
    }

    public BlockState getBlockState() {
        int stateId = this.f_19804_.m_135370_(DATA_BLOCK_ID);
        // Any negative id, including the -1 default before thrown sets one, falls back to the
        // default state of Blocks.f_50069_.
        return stateId < 0 ? Blocks.f_50069_.m_49966_() : Block.m_49803_(stateId);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_BLOCK_ID, -1);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        if (level.f_46443_) {
            // Client side: 15 particles per tick at the boulder's position, each with random
            // speeds from 0 up to 0.2 per axis, then return so effects, damage and removal run
            // only on the server.
            BlockParticleOption rock = new BlockParticleOption(ParticleTypes.f_123794_, getBlockState());
            for (int i = 0; i < 15; i++) {
                level.m_7106_(rock, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        Math.random() / 5.0D, Math.random() / 5.0D, Math.random() / 5.0D);
            }
            return;
        }
        List<Player> hit = level.m_45976_(Player.class, this.m_20191_());
        for (Player player : hit) {
            // Players whose f_19802_ is above zero get no effect or damage but still count in hit,
            // so the boulder is removed even when it harmed no one.
            if (player.f_19802_ == 0) {
                // Knockdown lasts 60 ticks at amplifier 0, with all three flags false.
                player.m_7292_(new MobEffectInstance(ModEffects.KNOCKDOWN.get(), 60, 0, false, false, false));
                player.m_6469_(level.m_269111_().m_269390_(this, this.m_19749_()), this.damage);
            }
        }
        if (!hit.isEmpty()) {
            this.m_5496_(ModSounds.BOULDER_HIT.get(), 1.0F, 1.0F);
            this.m_146870_();
        } else if (this.f_19797_ > 100) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Hits are handled in the tick method, against players only
        return false;
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stored as a plain int so loading can put it straight back into the synced data.
        tag.m_128405_("blockID", this.f_19804_.m_135370_(DATA_BLOCK_ID));
        tag.m_128350_("damage", this.damage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(DATA_BLOCK_ID, tag.m_128451_("blockID"));
        this.damage = tag.m_128457_("damage");
    }
}
