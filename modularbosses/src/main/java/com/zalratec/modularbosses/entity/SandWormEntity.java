package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.client.ClientEffects;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.dungeon.WormDungeon;
import com.zalratec.modularbosses.dungeon.WormDungeonManager;
import com.zalratec.modularbosses.registry.ModDimensions;
import com.zalratec.modularbosses.util.BossTeleporter;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkHooks;

/**
 * The sand worm: a head (this entity) and ten trailing segments that swim through the ground
 * toward the nearest survival player, or toward thrown bait, and swallow whoever the head reaches
 * into the worm's dungeon in the boss dimension.
 */
public class SandWormEntity extends Entity implements IEntityAdditionalSpawnData {

	/**
	 * Every per-segment array and the spawn data hold this many entries, so server and client must
	 * agree on it.
	 */
	public static final int SEGMENTS = 10;
	/**
	 * Blocks from the head to the first segment and between segments: the length of one segment
	 * model as SandWormRenderer draws it (about 11 model blocks scaled by 2.28).
	 */
	public static final double SEGMENT_SPACING = 25.0D;
	/** Blocks per tick. */
	public static final double SPEED = 0.6D;
	/** Survival players farther than this are not hunted. */
	public static final double TARGET_RANGE = 64.0D;
	/** Ticks one bait call keeps the worm on the bait; live bait calls again every second. */
	public static final int BAIT_TICKS = 40;

	// Head and segment angles in degrees, kept continuous (no jump at +-180) for the renderer's lerp.
	public float yaw;
	public float yawO;
	public float pitch;
	public float pitchO;
	/**
	 * Entries stay null until updateSegments first places them.
	 */
	public final Vec3[] segPos = new Vec3[SEGMENTS];
	public final Vec3[] segPosO = new Vec3[SEGMENTS];
	public final float[] segYaw = new float[SEGMENTS];
	public final float[] segYawO = new float[SEGMENTS];
	public final float[] segPitch = new float[SEGMENTS];
	public final float[] segPitchO = new float[SEGMENTS];

	/**
	 * The bait point and timer are not saved, so a reloaded worm goes back to hunting players.
	 */
	private double baitX;
	private double baitY;
	private double baitZ;
	private int baitTicks;
	/**
	 * Players this worm has swallowed. It leaves them alone afterwards, so one coming back out of
	 * the dungeon (at the spot it was taken from) is not swallowed again at once.
	 */
	private final Set<UUID> swallowed = new HashSet<UUID>();

	public SandWormEntity(EntityType<? extends SandWormEntity> type, Level level) {
		super(type, level);
		this.f_19794_ = true;
	}

	@Override
	protected void m_8097_() {
	}

	/** Called by bait in range: the worm heads for this point while the bait keeps calling. */
	public void baitAction(double x, double y, double z) {
		this.baitX = x;
		this.baitY = y;
		this.baitZ = z;
		// Each call restarts the count rather than adding to it, and the latest caller's point
		// wins.
		this.baitTicks = BAIT_TICKS;
	}

	/** The id of this worm's dungeon: one per worm. */
	public String dungeonId() {
		return "sandworm-" + this.m_20148_();
	}

	/** Yaw of a direction the way entities use it: 0 faces +z, 90 faces -x. */
	private static float yawOf(double dx, double dz) {
		// dx 0, dz 1 gives 90 minus 90 = 0; dx -1, dz 0 gives 180 minus 90 = 90.
		return (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
	}

	/** Pitch of a direction, positive upward. */
	private static float pitchOf(double dx, double dy, double dz) {
		return (float) (Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
	}

	/** The angle nearest to the previous one that points the same way as the new one. */
	private static float continuous(float previous, float angle) {
		// A previous 170 and a new -170 give 190, so the renderer turns 20 degrees instead of 340.
		return previous + Mth.m_14177_(angle - previous);
	}

	/**
	 * Where a segment goes when the one ahead of it is at {@code ahead}: on the line back to where
	 * the segment was, exactly {@code spacing} away. A segment not placed yet (or sitting on the
	 * point ahead) hangs straight down.
	 */
	private static Vec3 follow(Vec3 ahead, @Nullable Vec3 segment, double spacing) {
		Vec3 back = segment == null ? Vec3.f_82478_ : segment.m_82546_(ahead);
		double len = back.m_82553_();
		if (len < 1.0E-6D) {
			return ahead.m_82520_(0.0D, -spacing, 0.0D);
		}
		// With ahead at the origin, the segment at (0, 0, 50) and spacing 25, this gives (0, 0,
		// 25). A segment that is too close is pushed out the same way, so the chain never
		// stretches or bunches.
		return ahead.m_82549_(back.m_82490_(spacing / len));
	}

	/** Moves every segment after the one ahead of it, starting from the head, and turns it that way. */
	private void updateSegments() {
		Vec3 ahead = this.m_20182_();
		for (int i = 0; i < SEGMENTS; i++) {
			Vec3 pos = follow(ahead, this.segPos[i], SEGMENT_SPACING);
			Vec3 d = ahead.m_82546_(pos);
			// A purely vertical offset has no yaw, so the segment keeps its last one.
			if (d.m_165925_() > 1.0E-6D) {
				this.segYaw[i] = continuous(this.segYaw[i], yawOf(d.f_82479_, d.f_82481_));
			}
			this.segPitch[i] = pitchOf(d.f_82479_, d.f_82480_, d.f_82481_);
			// On first placement the previous values are set too, so the renderer does not lerp
			// from a missing position.
			if (this.segPos[i] == null) {
				this.segPosO[i] = pos;
				this.segYawO[i] = this.segYaw[i];
				this.segPitchO[i] = this.segPitch[i];
			}
			this.segPos[i] = pos;
			ahead = pos;
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Snapshot before anything moves: the renderer lerps from these values to this tick's.
		this.yawO = this.yaw;
		this.pitchO = this.pitch;
		for (int i = 0; i < SEGMENTS; i++) {
			this.segPosO[i] = this.segPos[i];
			this.segYawO[i] = this.segYaw[i];
			this.segPitchO[i] = this.segPitch[i];
		}

		if (!this.m_9236_().f_46443_) {
			// Counting down before findGoal means one bait call steers 39 ticks of movement.
			if (this.baitTicks > 0) this.baitTicks--;
			swim(findGoal());
			swallowPlayers();
		}

		// Both sides turn the head the way it moved (the client copy gets the server's positions).
		double dx = this.m_20185_() - this.f_19854_;
		double dy = this.m_20186_() - this.f_19855_;
		double dz = this.m_20189_() - this.f_19856_;
		// When the head has not moved, the angles keep their last values instead of snapping to
		// atan2(0, 0).
		if (dx * dx + dz * dz > 1.0E-6D) {
			this.yaw = continuous(this.yaw, yawOf(dx, dz));
		}
		if (dx * dx + dy * dy + dz * dz > 1.0E-6D) {
			this.pitch = pitchOf(dx, dy, dz);
		}
		updateSegments();

		if (this.m_9236_().f_46443_) {
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEffects.segmentRepel(this));
		}
	}

	/** Survival players it has not swallowed yet. */
	private boolean isPrey(Player player) {
		// A swallowed player is skipped for the rest of this worm's life, including after a
		// reload.
		return player.m_6084_() && !player.m_150110_().f_35937_ && !player.m_5833_() && !this.swallowed.contains(player.m_20148_());
	}

	/** The bait point while baited, else the nearest survival player in range, else null. */
	@Nullable
	private Vec3 findGoal() {
		if (this.baitTicks > 0) {
			return new Vec3(this.baitX, this.baitY, this.baitZ);
		}
		Player nearest = null;
		// best starts at the range squared, so distances are compared squared and the cube search
		// box is trimmed to a sphere. With <=, the last of several equally near players wins.
		double best = TARGET_RANGE * TARGET_RANGE;
		for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(TARGET_RANGE))) {
			double dist = this.m_20280_(player);
			if (isPrey(player) && dist <= best) {
				best = dist;
				nearest = player;
			}
		}
		return nearest == null ? null : nearest.m_20182_();
	}

	/** Straight at the goal through blocks and air (noPhysics), at most SPEED a tick. */
	private void swim(@Nullable Vec3 goal) {
		if (goal == null) {
			this.m_20256_(Vec3.f_82478_);
			return;
		}
		Vec3 to = goal.m_82546_(this.m_20182_());
		double dist = to.m_82553_();
		// At 3 blocks the step is scaled by 0.6 / 3 = 0.2; within 0.6 it lands exactly on the goal
		// without overshooting.
		Vec3 step = dist <= SPEED ? to : to.m_82490_(SPEED / dist);
		this.m_20256_(step);
		this.m_6478_(MoverType.SELF, step);
	}

	private void swallowPlayers() {
		// Only the head's box swallows; segments never do.
		for (ServerPlayer player : this.m_9236_().m_45976_(ServerPlayer.class, this.m_20191_())) {
			if (isPrey(player)) {
				swallow(player);
			}
		}
	}

	/**
	 * Sends the player into the entrance room of this worm's dungeon, creating the dungeon with the
	 * first player swallowed. The mouth closes two blocks above the player's feet, so the dungeon
	 * origin (two below the worm) is the spot they were taken from, where the exit portal returns them.
	 */
	private void swallow(ServerPlayer player) {
		MinecraftServer server = player.f_8924_;
		// Without the boss dimension nothing happens and the player is not marked, so the next
		// tick tries again.
		if (server.m_129880_(ModDimensions.BOSS) == null) return;
		WormDungeonManager manager = WormDungeonManager.get(server);
		String id = dungeonId();
		// The origin comes from the first swallow only; later players enter the same dungeon.
		WormDungeon dungeon = manager.has(id) ? manager.find(id)
			: manager.create(id, BlockPos.m_274561_(player.m_20185_(), player.m_20186_() + 2.0D, player.m_20189_()),
				player.m_9236_().m_46472_().m_135782_().toString());
		int roomX = MBConfig.DUNGEON.roomX.get();
		int roomZ = MBConfig.DUNGEON.roomZ.get();
		// Room 0 lies at the origin, its floor at the origin's height: the player lands mid-room on it.
		BlockPos entrance = dungeon.roomPos(0, roomX, roomZ);
		// roomX 15 and roomZ 15 give an offset of 7, 1, 7. The player is marked only when the
		// teleport succeeds, so a failed one is retried next tick.
		if (BossTeleporter.enterBossDimension(player, entrance.m_7918_(roomX / 2, 1, roomZ / 2))) {
			this.swallowed.add(player.m_20148_());
		}
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		// Segment positions are not saved: after loading they start null, hang straight down from
		// the head, then swing into line.
		this.yaw = tag.m_128457_("HeadYaw");
		this.pitch = tag.m_128457_("HeadPitch");
		this.yawO = this.yaw;
		this.pitchO = this.pitch;
		this.swallowed.clear();
		ListTag list = tag.m_128437_("Swallowed", 8);
		for (int i = 0; i < list.size(); i++) {
			// A bad entry is dropped on its own instead of losing the rest of the list.
			try {
				this.swallowed.add(UUID.fromString(list.m_128778_(i)));
			} catch (IllegalArgumentException e) {
				// not a UUID: skipped
			}
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("HeadYaw", this.yaw);
		tag.m_128350_("HeadPitch", this.pitch);
		ListTag list = new ListTag();
		for (UUID id : this.swallowed) {
			list.add(StringTag.m_129297_(id.toString()));
		}
		tag.m_128365_("Swallowed", list);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/** The client copy starts with the server's body, then follows the head by the same rule. */
	@Override
	public void writeSpawnData(FriendlyByteBuf buf) {
		buf.writeFloat(this.yaw);
		buf.writeFloat(this.pitch);
		for (int i = 0; i < SEGMENTS; i++) {
			// Each segment goes as a presence flag and then its data; readSpawnData must read in
			// the same order.
			buf.writeBoolean(this.segPos[i] != null);
			if (this.segPos[i] != null) {
				buf.writeDouble(this.segPos[i].f_82479_);
				buf.writeDouble(this.segPos[i].f_82480_);
				buf.writeDouble(this.segPos[i].f_82481_);
				buf.writeFloat(this.segYaw[i]);
				buf.writeFloat(this.segPitch[i]);
			}
		}
	}

	@Override
	public void readSpawnData(FriendlyByteBuf buf) {
		this.yaw = this.yawO = buf.readFloat();
		this.pitch = this.pitchO = buf.readFloat();
		for (int i = 0; i < SEGMENTS; i++) {
			// Segments sent as absent stay null and are placed by the first updateSegments.
			if (buf.readBoolean()) {
				this.segPos[i] = this.segPosO[i] = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
				this.segYaw[i] = this.segYawO[i] = buf.readFloat();
				this.segPitch[i] = this.segPitchO[i] = buf.readFloat();
			}
		}
	}
}
