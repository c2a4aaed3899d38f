// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;

/**
 * Anything that lives in a level: id, position (and the previous tick's), motion, rotation, a box
 * from its type's size, tick count, synched data, NBT save/load, movement with block collision,
 * and removal.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    /** Why an entity left its level. */
    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        /** shouldDestroy */
        public boolean m_146965_() { return destroy; }

        /** shouldSave */
        public boolean m_146966_() { return save; }
    }

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_;

    private double x, y, z;
    /** xo, yo, zo: position at the start of the tick */
    public double f_19854_, f_19855_, f_19856_;
    /** xOld, yOld, zOld */
    public double f_19790_, f_19791_, f_19792_;
    private float yRot, xRot;
    /** yRotO, xRotO */
    public float f_19859_, f_19860_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private boolean onGround;
    /** horizontalCollision, verticalCollision */
    public boolean f_19862_, f_19863_;
    /** hurtMarked: motion changed by a hit, to be sent to clients */
    public boolean f_19864_;
    /** hasImpulse */
    public boolean f_19812_;
    /** fallDistance */
    public float f_19789_;
    /** tickCount */
    public int f_19797_;
    /** noPhysics: moves without block collision */
    public boolean f_19794_;
    /** invulnerableTime: hurt-invulnerability ticks */
    public int f_19802_;
    /** noCulling */
    public boolean f_19811_;
    private int remainingFireTicks;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean silent;
    @Nullable private Component customName;
    @Nullable private RemovalReason removalReason;
    private boolean hostFreshCopy;
    private float walked, nextStep = 1.0F;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(((long) f_19796_.m_188502_() << 32) ^ (f_19796_.m_188502_() & 0xFFFFFFFFL) & ~0xF000L | 0x4000L,
                ((long) f_19796_.m_188502_() << 32) ^ (f_19796_.m_188502_() & 0xFFFFFFFFL) & 0x3FFFFFFFFFFFFFFFL | Long.MIN_VALUE);
        this.dimensions = type.m_20680_();
        this.eyeHeight = dimensions.f_20378_ * 0.85F;
        this.bb = dimensions.m_20393_(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    // ---- identity -------------------------------------------------------------------------

    /** getId */
    public int m_19879_() { return id; }

    /** setId */
    public void m_20234_(int id) { this.id = id; }

    /** getUUID */
    public UUID m_20148_() { return uuid; }

    /** setUUID */
    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    /** getType */
    public EntityType<?> m_6095_() { return type; }

    /** level() */
    public Level m_9236_() { return level; }

    public void hostSetLevel(Level level) { this.level = level; }

    /** getEntityData */
    public SynchedEntityData m_20088_() { return f_19804_; }

    /** getRandom */
    public RandomSource m_217043_() { return f_19796_; }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** onSyncedDataUpdated: a synched value changed. */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    /** getName */
    public Component m_7755_() {
        return customName != null ? customName : m_6095_().m_20676_();
    }

    /** getDisplayName */
    public Component m_5446_() { return m_7755_(); }

    /** getCustomName */
    @Nullable
    public Component m_7770_() { return customName; }

    /** hasCustomName */
    public boolean m_8077_() { return customName != null; }

    /** setCustomName */
    public void m_6593_(@Nullable Component name) { this.customName = name; }

    // ---- position and rotation ------------------------------------------------------------

    /** getX */
    public final double m_20185_() { return x; }

    /** getY */
    public final double m_20186_() { return y; }

    /** getZ */
    public final double m_20189_() { return z; }

    /** position */
    public final Vec3 m_20182_() { return new Vec3(x, y, z); }

    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    /** setPosRaw: moves without the checks of setPos but keeps the box in step. */
    public final void m_20343_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // The box is rebuilt here, unlike vanilla, where setPosRaw leaves it alone and only setPos
        // rebuilds it; code that moves an entity by setPosRaw gets a fresh box only in this stub.
        this.bb = dimensions.m_20393_(x, y, z);
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }

    /** setPos(Vec3) */
    public final void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /** moveTo(x, y, z, yaw, pitch): places the entity with no interpolation from the old spot. */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
        m_20221_();
        f_19859_ = yaw;
        f_19860_ = pitch;
    }

    /** moveTo(x, y, z) */
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    /** teleportTo(x, y, z) */
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    /** setOldPosAndRot: the previous-tick values become the current ones. */
    public void m_20221_() {
        f_19854_ = f_19790_ = x;
        f_19855_ = f_19791_ = y;
        f_19856_ = f_19792_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    /** getYRot */
    public float m_146908_() { return yRot; }

    /** setYRot */
    public void m_146922_(float yaw) {
        if (Float.isFinite(yaw)) this.yRot = yaw;
    }

    /** getXRot */
    public float m_146909_() { return xRot; }

    /** setXRot */
    public void m_146926_(float pitch) {
        // The pitch is wrapped by % 360 and clamped to [-90, 90] here; vanilla setXRot stores any
        // finite pitch unchanged, so 120 stays 120 there but becomes 90 here.
        if (Float.isFinite(pitch)) this.xRot = Math.max(-90.0F, Math.min(90.0F, pitch % 360.0F));
    }

    /** setRot */
    protected void m_19915_(float yaw, float pitch) {
        m_146922_(yaw % 360.0F);
        m_146926_(pitch % 360.0F);
    }

    /** turn: mouse-look by the given amounts (x 0.15), pitch kept within +-90. */
    public void m_19884_(double yRotDelta, double xRotDelta) {
        float dx = (float) xRotDelta * 0.15F;
        float dy = (float) yRotDelta * 0.15F;
        m_146926_(xRot + dx);
        m_146922_(yRot + dy);
        f_19860_ = Math.max(-90.0F, Math.min(90.0F, f_19860_ + dx));
        f_19859_ += dy;
    }

    /** getYHeadRot */
    public float m_6080_() { return 0.0F; }

    /** setYHeadRot */
    public void m_5616_(float rot) {
    }

    /** getViewVector / getLookAngle: unit vector of the pitch and yaw. */
    public Vec3 m_20154_() { return m_20171_(xRot, yRot); }

    /** calculateViewVector */
    protected final Vec3 m_20171_(float pitch, float yaw) {
        float p = pitch * ((float) Math.PI / 180F);
        float w = -yaw * ((float) Math.PI / 180F);
        float cw = (float) Math.cos(w), sw = (float) Math.sin(w);
        float cp = (float) Math.cos(p), sp = (float) Math.sin(p);
        return new Vec3(sw * cp, -sp, cw * cp);
    }

    // ---- motion ---------------------------------------------------------------------------

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** push(x, y, z): adds to the motion. */
    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    /** moveRelative: adds the input (strafe, up, forward) turned by the yaw and scaled by amount. */
    public void m_19920_(float amount, Vec3 input) {
        double len2 = input.m_82556_();
        if (len2 < 1.0E-7D) return;
        Vec3 v = (len2 > 1.0D ? input.m_82541_() : input).m_82490_(amount);
        float sin = (float) Math.sin(yRot * ((float) Math.PI / 180F));
        float cos = (float) Math.cos(yRot * ((float) Math.PI / 180F));
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    /** onGround */
    public boolean m_20096_() { return onGround; }

    /** setOnGround */
    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    /** isNoGravity */
    public boolean m_20068_() { return noGravity; }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    /**
     * move: applies the motion. With noPhysics the entity goes straight through; otherwise each
     * axis (y, then x, then z) is cut short at the first block with a collision shape.
     */
    public void m_6478_(MoverType mover, Vec3 motion) {
        if (f_19794_) {
            m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
            f_19862_ = f_19863_ = false;
            return;
        }
        // This checks against whole-block boxes, always y then x then z, with no stepping up.
        // Vanilla collides with each block's real shape, does the larger horizontal axis first and
        // climbs by the step height.
        double dy = hostClip(1, motion.f_82480_, bb);
        AABB box = bb.m_82386_(0, dy, 0);
        double dx = hostClip(0, motion.f_82479_, box);
        box = box.m_82386_(dx, 0, 0);
        double dz = hostClip(2, motion.f_82481_, box);
        m_6034_(x + dx, y + dy, z + dz);

        f_19862_ = dx != motion.f_82479_ || dz != motion.f_82481_;
        f_19863_ = dy != motion.f_82480_;
        boolean landed = f_19863_ && motion.f_82480_ < 0;
        m_6853_(landed);
        Vec3 m = deltaMovement;
        m_20334_(dx != motion.f_82479_ ? 0 : m.f_82479_, f_19863_ ? 0 : m.f_82480_, dz != motion.f_82481_ ? 0 : m.f_82481_);
        if (landed || onGround) {
            walked += (float) Math.sqrt(dx * dx + dz * dz);
            if (walked > nextStep) {
                nextStep = walked + 1.0F;
                BlockPos below = BlockPos.m_274561_(x, y - 0.2D, z);
                BlockState state = level.m_8055_(below);
                if (!state.m_60795_()) m_7355_(below, state);
            }
        }
        if (landed) {
            if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_9236_().m_269111_().m_268989_());
            f_19789_ = 0;
        } else if (dy < 0) {
            f_19789_ -= (float) dy;
        }
    }

    /** How far the box may go along one axis (0 x, 1 y, 2 z) before it enters a solid block. */
    private double hostClip(int axis, double delta, AABB box) {
        if (delta == 0) return 0;
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        if (delta > 0) max[axis] += delta; else min[axis] += delta;
        double allowed = delta;
        final double eps = 1.0E-7;
        for (int bx = (int) Math.floor(min[0] + eps); bx <= (int) Math.floor(max[0] - eps); bx++) {
            for (int by = (int) Math.floor(min[1] + eps); by <= (int) Math.floor(max[1] - eps); by++) {
                for (int bz = (int) Math.floor(min[2] + eps); bz <= (int) Math.floor(max[2] - eps); bz++) {
                    if (!hostIsSolid(new BlockPos(bx, by, bz))) continue;
                    int b = axis == 0 ? bx : axis == 1 ? by : bz;
                    double lo = axis == 0 ? box.f_82288_ : axis == 1 ? box.f_82289_ : box.f_82290_;
                    double hi = axis == 0 ? box.f_82291_ : axis == 1 ? box.f_82292_ : box.f_82293_;
                    if (delta > 0 && b + eps >= hi) allowed = Math.min(allowed, b - hi);
                    else if (delta < 0 && b + 1 - eps <= lo) allowed = Math.max(allowed, b + 1 - lo);
                }
            }
        }
        return allowed;
    }

    /** True when the block at pos has a collision shape (the stand-in treats it as a full cube). */
    protected boolean hostIsSolid(BlockPos pos) {
        if (level == null) return false;
        BlockState state = level.m_8055_(pos);
        return !state.m_60795_() && !state.m_60812_(level, pos).m_83281_();
    }

    /** playStepSound: the stand-in's blocks have no step sounds of their own. */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /** causeFallDamage: plain entities take none. */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    // ---- size and box ---------------------------------------------------------------------

    /** getBoundingBox */
    public final AABB m_20191_() { return bb; }

    /** setBoundingBox */
    public final void m_20011_(AABB box) { this.bb = box; }

    /** getDimensions for a pose: the type's size. */
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

    /** getPose */
    public Pose m_20089_() { return Pose.STANDING; }

    /** refreshDimensions: re-reads the size and rebuilds the box round the position. */
    public void m_6210_() {
        dimensions = m_6972_(m_20089_());
        eyeHeight = dimensions.f_20378_ * 0.85F;
        bb = dimensions.m_20393_(x, y, z);
    }

    /** getBbWidth */
    public float m_20205_() { return dimensions.f_20377_; }

    /** getBbHeight */
    public float m_20206_() { return dimensions.f_20378_; }

    /** getEyeHeight */
    public float m_20192_() { return eyeHeight; }

    /** getEyeY */
    public final double m_20188_() { return y + eyeHeight; }

    /** getEyePosition */
    public final Vec3 m_146892_() { return new Vec3(x, y + eyeHeight, z); }

    // ---- distances ------------------------------------------------------------------------

    /** distanceTo */
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    /** distanceToSqr(entity) */
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    /** distanceToSqr(x, y, z) */
    public double m_20275_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr(Vec3) */
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }

    // ---- ticking --------------------------------------------------------------------------

    /** tick */
    public void m_8119_() { m_6075_(); }

    /** baseTick: remembers last tick's position and rotation, counts the tick, burns. */
    public void m_6075_() {
        if (hostFreshCopy) {
            // A client copy made just before this tick keeps the server's previous values and count.
            hostFreshCopy = false;
        } else {
            // These run inside baseTick here. Vanilla's level sets the old position and rotation
            // and counts tickCount before it calls tick, so only in this stub does an override of
            // tick that skips super freeze them.
            f_19854_ = f_19790_ = x;
            f_19855_ = f_19791_ = y;
            f_19856_ = f_19792_ = z;
            f_19859_ = yRot;
            f_19860_ = xRot;
            f_19797_++;
        }
        if (f_19802_ > 0) f_19802_--;
        // On the client the fire keeps counting down here, where vanilla clears it every tick;
        // vanilla also skips the once-a-second burn while the entity is in lava.
        if (remainingFireTicks > 0) {
            if (type.m_20672_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && !level.f_46443_) m_6469_(level.m_269111_().m_269549_(), 1.0F);
                remainingFireTicks--;
            }
        }
    }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (ticks > remainingFireTicks) remainingFireTicks = ticks;
    }

    /** getRemainingFireTicks */
    public int m_20094_() { return remainingFireTicks; }

    /** setRemainingFireTicks */
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }

    /** clearFire */
    public void m_20095_() { remainingFireTicks = 0; }

    /** isOnFire */
    public boolean m_6060_() { return remainingFireTicks > 0 && !type.m_20672_(); }

    /** fireImmune */
    public boolean m_5825_() { return type.m_20672_(); }

    /** isInWater: a liquid block at the feet. */
    public boolean m_20069_() {
        if (level == null) return false;
        BlockState state = level.m_8055_(m_20183_());
        // Any fluid in the feet block counts here, lava too; vanilla counts water only, from the
        // state its box overlap sets each tick.
        return !state.m_60819_().m_76178_();
    }

    // ---- damage ---------------------------------------------------------------------------

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        m_5834_();
        return false;
    }

    /** markHurt */
    protected void m_5834_() { f_19864_ = true; }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source) {
        if (m_213877_()) return true;
        // No damage type gets past this check here; vanilla lets types tagged
        // bypasses_invulnerability hurt an invulnerable entity.
        if (invulnerable && !(source.m_7639_() instanceof Player p && p.m_150110_().f_35937_)) return true;
        return m_5825_() && source.hostIsFire();
    }

    /** isInvulnerable */
    public boolean m_20147_() { return invulnerable; }

    /** setInvulnerable */
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    /** kill */
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    // ---- removal --------------------------------------------------------------------------

    /** isAlive */
    public boolean m_6084_() { return !m_213877_(); }

    /** isRemoved */
    public final boolean m_213877_() { return removalReason != null; }

    /** getRemovalReason */
    @Nullable
    public RemovalReason m_146911_() { return removalReason; }

    /** remove */
    public void m_142687_(RemovalReason reason) { m_146912_(reason); }

    /** setRemoved: the first reason sticks. */
    protected final void m_146912_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    /** discard */
    public final void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    /** Brings a removed entity back (dimension change). */
    public void hostUnsetRemoved() { removalReason = null; }

    // ---- misc behaviour -------------------------------------------------------------------

    /** playerTouch */
    public void m_6123_(Player player) {
    }

    /** isSpectator */
    public boolean m_5833_() { return false; }

    /** isPickable */
    public boolean m_6087_() { return false; }

    /** isPushable */
    public boolean m_6094_() { return false; }

    /** is: the same entity. */
    public boolean m_7306_(Entity other) { return this == other; }

    /** shouldBeSaved */
    public boolean m_142391_() { return removalReason == null || removalReason.m_146966_(); }

    /** getPickResult */
    @Nullable
    public ItemStack m_142340_() { return null; }

    /** startSeenByPlayer */
    public void m_6457_(ServerPlayer player) {
    }

    /** stopSeenByPlayer */
    public void m_6452_(ServerPlayer player) {
    }

    /** getAddEntityPacket */
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    /** isSilent */
    public boolean m_20067_() { return silent; }

    /** setSilent */
    public void m_20225_(boolean silent) { this.silent = silent; }

    /** getSoundSource */
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    /** playSound: through the level, at this entity. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent && sound != null) level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    /** spawnAtLocation: drops the stack as an item entity here (server only). */
    @Nullable
    public net.minecraft.world.entity.item.ItemEntity m_19983_(ItemStack stack) { return m_19984_(stack, 0.0F); }

    /** spawnAtLocation with a height offset */
    @Nullable
    public net.minecraft.world.entity.item.ItemEntity m_19984_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level, x, y + yOffset, z, stack);
        item.m_32010_(10);
        // The item is added to the level at once; Forge first hands it to captureDrops while drops
        // are being captured.
        level.m_7967_(item);
        return item;
    }

    /** Forge: entities made of several parts. */
    public boolean isMultipartEntity() { return false; }

    /** Forge: the parts, or null. */
    @Nullable
    public PartEntity<?>[] getParts() { return null; }

    // ---- NBT ------------------------------------------------------------------------------

    /** saveWithoutId: position, motion, rotation and the subclass data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubles(x, y, z));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rot = new ListTag();
        rot.add(FloatTag.m_128566_(yRot));
        rot.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Silent", silent);
        tag.m_128362_("UUID", uuid);
        // The name is saved as plain text and read back as a literal; vanilla stores it as JSON
        // text.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    /** save: with the type id under "id"; false when this entity is not saved. */
    public boolean m_20223_(CompoundTag tag) {
        if (!m_142391_()) return false;
        ResourceLocation key = type.hostId();
        if (key != null) tag.m_128359_("id", key.toString());
        m_20240_(tag);
        return true;
    }

    /** load: the reverse of saveWithoutId. */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rot = tag.m_128437_("Rotation", 5);
        // Motion is loaded as saved; vanilla sets any axis whose saved value is beyond 10 to 0.
        if (motion.size() == 3) m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        if (pos.size() == 3) m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        if (rot.size() == 2) {
            m_146922_(rot.m_128775_(0));
            m_146926_(rot.m_128775_(1));
        }
        m_20221_();
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128448_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        noGravity = tag.m_128471_("NoGravity");
        silent = tag.m_128471_("Silent");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        m_7378_(tag);
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(DoubleTag.m_128500_(v));
        return list;
    }

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    // ---- host -----------------------------------------------------------------------------

    /**
     * Client mirror: copies position, previous position, rotations, motion, ground state, tick
     * count and the synched data values of the server entity.
     */
    public void hostCopyStateFrom(Entity server) {
        m_20343_(server.x, server.y, server.z);
        f_19854_ = server.f_19854_;
        f_19855_ = server.f_19855_;
        f_19856_ = server.f_19856_;
        f_19790_ = server.f_19790_;
        f_19791_ = server.f_19791_;
        f_19792_ = server.f_19792_;
        yRot = server.yRot;
        xRot = server.xRot;
        f_19859_ = server.f_19859_;
        f_19860_ = server.f_19860_;
        deltaMovement = server.deltaMovement;
        onGround = server.onGround;
        f_19797_ = server.f_19797_;
        f_19794_ = server.f_19794_;
        remainingFireTicks = server.remainingFireTicks;
        customName = server.customName;
        if (dimensions != server.dimensions) {
            dimensions = server.dimensions;
            eyeHeight = server.eyeHeight;
        }
        bb = server.bb;
        f_19804_.hostCopyFrom(server.f_19804_);
        hostFreshCopy = true;
    }

    /** True between a client-mirror copy and the next tick. */
    protected final boolean hostFreshCopy() { return hostFreshCopy; }

    /** One line for the console's list: id, type, position (+ health and effects if living). */
    public String hostDescribe() {
        ResourceLocation key = type.hostId();
        return String.format(java.util.Locale.ROOT, "#%d %s at (%.2f, %.2f, %.2f)", id,
                key == null ? getClass().getSimpleName() : key.toString(), x, y, z);
    }

    @Override
    public String toString() {
        return hostDescribe();
    }
}
