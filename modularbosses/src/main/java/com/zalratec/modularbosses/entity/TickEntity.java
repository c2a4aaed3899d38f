/*
 * Defines a monster that grows in up to five stages, each when it stands in either blood fluid or
 * lands a melee hit, each stage adding a fifth of its configured max health and healing it. The
 * stage is kept in the synced DATA_GROWTH value, saved under "Growth", and copied into the growth
 * field every tick. On death a stage-5 tick leaves temporary blood at its position, the stage
 * shrinks by one every five death ticks, and after 30 ticks particles appear while f_46443_ is
 * set, otherwise exp drops, DungeonMobSupport.finish runs and the entity is removed.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.registry.ModFluids;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TickEntity extends Monster {

	private static final EntityDataAccessor<Integer> DATA_GROWTH = SynchedEntityData.m_135353_(TickEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Configured max health, the fixed base for every growth step; set regardless of f_46443_,
	 * unlike the attribute.
	 */
	public double startMaxHp;
	public int growth;
	private int deathTicks;
	/**
	 * Ensures the blood block is placed at most once per death.
	 */
	private boolean fullGrown;

	public TickEntity(EntityType<? extends TickEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 5;
		if (!level.f_46443_) {
			this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.TICK.maxHealth.get());
			m_21153_(m_21233_());
			this.m_21051_(Attributes.f_22281_).m_22100_(MBConfig.TICK.damage.get());
		}
		startMaxHp = MBConfig.TICK.maxHealth.get();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22277_, 20.0D)
				.m_22268_(Attributes.f_22278_, 0.0D).m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22281_, 10.0D);
	}
	
	@Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_GROWTH, 0);
    }
	
	public int getGrowth() {
		return f_19804_.m_135370_(DATA_GROWTH);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Growth", getGrowth());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// The loaded value goes into the synced data as well, or the next tick's copy from
		// DATA_GROWTH would reset the field.
		this.growth = tag.m_128451_("Growth");
		this.f_19804_.m_135381_(DATA_GROWTH, this.growth);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1D, false));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Villager>(this, Villager.class, true));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// for syncing
		this.growth = f_19804_.m_135370_(DATA_GROWTH);
		
		// grow while standing in blood
		if (!this.m_9236_().f_46443_ && isInBlood()) {
			grow();
		}
	}
	
	private boolean isInBlood() {
		BlockState state = this.m_9236_().m_8055_(this.m_20183_());
		return state.m_60713_(ModFluids.BLOOD.block().get()) || state.m_60713_(ModFluids.TEMP_BLOOD.block().get());
	}

	@Override
	protected boolean m_6107_() {
		// A dying tick reports true regardless of the superclass.
		return this.deathTicks > 0 || super.m_6107_();
	}

	public void grow() {
		// The increment comes first, so only results below 6 are applied; at 5 the increment gives
		// 6, nothing changes, and the clamp below returns it to 5.
		if (deathTicks == 0) growth++;
		if (growth < 6 && deathTicks == 0) {
			this.f_19804_.m_135381_(DATA_GROWTH, growth);
			// Example with a configured 40: each step adds 8, so five steps take max health from
			// 40 to 80.
			double maxHp = this.m_21133_(Attributes.f_22276_) + (startMaxHp * 0.2D);
			this.m_21051_(Attributes.f_22276_).m_22100_(maxHp);
			// Heals by the whole new max, which refills health.
			this.m_5634_((float) this.m_21133_(Attributes.f_22276_));
		}
		growth = Math.min(growth, 5);
	}

	@Override
	public boolean m_7327_(Entity entity) {
		// Growth happens only when the hit lands.
		boolean hit = super.m_7327_(entity);
		if (hit) {
			grow();
		}
		return hit;
	}
	
	@Override
	protected void m_6153_() {
		Level level = this.m_9236_();
		
		// a fully grown tick leaves temporary blood behind
		if (this.growth == 5 && !level.f_46443_ && !fullGrown) {
			// Placed only if the block state at the position passes m_247087_.
			if (level.m_8055_(this.m_20183_()).m_247087_()) {
				level.m_46597_(this.m_20183_(), ModFluids.TEMP_BLOOD.block().get().m_49966_());
			}
			fullGrown = true;
		}
		
		this.deathTicks++;
		// On death ticks 4, 9, 14, 19, 24 and 29 growth drops by one, floored at -1, so a stage-5
		// tick reaches -1 on tick 29.
		if (deathTicks % 5 == 4) {
			growth = Math.max(-1, growth - 1);
			if (!level.f_46443_) this.f_19804_.m_135381_(DATA_GROWTH, growth);
		}
		
		// From death tick 31 onward; the non-f_46443_ branch removes the entity, so it runs there
		// once.
		if (deathTicks > 30) {
			if (level.f_46443_) {
				for(int i = 0; i < 20; ++i) {
					level.m_7106_(ParticleTypes.f_123759_, this.m_20185_() + this.f_19796_.m_188501_() * this.m_20205_() * 2.0F - this.m_20205_(), this.m_20186_() + this.f_19796_.m_188501_() * this.m_20206_(), this.m_20189_() + this.f_19796_.m_188501_() * this.m_20205_() * 2.0F - this.m_20205_(), this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D);
				}
			} else {
				// Orbs of m_213860_ exp drop only when f_20889_ is positive and m_6149_ holds,
				// before finish applies the configured exp and loot.
				if (this.f_20889_ > 0 && this.m_6149_() && level instanceof ServerLevel server) {
					ExperienceOrb.m_147082_(server, this.m_20182_(), this.m_213860_());
				}
				DungeonMobSupport.finish(this, MBConfig.TICK.expDrop.get(), MBConfig.TICK.loot.get());
				this.m_142687_(RemovalReason.KILLED);
			}
		}
	}
}
