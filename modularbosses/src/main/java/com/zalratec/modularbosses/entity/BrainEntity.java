/*
 * Fires two timed radial waves at whatever the brain targets: energyWave places WAVE_BOLTS bolts
 * at fixed headings, and sparkWave places a ring of SparkEntity whose size comes from config,
 * starting at a random angle. Both timers run in m_8107_ only where the level's f_46443_ flag is
 * false, and they reset to zero while there is no living target. Once deathTicks is above zero the
 * waves stop, and m_6153_ runs the death: particles on one side, and DungeonMobSupport.finish
 * followed by removal on the other.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.BrainEnergyEntity;
import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.util.TargetUtils;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BrainEntity extends Monster {

	/** Bolts in one energy wave, evenly spaced round the brain. */
	public static final int WAVE_BOLTS = 16;

	/**
	 * Ticks since the last energy wave, compared against attackSeconds × 20; attackSeconds 3 fires
	 * a wave every 60 ticks.
	 */
	public int attackCounter;
	/**
	 * Ticks since the last spark wave, kept on its own sparkSeconds timer, so the two waves fire
	 * independently of each other.
	 */
	public int sparkCounter;
	/**
	 * Counts calls of m_6153_; any value above zero also halts both wave timers in m_8107_.
	 */
	private int deathTicks;

	public BrainEntity(EntityType<? extends BrainEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 0;
		if (!level.f_46443_) {
			// Max health comes from config, not from the 200 in createAttributes, and the next
			// call fills current health up to that maximum; both calls run only where f_46443_ is
			// false.
			this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.BRAIN.maxHealth.get());
			this.m_21153_(this.m_21233_());
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22276_, 200.0D)
			.m_22268_(Attributes.f_22278_, 1.0D)
			.m_22268_(Attributes.f_22279_, 0.0D)
			.m_22268_(Attributes.f_22281_, 1.0D)
			.m_22268_(Attributes.f_22277_, 16.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/** Spark count of a wave: between min and max, whichever of the two is larger. */
	public static int sparkCount(LivingEntity entity, int min, int max) {
		// Ordering the bounds with min and max keeps a reversed config working: sparkMin 6 and
		// sparkMax 2 still ask getRanNum for a value between 2 and 6.
		return TargetUtils.getRanNum(entity, Math.min(min, max), Math.max(min, max));
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.deathTicks > 0 || this.m_9236_().f_46443_) return;

		// Both waves wait for a living target and restart their count when it is gone.
		LivingEntity target = this.m_5448_();
		if (target == null || !target.m_6084_()) {
			this.attackCounter = 0;
			this.sparkCounter = 0;
			return;
		}
		// The counter is increased before the compare and starts from zero after any reset, so the
		// first wave comes exactly attackSeconds × 20 ticks after a living target appears.
		if (++this.attackCounter >= MBConfig.BRAIN.attackSeconds.get() * 20) {
			this.attackCounter = 0;
			energyWave();
		}
		if (++this.sparkCounter >= MBConfig.BRAIN.sparkSeconds.get() * 20) {
			this.sparkCounter = 0;
			sparkWave();
		}
	}

	private void energyWave() {
		Level level = this.m_9236_();
		for (int i = 0; i < WAVE_BOLTS; i++) {
			// Headings step by 360 / 16 = 22.5 degrees, so bolt 4 sits at 90 degrees; each bolt is
			// also given its heading, which sets the direction it flies out along.
			float heading = i * 360.0F / WAVE_BOLTS;
			float rad = heading * (float) Math.PI / 180.0F;
			BrainEnergyEntity bolt = new BrainEnergyEntity(level, this, heading, MBConfig.BRAIN.damage.get());
			// Starts at the brain's edge, a block up, and flies outward along its heading.
			bolt.m_6034_(this.m_20185_() - 2.2D * Mth.m_14031_(rad), this.m_20186_() + 1.0D, this.m_20189_() + 2.2D * Mth.m_14089_(rad));
			level.m_7967_(bolt);
		}
	}

	private void sparkWave() {
		Level level = this.m_9236_();
		int count = sparkCount(this, MBConfig.BRAIN.sparkMin.get(), MBConfig.BRAIN.sparkMax.get());
		// The random start rotates each spark ring by a fresh amount; with count 5 the sparks sit
		// 72 degrees apart from that start. A count of 0 skips the loop, so the division inside it
		// never runs.
		float start = this.f_19796_.m_188501_() * 360.0F;
		for (int i = 0; i < count; i++) {
			float yaw = start + i * 360.0F / count;
			float rad = yaw * (float) Math.PI / 180.0F;
			SparkEntity spark = new SparkEntity(ModEntities.SPARK.get(), level);
			spark.m_7678_(this.m_20185_() - 3.0D * Mth.m_14031_(rad), this.m_20186_(), this.m_20189_() + 3.0D * Mth.m_14089_(rad), yaw, 0.0F);
			level.m_7967_(spark);
		}
	}

	@Override
	protected void m_6153_() {
		this.deathTicks++;
		// The first 20 ticks of dying do nothing here. On the first tick past 20, the f_46443_
		// branch begins its particles, and the other branch pays out and removes the entity.
		if (this.deathTicks > 20) {
			Level level = this.m_9236_();
			if (level.f_46443_) {
				for (int b = 0; b < 20; b++) {
					// Each particle lands within one body width either side of x and z (random ×
					// 2w − w) and anywhere up the body height, drifting by random amounts scaled
					// by 0.02.
					level.m_7106_(ParticleTypes.f_123759_, this.m_20185_() + this.f_19796_.m_188501_() * this.m_20205_() * 2F - this.m_20205_(), this.m_20186_() + this.f_19796_.m_188501_() * this.m_20206_(), this.m_20189_() + this.f_19796_.m_188501_() * this.m_20205_() * 2F - this.m_20205_(), this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D);
				}
			} else {
				DungeonMobSupport.finish(this, MBConfig.BRAIN.expDrop.get(), MBConfig.BRAIN.loot.get());
				this.m_142687_(Entity.RemovalReason.KILLED);
			}
		}
	}

	@Override
	public boolean m_6094_() {
		return false;
	}
}
