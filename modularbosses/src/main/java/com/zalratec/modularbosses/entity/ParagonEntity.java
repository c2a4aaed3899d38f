package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.client.ClientEffects;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.CustomFallingBlockEntity;
import com.zalratec.modularbosses.entity.projectile.FlameThrowerEntity;
import com.zalratec.modularbosses.util.TargetUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fml.DistExecutor;

/**
 * Knees absorb hits until kneeHealth is reached, then the boss kneels for KNEEL_TICKS and only
 * then can the body be hurt. Attacks run as synced animations, one frame per server tick.
 */
public class ParagonEntity extends Monster {

	// Animation ids as ParagonModel reads them through ParagonAnimations.byId.
	public static final int ANI_IDLE = 0;
	public static final int ANI_KICK = 1;
	public static final int ANI_BACKHAND = 2;
	public static final int ANI_DOUBLE_FIST = 3;
	public static final int ANI_STOMP = 4;
	public static final int ANI_JUMP = 5;
	public static final int ANI_KNEEL = 6;
	public static final int ANI_DEATH = 7;
	/**
	 * Any id not listed gets length 0 and impact frame -1.
	 */
	public static final int ANI_FLAME = 10;

	// Distance bands (blocks, centre to centre) for chooseAttack.
	public static final double CLOSE_RANGE = 4.0D;
	public static final double NEAR_RANGE = 8.0D;
	public static final double MID_RANGE = 18.0D;

	/** Ticks the boss stays down once its knees collapse. */
	public static final int KNEEL_TICKS = 200;

	private static final EntityDataAccessor<Integer> DATA_ANI_ID =
		SynchedEntityData.m_135353_(ParagonEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_ANI_FRAME =
		SynchedEntityData.m_135353_(ParagonEntity.class, EntityDataSerializers.f_135028_);

	public final ParagonPart body;
	public final ParagonPart kneeR;
	public final ParagonPart kneeL;
	private final ParagonPart[] parts;

	/** Copies of the synced values, read by the model. */
	public int aniId;
	public int aniFrame;

	private int kneeHits;
	private int kneelTicks;
	private int attackCounter;
	private int deathTicks;

	private int clientPrevId;
	private int clientPrevFrame;
	private double jumpFromX, jumpFromY, jumpFromZ, jumpToX, jumpToY, jumpToZ;

	public ParagonEntity(EntityType<? extends ParagonEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 0;
		this.body = new ParagonPart(this, "body", 1.2F, 1.6F);
		this.kneeR = new ParagonPart(this, "rknee", 0.5F, 0.5F);
		this.kneeL = new ParagonPart(this, "lknee", 0.5F, 0.5F);
		this.parts = new ParagonPart[] {body, kneeR, kneeL};
		// Parts take the ids after the boss, so client copies match the server's part ids.
		this.m_20234_(this.m_19879_());
		if (!level.f_46443_) {
			this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.PARAGON.maxHealth.get());
			this.m_21153_(this.m_21233_());
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22276_, 400.0D)
			.m_22268_(Attributes.f_22277_, 40.0D)
			.m_22268_(Attributes.f_22278_, 1.0D)
			.m_22268_(Attributes.f_22279_, 0.25D)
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
		this.f_19804_.m_135372_(DATA_ANI_ID, ANI_IDLE);
		this.f_19804_.m_135372_(DATA_ANI_FRAME, 0);
	}

	private void setAnimation(int id, int frame) {
		this.aniId = id;
		this.aniFrame = frame;
		this.f_19804_.m_135381_(DATA_ANI_ID, id);
		this.f_19804_.m_135381_(DATA_ANI_FRAME, frame);
	}

	/**
	 * The attack for a target at dist blocks: close picks kick, backhand or double-fist slam by
	 * roll (0, 1, 2 modulo 3), near stomps, mid range throws flame and anything farther jumps.
	 */
	public static int chooseAttack(double dist, int roll) {
		// Each boundary belongs to the farther band: exactly 4 blocks stomps, exactly 18 jumps.
		if (dist < CLOSE_RANGE) {
			// floorMod keeps a negative roll in 0 to 2; for example, -1 gives 2, the double fist.
			int pick = Math.floorMod(roll, 3);
			return pick == 0 ? ANI_KICK : pick == 1 ? ANI_BACKHAND : ANI_DOUBLE_FIST;
		} else if (dist < NEAR_RANGE) {
			return ANI_STOMP;
		} else if (dist < MID_RANGE) {
			return ANI_FLAME;
		}
		return ANI_JUMP;
	}

	/** Length of each attack in ticks; the boss is idle again after it. */
	static int attackLength(int id) {
		switch (id) {
			case ANI_KICK: case ANI_BACKHAND: return 20;
			case ANI_DOUBLE_FIST: return 30;
			case ANI_STOMP: return 24;
			// Flame has no impact frame; it deals damage only through its flames from frame 10 to
			// 40.
			case ANI_FLAME: return 50;
			case ANI_JUMP: return 40;
			default: return 0;
		}
	}

	/** Frame on which the attack lands, or -1. Slams, stomps and landings shake the camera then. */
	static int impactFrame(int id) {
		switch (id) {
			case ANI_KICK: return 8;
			case ANI_BACKHAND: return 10;
			case ANI_DOUBLE_FIST: return 15;
			case ANI_STOMP: return 12;
			case ANI_JUMP: return 30;
			default: return -1;
		}
	}

	public boolean isKneeling() {
		return this.kneelTicks > 0;
	}

	@Override
	public boolean isMultipartEntity() {
		return true;
	}

	@Override
	public PartEntity<?>[] getParts() {
		return this.parts;
	}

	@Override
	public void m_20234_(int id) {
		super.m_20234_(id);
		// Returns early if called before the part array is assigned, at the end of construction.
		if (this.parts == null) return;
		for (int i = 0; i < this.parts.length; i++) {
			// Parts follow the boss id; for example, boss 100 gives body 101, right knee 102 and
			// left knee 103.
			this.parts[i].m_20234_(id + i + 1);
		}
	}

	/**
	 * Hits on a knee only count toward kneeHealth (no damage); reaching it collapses the knees.
	 * The body takes damage only while the boss kneels.
	 */
	public boolean hurt(ParagonPart part, DamageSource source, float amount) {
		// Only the server applies hits, and a dying boss takes none.
		if (this.m_9236_().f_46443_ || this.m_21224_()) return false;
		if (part == this.kneeR || part == this.kneeL) {
			// Knees ignore hits while kneeling; the count already restarted at zero on collapse.
			if (isKneeling()) return false;
			// Knee hits never reach the base damage handling, so the attacker is set as target
			// here, but only when there is none.
			if (source.m_7639_() instanceof LivingEntity attacker && this.m_5448_() == null) {
				this.m_6710_(attacker);
			}
			this.kneeHits++;
			if (this.kneeHits >= MBConfig.PARAGON.kneeHealth.get()) {
				this.kneeHits = 0;
				this.kneelTicks = KNEEL_TICKS;
				this.m_21573_().m_26573_();
				setAnimation(ANI_KNEEL, 0);
			}
			// Reports the hit as landed even though health does not change.
			return true;
		}
		// Outside kneeling the body takes no damage and reports a miss.
		return isKneeling() && super.m_6469_(source, amount);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Anything striking the main box counts as a body hit.
		return hurt(this.body, source, amount);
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
		return this.deathTicks > 0 || isKneeling() || super.m_6107_();
	}

	private void movePart(ParagonPart part, double front, double side, double up) {
		// Front follows the facing (-sin, cos); side is to the right, (-cos, -sin).
		float rad = this.m_146908_() * (float) Math.PI / 180F;
		float sin = Mth.m_14031_(rad);
		float cos = Mth.m_14089_(rad);
		part.f_19854_ = part.m_20185_();
		part.f_19855_ = part.m_20186_();
		part.f_19856_ = part.m_20189_();
		part.m_6034_(this.m_20185_() - front * sin - side * cos, this.m_20186_() + up, this.m_20189_() + front * cos - side * sin);
	}

	private void placeParts() {
		// Heights follow ParagonMesh: knees 0.75 above the ground, the chest above the hip at 1.5.
		// aniId rather than kneelTicks, so client copies place their parts the same way.
		if (this.aniId == ANI_KNEEL) {
			movePart(this.body, 0.0D, 0.0D, 0.7D);
			movePart(this.kneeR, 0.4D, 0.25D, 0.0D);
			movePart(this.kneeL, 0.4D, -0.25D, 0.0D);
		} else {
			movePart(this.body, 0.0D, 0.0D, 1.3D);
			movePart(this.kneeR, 0.0D, 0.25D, 0.5D);
			movePart(this.kneeL, 0.0D, -0.25D, 0.5D);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().f_46443_) {
			this.aniId = this.f_19804_.m_135370_(DATA_ANI_ID);
			this.aniFrame = this.f_19804_.m_135370_(DATA_ANI_FRAME);
			int impact = impactFrame(this.aniId);
			// Kick and backhand get strength 0 and never shake.
			float strength = this.aniId == ANI_JUMP ? 8.0F : this.aniId == ANI_STOMP ? 6.0F : this.aniId == ANI_DOUBLE_FIST ? 5.0F : 0.0F;
			// Slams, stomps and landings shake once, as the synced frame passes the impact frame.
			if (strength > 0.0F && this.aniFrame >= impact && (this.clientPrevId != this.aniId || this.clientPrevFrame < impact)) {
				DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEffects.camShake(this, 12.0F, strength));
			}
			this.clientPrevId = this.aniId;
			this.clientPrevFrame = this.aniFrame;
		}
		// Runs on both sides, so client copies of the parts follow the boss.
		placeParts();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.deathTicks > 0 || this.m_9236_().f_46443_) return;

		if (isKneeling()) {
			this.kneelTicks--;
			// The kneel frame keeps counting up; on the last kneel tick the boss returns to idle
			// at frame 0.
			setAnimation(this.kneelTicks > 0 ? ANI_KNEEL : ANI_IDLE, this.kneelTicks > 0 ? this.aniFrame + 1 : 0);
			return;
		}

		LivingEntity target = TargetUtils.keepOrFindTarget(this, 40, 8);

		// A running attack carries on even with no target; each attack step checks for null
		// itself.
		if (this.aniId != ANI_IDLE) {
			runAttack(target);
			return;
		}
		if (target == null) {
			this.attackCounter = 0;
			return;
		}

		this.m_21391_(target, 30.0F, 30.0F);
		double dist = this.m_20270_(target);
		if (dist > CLOSE_RANGE) {
			this.m_21573_().m_5624_(target, 1.0D);
		} else {
			this.m_21573_().m_26573_();
		}
		// Counts only while idle with a target; for example, 3 seconds gives an attack after every
		// 60 idle ticks.
		if (++this.attackCounter >= MBConfig.PARAGON.attackSeconds.get() * 20) {
			this.attackCounter = 0;
			this.m_21573_().m_26573_();
			startAttack(chooseAttack(dist, this.f_19796_.m_188503_(3)), target);
		}
	}

	private void startAttack(int id, LivingEntity target) {
		// Only the jump records a spot, where the target stands now; take-off comes at frame 10.
		if (id == ANI_JUMP) {
			this.jumpToX = target.m_20185_();
			this.jumpToY = target.m_20186_();
			this.jumpToZ = target.m_20189_();
		}
		setAnimation(id, 0);
	}

	private void runAttack(LivingEntity target) {
		int id = this.aniId;
		// aniFrame holds the last frame run; this tick runs the next one.
		int frame = this.aniFrame + 1;
		int impact = impactFrame(id);
		Level level = this.m_9236_();
		if (target != null && id != ANI_JUMP) this.m_21391_(target, 30.0F, 30.0F);

		if (id == ANI_KICK && frame == impact) {
			melee(target, MBConfig.PARAGON.kickDamage.get(), 1.5D);
		} else if (id == ANI_BACKHAND && frame == impact) {
			melee(target, MBConfig.PARAGON.backhandDamage.get(), 1.0D);
		} else if (id == ANI_DOUBLE_FIST && frame >= impact) {
			// Both fists come down two blocks ahead.
			float rad = this.m_146908_() * (float) Math.PI / 180F;
			shockwave(frame - impact, this.m_20185_() - 2.0D * Mth.m_14031_(rad), this.m_20186_(), this.m_20189_() + 2.0D * Mth.m_14089_(rad), MBConfig.PARAGON.doubleFistDamage.get());
		} else if (id == ANI_STOMP && frame >= impact) {
			shockwave(frame - impact, this.m_20185_(), this.m_20186_(), this.m_20189_(), MBConfig.PARAGON.stompDamage.get());
		} else if (id == ANI_FLAME && frame >= 10 && frame <= 40) {
			float damage = MBConfig.PARAGON.flameDamage.get();
			// The right forearm points at the target in the flame stance; the chest grills puff jets.
			// Offsets go in as FlameThrowerEntity turns them: "forward" is the right side, "lateral" the front.
			// Aimed flames start 0.7 above the eyes: aimed() aims at the feet less 2 plus 0.2 a block, and
			// only from that height does the path reach a player on the ground across the mid band (8 to 18).
			if (target != null && frame % 2 == 0) {
				level.m_7967_(FlameThrowerEntity.aimed(level, this, target, 0.9F, 4.0F, 0.7F, -0.9F, 0.0F, damage));
			}
			if (frame % 4 == 0) {
				level.m_7967_(FlameThrowerEntity.jet(level, this, 0.0F, 0.2F, -0.2F, 0.4F, damage));
				level.m_7967_(FlameThrowerEntity.jet(level, this, 0.0F, -0.2F, -0.2F, 0.4F, damage));
			}
		} else if (id == ANI_JUMP && frame >= 10) {
			if (frame == 10) {
				this.jumpFromX = this.m_20185_();
				this.jumpFromY = this.m_20186_();
				this.jumpFromZ = this.m_20189_();
				if (target != null) this.m_21391_(target, 360.0F, 30.0F);
			}
			if (frame <= impact) {
				// A 20-tick arc, 5 blocks high at the top, ending where the target stood.
				double t = (frame - 10) / 20.0D;
				this.m_20334_(0.0D, 0.0D, 0.0D);
				this.m_6034_(this.jumpFromX + (this.jumpToX - this.jumpFromX) * t,
					this.jumpFromY + (this.jumpToY - this.jumpFromY) * t + 20.0D * t * (1.0D - t),
					this.jumpFromZ + (this.jumpToZ - this.jumpFromZ) * t);
			}
			// Frame 30 both ends the arc and starts the shockwave.
			if (frame >= impact) {
				shockwave(frame - impact, this.m_20185_(), this.m_20186_(), this.m_20189_(), MBConfig.PARAGON.jumpDamage.get());
			}
		}

		// Frames past impact keep feeding the shockwave until the length is reached; a jump runs
		// steps 0 to 10, and rings stop after step 6.
		if (frame >= attackLength(id)) {
			setAnimation(ANI_IDLE, 0);
		} else {
			setAnimation(id, frame);
		}
	}

	private void melee(LivingEntity target, int damage, double push) {
		// Reach is one block past close range, so a target that stepped back to 5 blocks is still
		// hit.
		if (target == null || this.m_20270_(target) > CLOSE_RANGE + 1.0D) return;
		if (target.m_6469_(this.m_9236_().m_269111_().m_269333_(this), damage)) {
			// Knockback applies only when the hit lands.
			target.m_147240_(push, this.m_20185_() - target.m_20185_(), this.m_20189_() - target.m_20189_());
		}
	}

	/**
	 * step 0 is the impact: players within 3 blocks are hit and the first ring rises; every second
	 * step after it a ring two blocks wider follows, out to 8 blocks (the near band).
	 */
	private void shockwave(int step, double x, double y, double z, int damage) {
		Level level = this.m_9236_();
		if (step == 0) {
			// Direct hits reach players only, within 3 blocks round the centre, from 1 below to 3
			// above.
			for (Player p : level.m_45976_(Player.class, new AABB(x - 3.0D, y - 1.0D, z - 3.0D, x + 3.0D, y + 3.0D, z + 3.0D))) {
				p.m_6469_(level.m_269111_().m_269333_(this), damage);
			}
		}
		// Rings of radius 2, 4, 6 and 8 rise at steps 0, 2, 4 and 6.
		if (step % 2 == 0 && step <= 6) {
			ring(x, y, z, 2.0D + step, damage);
		}
	}

	/** A ring of the ground's own blocks thrown up round (x, z); air is skipped. */
	private void ring(double x, double y, double z, double radius, int damage) {
		Level level = this.m_9236_();
		// About 1.2 blocks apart, so the widened boxes of neighbours leave no gap.
		int count = Math.max(6, (int) Math.ceil(radius * 2.0D * Math.PI / 1.2D));
		for (int i = 0; i < count; i++) {
			double a = i * 2.0D * Math.PI / count;
			double bx = x + Math.cos(a) * radius;
			double bz = z + Math.sin(a) * radius;
			// Samples the block half a block below the given height, the ground under the ring;
			// the thrown block starts one block above it.
			BlockPos ground = BlockPos.m_274561_(bx, y - 0.5D, bz);
			if (level.m_8055_(ground).m_60795_()) continue;
			level.m_7967_(new CustomFallingBlockEntity(level, this, bx, ground.m_123342_() + 1.0D, bz, 0.4F, (float) (a * 180.0D / Math.PI), ground, damage));
		}
	}

	@Override
	protected void m_6153_() {
		this.deathTicks++;
		if (!this.m_9236_().f_46443_) {
			// The death frame is the death tick itself; rewards and removal come at tick 100.
			setAnimation(ANI_DEATH, this.deathTicks);
			if (this.deathTicks == 100) {
				TargetUtils.dropExp(this, MBConfig.PARAGON.expDrop.get());
				TargetUtils.dropLoot(this, MBConfig.PARAGON.loot.get());
				this.m_142687_(Entity.RemovalReason.KILLED);
			}
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("KneeHits", this.kneeHits);
		tag.m_128405_("KneelTicks", this.kneelTicks);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.kneeHits = tag.m_128451_("KneeHits");
		this.kneelTicks = tag.m_128451_("KneelTicks");
		// Only the kneel id comes back on load; its frame restarts at 0 while kneelTicks keeps the
		// remaining time.
		if (isKneeling()) setAnimation(ANI_KNEEL, 0);
	}
}
