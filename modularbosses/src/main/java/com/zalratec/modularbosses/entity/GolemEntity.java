/*
 * Builds a golem from the block beneath it. On its first tick where the level's f_46443_ flag is
 * false it finds that block, and setBlock turns the block's hardness into max health and attack
 * damage and stores the block's state id in synced entity data. While it has a living target, it
 * throws a BoulderEntity every attackSeconds × 20 ticks, carrying that block id and its attack
 * damage. The id is saved to and loaded from the tag key "blockID", so a reloaded golem keeps its
 * block and stats. When it dies, it drops experience and loot 40 ticks in.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.BoulderEntity;
import com.zalratec.modularbosses.util.TargetUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GolemEntity extends Monster {

	/**
	 * Block state id of the block the golem is made of; -1 until its first server tick finds the
	 * block under it.
	 */
	private static final EntityDataAccessor<Integer> DATA_BLOCK_ID =
		SynchedEntityData.m_135353_(GolemEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Ticks toward the next boulder; reset to zero whenever there is no living target.
	 */
	public int attackCounter;
	public int deathTicks;

	public GolemEntity(EntityType<? extends GolemEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 0;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22276_, 30.0D)
			.m_22268_(Attributes.f_22277_, 32.0D)
			.m_22268_(Attributes.f_22278_, 1.0D)
			.m_22268_(Attributes.f_22279_, 0.2D)
			.m_22268_(Attributes.f_22281_, 1.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// -1 marks that no block has been chosen yet. m_8107_ looks for a negative id to pick one,
		// and a saved -1 lets a reloaded golem pick again.
		this.f_19804_.m_135372_(DATA_BLOCK_ID, -1);
	}

	public int getTextureBlockId() {
		return this.f_19804_.m_135370_(DATA_BLOCK_ID);
	}

	/**
	 * Takes on a block: max health = hardness x maxHealthMulti (at least 1), attack damage =
	 * hardness x damageMulti. Air and unbreakable blocks make a stone golem.
	 */
	private void setBlock(BlockState state, BlockPos pos, boolean heal) {
		// Air is forced to hardness -1, so it takes the same fallback path as blocks whose
		// hardness is negative.
		float hardness = state.m_60795_() ? -1.0F : state.m_60800_(this.m_9236_(), pos);
		if (hardness < 0.0F) {
			state = Blocks.f_50069_.m_49966_();
			hardness = state.m_60800_(this.m_9236_(), pos);
		}
		this.f_19804_.m_135381_(DATA_BLOCK_ID, Block.m_49956_(state));
		// Worked example: hardness 1.5 with maxHealthMulti 10 gives 15 max health, and with
		// damageMulti 2 gives 3 damage. Hardness 0 still gives 1 health, but 0 damage.
		this.m_21051_(Attributes.f_22276_).m_22100_(Math.max(1.0F, hardness * MBConfig.GOLEM.maxHealthMulti.get()));
		this.m_21051_(Attributes.f_22281_).m_22100_(hardness * MBConfig.GOLEM.damageMulti.get());
		// Only the first pick heals. On load, heal is false, so the health read from the tag stays
		// as it is.
		if (heal) this.m_21153_(this.m_21233_());
	}

	/** The block the golem stands on, or the first solid one below it. */
	private BlockPos spawnBlockPos() {
		int dist = TargetUtils.distToFloor(this, this.m_20185_(), this.m_20186_(), this.m_20189_());
		BlockPos feet = this.m_20183_();
		// distToFloor returning Integer.MAX_VALUE is treated as finding no floor, and the golem
		// falls back to the block just below its feet; any other value moves down that many blocks
		// from the feet.
		return dist == Integer.MAX_VALUE ? feet.m_7495_() : feet.m_6625_(dist);
	}

	@Override
	protected boolean m_6107_() {
		return this.deathTicks > 0 || super.m_6107_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.deathTicks > 0 || this.m_9236_().f_46443_) return;

		// This runs only while the stored id is still negative. Once setBlock stores a
		// non-negative id, later ticks skip it.
		if (getTextureBlockId() < 0) {
			BlockPos pos = spawnBlockPos();
			setBlock(this.m_9236_().m_8055_(pos), pos, true);
		}

		LivingEntity target = this.m_5448_();
		if (target == null || !target.m_6084_()) {
			this.attackCounter = 0;
			return;
		}
		// The counter keeps climbing while the m_142582_ check fails. As soon as that check
		// passes, the boulder goes out on the same tick, without a fresh wait.
		if (++this.attackCounter >= MBConfig.GOLEM.attackSeconds.get() * 20 && this.m_142582_(target)) {
			this.attackCounter = 0;
			this.m_21391_(target, 360.0F, 30.0F);
			// The damage is read back from the attribute that setBlock set, so the boulder's hit
			// follows the block's hardness and damageMulti.
			this.m_9236_().m_7967_(BoulderEntity.thrown(this.m_9236_(), this, target, getTextureBlockId(),
				(float) this.m_21133_(Attributes.f_22281_)));
		}
	}

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	protected void m_6153_() {
		this.deathTicks++;
		// The equality test makes the payout and removal happen exactly once, on the 40th tick of
		// dying.
		if (this.deathTicks == 40 && !this.m_9236_().f_46443_) {
			TargetUtils.dropExp(this, MBConfig.GOLEM.expDrop.get());
			TargetUtils.dropLoot(this, MBConfig.GOLEM.loot.get());
			this.m_142687_(Entity.RemovalReason.KILLED);
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("blockID", getTextureBlockId());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Health is loaded by the base class; only the block and the stats it gives come back.
		if (tag.m_128441_("blockID") && tag.m_128451_("blockID") >= 0) {
			// Hardness is looked up at the golem's current position for the state read back from
			// the id. A state whose hardness is negative there falls back the same way as at
			// spawn.
			setBlock(Block.m_49803_(tag.m_128451_("blockID")), this.m_20183_(), false);
		}
	}
}
