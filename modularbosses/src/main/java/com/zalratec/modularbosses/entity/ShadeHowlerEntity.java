/*
 * A ground-dwelling boss monster that rises out of the ground, chases its target and then takes
 * four attacks in a fixed rotation on a timer. When it dies it melts away and drops its rewards.
 * All state changes happen in the server-side aiStep and death code, through setters that write
 * both a plain field and a synced data value. The client tick copies the synced values back into
 * the public fields that the model and renderer read. Melt and the next attack index are saved. On
 * loading, the animation restarts at frame 0.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.BlackBombEntity;
import com.zalratec.modularbosses.entity.projectile.EnergyClawEntity;
import com.zalratec.modularbosses.util.TargetUtils;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ShadeHowlerEntity extends Monster {

	// Animation ids as ShadeHowlerModel plays them; 50 to 52 all use the Stand pose.
	public static final int ANI_STAND = 0;
	public static final int ANI_JUMP = 2;
	public static final int ANI_HOWL = 3;
	public static final int ANI_CLAW = 6;
	/** The howl pose without the beam: the dark bomb comes out of the open mouth. */
	public static final int ANI_BOMB = 7;
	public static final int ANI_RISE = 50;
	public static final int ANI_MELT = 51;
	public static final int ANI_MELTED = 52;

	// Frame counts of ShadeHowlerAnimations.
	public static final int HOWL_LENGTH = 45;
	public static final int JUMP_LENGTH = 30;
	public static final int CLAW_LENGTH = 27;

	/** The attacks in the order the boss takes them, one every attackSeconds. */
	public static final int[] ATTACKS = {ANI_JUMP, ANI_CLAW, ANI_BOMB, ANI_HOWL};

	/** Shortest howl beam, in blocks. */
	public static final double HOWL_RANGE = 16.0D;

	/** Melt change per tick: 50 ticks to rise out of the ground or to melt away. */
	public static final int MELT_STEP = 2;
	/** The body is removed (with its rewards) this many ticks after death. */
	public static final int DEATH_TICKS = 60;

	/**
	 * These synced values are set through setAnimation, setMelt and setHowlEnd, so the field copy
	 * and the synced copy stay equal on the side that sets them.
	 */
	private static final EntityDataAccessor<Integer> DATA_ANI_ID =
		SynchedEntityData.m_135353_(ShadeHowlerEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_ANI_FRAME =
		SynchedEntityData.m_135353_(ShadeHowlerEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_MELT =
		SynchedEntityData.m_135353_(ShadeHowlerEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Float> DATA_HOWL_X =
		SynchedEntityData.m_135353_(ShadeHowlerEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> DATA_HOWL_Z =
		SynchedEntityData.m_135353_(ShadeHowlerEntity.class, EntityDataSerializers.f_135029_);

	/** Copies of the synced values, read by the model and renderer. */
	public int aniId = ANI_RISE;
	public int aniFrame;
	public int meltPercent = 100;
	public float howlEndX;
	public float howlEndZ;
	/**
	 * Counts ticks spent standing with a target; it is reset to 0 when there is no target and when
	 * an attack starts.
	 */
	public int attackCounter;
	/**
	 * Index into ATTACKS that wraps modulo its length, so the order is jump, claw, bomb, howl,
	 * then jump again.
	 */
	private int nextAttack;
	/**
	 * Any value above 0 also keeps aiStep from doing anything and makes the m_6107_ override
	 * return true.
	 */
	public int deathTicks;

	/**
	 * jumpTo is first set in startAttack and refreshed at frame 5 if a target is still present, so
	 * a lost target still leaves a landing spot.
	 */
	private double jumpFromX, jumpFromY, jumpFromZ, jumpToX, jumpToY, jumpToZ;
	/** Players the current howl has already hit. */
	private final Set<Integer> howlHit = new HashSet<Integer>();

	public ShadeHowlerEntity(EntityType<? extends ShadeHowlerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 0;
		// Only the server applies the configured maxHealth over the default of 200 from
		// createAttributes, and then fills health to that maximum.
		if (!level.f_46443_) {
			this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.SHADE_HOWLER.maxHealth.get());
			this.m_21153_(this.m_21233_());
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22276_, 200.0D)
			.m_22268_(Attributes.f_22277_, 32.0D)
			.m_22268_(Attributes.f_22278_, 1.0D)
			.m_22268_(Attributes.f_22279_, 0.3D)
			.m_22268_(Attributes.f_22281_, 1.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The boss starts fully sunk, at melt 100 in the rise animation, so aiStep raises it out
		// of the ground first.
		this.f_19804_.m_135372_(DATA_ANI_ID, ANI_RISE);
		this.f_19804_.m_135372_(DATA_ANI_FRAME, 0);
		this.f_19804_.m_135372_(DATA_MELT, 100);
		this.f_19804_.m_135372_(DATA_HOWL_X, 0.0F);
		this.f_19804_.m_135372_(DATA_HOWL_Z, 0.0F);
	}

	private void setAnimation(int id, int frame) {
		this.aniId = id;
		this.aniFrame = frame;
		this.f_19804_.m_135381_(DATA_ANI_ID, id);
		this.f_19804_.m_135381_(DATA_ANI_FRAME, frame);
	}

	private void setMelt(int percent) {
		// Clamped to the range 0..100, so stepping below 0 or above 100 stops at the bound.
		this.meltPercent = Math.max(0, Math.min(100, percent));
		this.f_19804_.m_135381_(DATA_MELT, this.meltPercent);
	}

	private void setHowlEnd(double x, double z) {
		this.howlEndX = (float) x;
		this.howlEndZ = (float) z;
		this.f_19804_.m_135381_(DATA_HOWL_X, this.howlEndX);
		this.f_19804_.m_135381_(DATA_HOWL_Z, this.howlEndZ);
	}

	/** Frames of each attack's animation; the boss stands again after the last one. */
	public static int attackLength(int id) {
		switch (id) {
			case ANI_JUMP: return JUMP_LENGTH;
			case ANI_CLAW: return CLAW_LENGTH;
			case ANI_HOWL: case ANI_BOMB: return HOWL_LENGTH;
			default: return 0;
		}
	}

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected boolean m_6107_() {
		// True while dead or still rising, as well as in the inherited cases.
		return this.deathTicks > 0 || this.aniId == ANI_RISE || super.m_6107_();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		Level level = this.m_9236_();
		// The client never runs the logic and only mirrors the synced values; smoke appears only
		// while melt is strictly between 0 and 100.
		if (level.f_46443_) {
			this.aniId = this.f_19804_.m_135370_(DATA_ANI_ID);
			this.aniFrame = this.f_19804_.m_135370_(DATA_ANI_FRAME);
			this.meltPercent = this.f_19804_.m_135370_(DATA_MELT);
			this.howlEndX = this.f_19804_.m_135370_(DATA_HOWL_X);
			this.howlEndZ = this.f_19804_.m_135370_(DATA_HOWL_Z);
			// Dark smoke round the feet while it rises or melts.
			if (this.meltPercent > 0 && this.meltPercent < 100) {
				for (int i = 0; i < 2; i++) {
					level.m_7106_(ParticleTypes.f_123755_, this.m_20185_() + (this.f_19796_.m_188501_() - 0.5F) * 2.0F, this.m_20186_() + 0.2D, this.m_20189_() + (this.f_19796_.m_188501_() - 0.5F) * 2.0F, 0.0D, 0.02D, 0.0D);
				}
			}
		}
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Dying is handled in m_6153_, so aiStep stops at the first death tick.
		if (this.deathTicks > 0 || this.m_9236_().f_46443_) return;

		// Rising out of the ground: no targets or attacks until fully formed.
		if (this.aniId == ANI_RISE) {
			// Melt falls 2 per tick, so from 100 the boss is fully formed after 50 ticks; then it
			// switches to stand at frame 0.
			setMelt(this.meltPercent - MELT_STEP);
			setAnimation(this.meltPercent > 0 ? ANI_RISE : ANI_STAND, this.meltPercent > 0 ? this.aniFrame + 1 : 0);
			return;
		}

		LivingEntity target = TargetUtils.keepOrFindTarget(this, 32, 8);

		// Any animation other than stand is an attack in progress, and it plays to its end even if
		// the target is lost.
		if (this.aniId != ANI_STAND) {
			runAttack(target);
			return;
		}
		// Resetting the counter here makes the next attack wait a full interval after a target is
		// found again.
		if (target == null) {
			this.attackCounter = 0;
			return;
		}

		this.m_21391_(target, 30.0F, 30.0F);
		// Walks toward the target while it is more than 3 blocks away, and stops closer than that.
		if (this.m_20270_(target) > 3.0F) {
			this.m_21573_().m_5624_(target, 1.0D);
		} else {
			this.m_21573_().m_26573_();
		}
		// With attackSeconds set to 3, the attack starts on the 60th standing tick with a target.
		if (++this.attackCounter >= MBConfig.SHADE_HOWLER.attackSeconds.get() * 20) {
			this.attackCounter = 0;
			this.m_21573_().m_26573_();
			startAttack(ATTACKS[this.nextAttack], target);
			this.nextAttack = (this.nextAttack + 1) % ATTACKS.length;
		}
	}

	private void startAttack(int id, LivingEntity target) {
		if (id == ANI_HOWL) {
			// The beam runs toward where the target stands as the howl starts, at least HOWL_RANGE
			// long (straight ahead when the target stands on the boss).
			double dx = target.m_20185_() - this.m_20185_();
			double dz = target.m_20189_() - this.m_20189_();
			double dist = Math.sqrt(dx * dx + dz * dz);
			// If the target is on top of the boss, its facing is used instead; a yaw of 0 gives dx
			// 0 and dz 1, pointing along +z.
			if (dist < 0.1D) {
				float rad = this.m_146908_() * (float) Math.PI / 180F;
				dx = -Mth.m_14031_(rad);
				dz = Mth.m_14089_(rad);
				dist = 1.0D;
			}
			// A target 4 blocks away gives a factor of 16/4 = 4, putting the end 16 blocks out; a
			// target 20 away gives a factor of 1, so the end sits on the target.
			double len = Math.max(dist, HOWL_RANGE) / dist;
			setHowlEnd(this.m_20185_() + dx * len, this.m_20189_() + dz * len);
			this.howlHit.clear();
		} else if (id == ANI_JUMP) {
			this.jumpToX = target.m_20185_();
			this.jumpToY = target.m_20186_();
			this.jumpToZ = target.m_20189_();
		}
		setAnimation(id, 0);
	}

	private void runAttack(@Nullable LivingEntity target) {
		int id = this.aniId;
		// The frame is advanced before it is used, so the first tick of an attack handles frame 1.
		int frame = this.aniFrame + 1;
		Level level = this.m_9236_();
		if (target != null && id != ANI_JUMP) this.m_21391_(target, 30.0F, 30.0F);

		if (id == ANI_JUMP) {
			// Pushes off at frame 5 and lands on the target's spot at frame 20, 4 blocks high at the top.
			if (frame == 5) {
				this.jumpFromX = this.m_20185_();
				this.jumpFromY = this.m_20186_();
				this.jumpFromZ = this.m_20189_();
				if (target != null) {
					this.jumpToX = target.m_20185_();
					this.jumpToY = target.m_20186_();
					this.jumpToZ = target.m_20189_();
					this.m_21391_(target, 360.0F, 30.0F);
				}
			}
			if (frame >= 5 && frame <= 20) {
				// t runs from 0 at frame 5 to 1 at frame 20; the added 16·t·(1−t) peaks at 4
				// blocks when t is 0.5, so the boss is moved by position rather than by velocity.
				double t = (frame - 5) / 15.0D;
				this.m_20334_(0.0D, 0.0D, 0.0D);
				this.m_6034_(this.jumpFromX + (this.jumpToX - this.jumpFromX) * t,
					this.jumpFromY + (this.jumpToY - this.jumpFromY) * t + 16.0D * t * (1.0D - t),
					this.jumpFromZ + (this.jumpToZ - this.jumpFromZ) * t);
			}
			if (frame == 20) {
				// Players within 1.5 blocks of the hitbox on landing are hit; the follow-up call
				// runs only when the hurt call returns true.
				for (Player p : level.m_45976_(Player.class, this.m_20191_().m_82400_(1.5D))) {
					if (canHit(p) && p.m_6469_(level.m_269111_().m_269333_(this), MBConfig.SHADE_HOWLER.jumpDamage.get())) {
						p.m_147240_(1.0D, this.m_20185_() - p.m_20185_(), this.m_20189_() - p.m_20189_());
					}
				}
			}
		} else if (id == ANI_CLAW && frame == 15) {
			// The swipe starts at frame 15.
			level.m_7967_(EnergyClawEntity.create(level, this, target, MBConfig.SHADE_HOWLER.clawDamage.get()));
		} else if (id == ANI_BOMB && frame == 8) {
			// The mouth is fully open at frame 8; the bomb flies along the look.
			if (target != null) this.m_21391_(target, 360.0F, 360.0F);
			level.m_7967_(BlackBombEntity.create(level, this, MBConfig.SHADE_HOWLER.bombDamage.get(), MBConfig.SHADE_HOWLER.bombDarkSeconds.get() * 20));
		} else if (id == ANI_HOWL && frame >= 5 && frame <= 29) {
			// The frames the renderer draws the beam on.
			howlBeam();
		}

		// The finished attack returns to stand at frame 0; otherwise the new frame is stored and
		// synced.
		if (frame >= attackLength(id)) {
			setAnimation(ANI_STAND, 0);
		} else {
			setAnimation(id, frame);
		}
	}

	/**
	 * Players inside the beam cone (as the renderer draws it: from the head out to the end point,
	 * 5 blocks wide in radius there) are hit once per howl.
	 */
	private void howlBeam() {
		Level level = this.m_9236_();
		double ex = this.howlEndX - this.m_20185_();
		double ez = this.howlEndZ - this.m_20189_();
		double len = Math.sqrt(ex * ex + ez * ez);
		if (len < 0.001D) return;
		// A coarse box from the boss to the end point, 4 blocks below to 6 above, widened by 5
		// sideways; the cone test below narrows it down.
		AABB area = new AABB(this.m_20185_(), this.m_20186_() - 4.0D, this.m_20189_(), this.howlEndX, this.m_20186_() + 6.0D, this.howlEndZ).m_82377_(5.0D, 0.0D, 5.0D);
		for (Player p : level.m_45976_(Player.class, area)) {
			// Because hits are recorded by id, a player takes the howl once even though the beam
			// is checked on each of frames 5 to 29.
			if (!canHit(p) || this.howlHit.contains(p.m_19879_())) continue;
			double px = p.m_20185_() - this.m_20185_();
			double pz = p.m_20189_() - this.m_20189_();
			// along is the distance along the beam and side is the distance off its line; the
			// allowed side grows from 0.5 at the boss to 5 at the end, so with len 16 and along 8
			// it is 2.75.
			double along = (px * ex + pz * ez) / len;
			double side = Math.abs(px * ez - pz * ex) / len;
			if (along < 0.0D || along > len || side > 0.5D + 4.5D * along / len) continue;
			this.howlHit.add(p.m_19879_());
			p.m_6469_(level.m_269111_().m_269333_(this), MBConfig.SHADE_HOWLER.howlDamage.get());
			p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, MBConfig.SHADE_HOWLER.howlDarkSeconds.get() * 20, 0));
		}
	}

	private static boolean canHit(Player p) {
		return p.m_6084_() && !p.m_150110_().f_35937_;
	}

	@Override
	protected void m_6153_() {
		// deathTicks also counts on the client, while the melt and the removal run only on the
		// server.
		this.deathTicks++;
		if (this.m_9236_().f_46443_) return;
		// Melts away from however far it had risen, then lies melted until it is removed.
		setMelt(this.meltPercent + MELT_STEP);
		// A boss that died fully risen reaches melt 100 at tick 50 and then shows the melted pose
		// until tick 60; the frame is deathTicks.
		setAnimation(this.meltPercent < 100 ? ANI_MELT : ANI_MELTED, this.deathTicks);
		// Reached once, so experience, loot and removal happen a single time.
		if (this.deathTicks == DEATH_TICKS) {
			TargetUtils.dropExp(this, MBConfig.SHADE_HOWLER.expDrop.get());
			TargetUtils.dropLoot(this, MBConfig.SHADE_HOWLER.loot.get());
			this.m_142687_(Entity.RemovalReason.KILLED);
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The animation and frame are not saved, so an attack in progress is lost on reload.
		tag.m_128405_("Melt", this.meltPercent);
		tag.m_128405_("NextAttack", this.nextAttack);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		setMelt(tag.m_128451_("Melt"));
		// floorMod keeps a stored index inside ATTACKS, so 5 becomes 1 and -1 becomes 3.
		this.nextAttack = Math.floorMod(tag.m_128451_("NextAttack"), ATTACKS.length);
		// A boss saved part-risen resumes rising at frame 0; one saved with melt 0 goes straight
		// to stand.
		setAnimation(this.meltPercent > 0 ? ANI_RISE : ANI_STAND, 0);
	}
}
