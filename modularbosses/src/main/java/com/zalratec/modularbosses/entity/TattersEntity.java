/*
 * Defines a boss monster that picks a random visible player as its own target, follows it, and
 * throws up to two scythe projectiles at it. Each tick, unless dying or f_46443_ is set, m_8107_
 * counts down the throw cooldown, drops a target that fails m_6084_, searches for a new one every
 * 20 ticks, raises scytheCountMax to 2 at or below half health, then calls throwScythe.
 * throwScythe, teleport and m_6469_ share bossTarget and lastAttackCounter: throwing the last held
 * scythe sets a 100-tick cooldown and teleports near the target, and incoming damage may be
 * swapped for a teleport. On death a counter runs for 100 ticks before exp and loot drop.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.ScytheEntity;
import com.zalratec.modularbosses.registry.ModSounds;
import com.zalratec.modularbosses.util.TargetUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TattersEntity extends Monster {
	
	/**
	 * Per-strip float history of 40 entries, made lazily by clothHistory, which returns the same
	 * array each time the same strip name is asked for.
	 */
	public final Map<String, float[]> cloth = new HashMap<String, float[]>();
	/**
	 * Scythe slots; only indices below scytheCountMax are visited, so slot 1 comes into play once
	 * scytheCountMax becomes 2.
	 */
	public final ScytheEntity[] scythes = new ScytheEntity[2];
	public int scytheCountMax = 1;
	public float count;
	public float ccount;
	public int deathTicks;
	/**
	 * Ticks left before another held scythe may be thrown; m_8107_ lowers it by one while
	 * positive, and throwScythe throws only at 0.
	 */
	public int lastAttackCounter;
	/**
	 * Chosen by findRandomVisiblePlayer; cleared when it fails m_6084_ or once deathTicks is
	 * positive, and throwScythe and teleport do nothing while it is null.
	 */
	@Nullable private Player bossTarget;
	
	public TattersEntity(EntityType<? extends TattersEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
        if (!level.f_46443_) {
        	// The configured max health replaces the 200 default, and health is then set to that
        	// new max.
        	this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.TATTERS.maxHealth.get());
        	m_21153_(m_21233_());
        }
    }
	
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 200.0D)
				.m_22268_(Attributes.f_22277_, 20.0D)
				.m_22268_(Attributes.f_22278_, 1.0D)
				.m_22268_(Attributes.f_22279_, 0.699D)
				.m_22268_(Attributes.f_22281_, 2.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 0.25D, true));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Villager>(this, Villager.class, false));
	}
	
	public float[] clothHistory(String strip) {
		return this.cloth.computeIfAbsent(strip, id -> new float[40]);
	}
	
	@Override
	protected boolean m_6107_() {
		// While dying the boss drops its target and reports true instead of deferring to the
		// superclass.
		if (deathTicks > 0) {
			bossTarget = null;
			return true;
		} else {
			return super.m_6107_();
		}
	}

	@Override
	public boolean m_6060_() {
		return false;
	}
	
	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}
	
	@Override
	protected SoundEvent m_7515_() {
		return ModSounds.TATTERS_LIVE.get();
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return ModSounds.TATTERS_HURT.get();
	}
	
	@Override
	protected SoundEvent m_5592_() {
		return ModSounds.TATTERS_DEATH.get();
	}
	
	@Override
	protected void m_6153_() {
		this.deathTicks++;
		// Matching exactly 100 makes the drops and removal happen once.
		if (this.deathTicks == 100 && !this.m_9236_().f_46443_) {
			TargetUtils.dropExp(this, MBConfig.TATTERS.expDrop.get());
			TargetUtils.dropLoot(this, MBConfig.TATTERS.loot.get());
			this.m_142687_(Entity.RemovalReason.KILLED);
		}
	}
	
	public int countScythes() {
		int num = 0;
		// Counts only active slots whose scythe has been thrown (thrown == 1).
		for (int i = 0; i < scytheCountMax; i++) {
			if (scythes[i] != null && this.scythes[i].thrown == 1) {
				num += 1;
			}
		}
		return num;
	}
	
	private void moveScythe(ScytheEntity part, double frontToBack, double sideToSide, double topToBottom) {
		// takes the direction the parent entity is facing and offsets it according to model proportions
		float rad = this.m_146908_() * (float) Math.PI / 180;
		float sin = Mth.m_14031_(rad);
		float cos = Mth.m_14089_(rad);
		part.m_20334_(0.0D, 0.0D, 0.0D);
		// Example: at yaw 0, sin is 0 and cos is 1, so sideToSide moves x and frontToBack moves z;
		// velocity is zeroed first so the scythe stays where it is placed.
		part.m_7678_(this.m_20185_() + -frontToBack * sin + sideToSide * cos, this.m_20186_() + topToBottom, this.m_20189_() + frontToBack * cos + sideToSide * sin, this.m_146908_(), 0.0F);
	}
	
	private void throwScythe() {
		if (bossTarget == null) return;
		for (int i = 0; i < this.scytheCountMax; i++) {
			// An empty slot, or one whose scythe fails m_6084_, gets a new unthrown scythe added
			// to the level, and the loop goes on to other slots.
			if (this.scythes[i] == null || !this.scythes[i].m_6084_()) {
				ScytheEntity scythe = ScytheEntity.create(this.m_9236_(), this, 10, MBConfig.TATTERS.scytheDamage.get(), 0);
				scythe.setThrown(0);
				this.scythes[i] = scythe;
				this.m_9236_().m_7967_(scythe);
			} else if (this.scythes[i].thrown == 0) {
				// At most one scythe is thrown per call, since the method returns right after a
				// throw.
				if (lastAttackCounter == 0) {
					this.scythes[i].setThrown(1);
					this.scythes[i].setSpin(40);
					this.scythes[i].moveForward(2.0F);
					// With two slots, throwing the first leaves one held, so the count is 1 and
					// the wait is 20 ticks; throwing the second makes the count 2, giving 100
					// ticks and a teleport.
					lastAttackCounter = countScythes() == this.scytheCountMax ? 100 : 20;
					if (lastAttackCounter == 100) {
						teleport();
					}
					return;
				} else {
					// Held scythes follow the boss: slot 0 gets sideToSide 0 - 1.2 = -1.2 and slot
					// 1 gets 1 - (-0.2) = 1.2, on opposite sides 0.5 up.
					float off = i > 0 ? -0.2F : 1.2F;
					moveScythe(this.scythes[i], 0.0D, i - off, 0.5D);
				}
			}
		}
	}
	
	public void teleport() {
		if (bossTarget == null || !(this.m_9236_() instanceof ServerLevel level)) return;
		// Particles and sound play at the old position before the move.
		level.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.1D, this.m_20189_(), 300, 0.6D, 1.3D, 0.6D, 0.0D);
		level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.TATTERS_TELEPORT.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
		// Lands at the target's height, with x and z each shifted by getRanNum(this, -10, 10).
		this.m_6034_(bossTarget.m_20185_() + TargetUtils.getRanNum(this, -10, 10), bossTarget.m_20186_(), bossTarget.m_20189_() + TargetUtils.getRanNum(this, -10, 10));
		this.m_21391_(bossTarget, 360F, 1F);
	}
	
	public boolean m_6469_(DamageSource source, float amt) {
		// Server only, with a target to teleport to. A 1-in-teleportChance roll teleports instead
		// of taking the hit, and returning false means no damage is applied.
		if (!this.m_9236_().f_46443_ && bossTarget != null && this.f_19796_.m_188503_(MBConfig.TATTERS.teleportChance.get()) == 0) {
			teleport();
			return false;
		} else {
			return super.m_6469_(source, amt);
		}
	}
	
	@Override
	public void m_8107_() {
		super.m_8107_();
		
		if (deathTicks != 0 || this.m_9236_().f_46443_) return;
		
		// The cooldown is counted down here before throwScythe runs, so a cooldown of 20 allows
		// the next throw 20 calls later.
		if (lastAttackCounter > 0) lastAttackCounter--;
		if (bossTarget != null && !bossTarget.m_6084_()) bossTarget = null;
		
		if (bossTarget != null) {
			this.m_21573_().m_5624_(bossTarget, 0.25D);
		}
	
			
		// The search runs only when f_19797_ % 20 is 19, so once every 20 ticks, and only while no
		// target is held.
		if (this.f_19797_ % 20 == 19 && bossTarget == null) {
			bossTarget = TargetUtils.findRandomVisiblePlayer(this, 20, 4);
		}
		
		// Nothing in this class sets scytheCountMax back to 1 after healing.
		if (this.m_21223_() <= this.m_21233_() * 0.5F) scytheCountMax = 2;
		throwScythe();
	}
}
