/*
 * Runs a stationary heart monster whose tick loop drives a beat, flipping pump whenever the sine
 * of its tick count over a health-dependent period passes plus or minus 0.9, and playing a sound
 * on each flip. Damage lands only once the invulnerable countdown has run out, and each accepted
 * hit restarts that countdown from config. While the countdown runs, the beat is at its fastest
 * and the server lobs a blood blob every 10 ticks. On death it waits 20 ticks, showing particles
 * on the client and passing drops to DungeonMobSupport on the server before removal.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.BloodBlobEntity;
import com.zalratec.modularbosses.registry.ModSounds;
import com.zalratec.modularbosses.util.TargetUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class HeartEntity extends Monster {
	/**
	 * Countdown in ticks, lowered every tick and restarted by an accepted hit; while it is
	 * positive, damage is ignored and blood blobs are thrown.
	 */
	public int invulnerable;
	public boolean pump;

	/**
	 * Last pump value a sound was played for, so each change of pump is heard exactly once.
	 */
	private boolean prevPump;
	private int deathTicks;

	public HeartEntity(EntityType<? extends HeartEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 0;
		// Max health from config is applied on the server only, then health is filled to that new
		// maximum.
		if (!level.f_46443_) {
			m_21051_(Attributes.f_22276_).m_22100_(MBConfig.HEART.maxHealth.get());
			this.m_21153_(this.m_21233_());
		}
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22276_, 200D)
			.m_22268_(Attributes.f_22278_, 1.0D)
			.m_22268_(Attributes.f_22279_, 0.0D)
			.m_22268_(Attributes.f_22281_, 1D)
			.m_22268_(Attributes.f_22277_, 16D);
	}
	
	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0.3D, false));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		
		// Keeps counting below zero after it expires; every check uses > 0 or <= 0, so negative
		// values act like zero.
		invulnerable--;
		
		// Beat period shrinks as health drops; fastest while invulnerable
		float beatPeriod = 10F - this.m_21233_() / Math.max(0.01F, this.m_21223_());
		// Below 1 the divisor would make sin(tickCount / beatPeriod) cycle faster than once per few
		// ticks. At full health 10 - 1 = 9 (period about 57 ticks), at 1/9 health it is 1, and at
		// any lower health it stays clamped at 1.
		beatPeriod = beatPeriod > 1F ? beatPeriod : 1F;
		
		if (invulnerable > 0)
			beatPeriod = 1;

		// Between -0.9 and 0.9 pump keeps its old value, so it turns on near each sine peak and
		// off near each trough, giving one up and one down per cycle.
		if (Mth.m_14031_(this.f_19797_ / beatPeriod) > 0.9F)
			this.pump = true;
		else if (Mth.m_14031_(this.f_19797_ / beatPeriod) < -0.9F)
			this.pump = false;

		if (this.pump != this.prevPump) {
			this.m_5496_(this.pump ? ModSounds.HEART_UP.get() : ModSounds.HEART_DOWN.get(), 10.0F, 1.0F);
			this.prevPump = this.pump;
		}
		
		// Fires on tick counts 9, 19, 29 and so on, so that is one blob every 10 ticks, server
		// side only, while invulnerable.
		if (this.f_19797_ % 10 == 9 && !this.m_9236_().f_46443_ && invulnerable > 0) {
			int xx = TargetUtils.getRanNum(this, -5, 5);
			int zz = TargetUtils.getRanNum(this, -5, 5);
			
			BlockPos pos = BlockPos.m_274561_(this.m_20185_() + xx, this.m_20186_(), this.m_20189_() + zz);
			// Math.random() - 0.2 yields roughly -0.2 up to 0.8 for this float argument, so it
			// varies per throw.
			this.m_9236_().m_7967_(BloodBlobEntity.lobbed(this.m_9236_(), this, pos, (float) (Math.random() - 0.2F), 0.3F));
		}
	}

	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount) {
		// Returns false even when damage was applied, since the parent result is discarded; the
		// config seconds times 20 gives ticks, so 3 seconds gives 60.
		if (invulnerable <= 0) {
			super.m_6469_(pSource, pAmount);
			invulnerable = MBConfig.HEART.invulSeconds.get() * 20;
		}
		
		return false;
	}
	
	@Override
	protected void m_6153_() {
		this.deathTicks++;
		// The server removes the entity on the first call past 20, while the client spawns 20
		// particles per tick until that removal reaches it.
		if (this.deathTicks > 20) {
			Level level = this.m_9236_();
			if (level.f_46443_) {
				for (int b = 0; b < 20; b++) {
					// Each particle starts within one width of the centre on x and z and between
					// the feet and the top on y.
					level.m_7106_(ParticleTypes.f_123759_, this.m_20185_() + this.f_19796_.m_188501_() * this.m_20205_() * 2F - this.m_20205_(), this.m_20186_() + this.f_19796_.m_188501_() * this.m_20206_(), this.m_20189_() + this.f_19796_.m_188501_() * this.m_20205_() * 2F - this.m_20205_(), this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D);
				}
			} else {
				DungeonMobSupport.finish(this, MBConfig.HEART.expDrop.get(), MBConfig.HEART.loot.get());
				this.m_142687_(Entity.RemovalReason.KILLED);
			}
		}
	}

	@Override
	public boolean m_6094_() {
		return false;
	}
}
