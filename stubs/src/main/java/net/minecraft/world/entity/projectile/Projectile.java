// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A shot entity: remembers who shot it, can be aimed, and splits a hit into entity / block hits. */
public abstract class Projectile extends Entity {
    private Entity owner;
    private int ownerId = -1;
    /** Set once the projectile has left its owner's box; before that the owner cannot be hit. */
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(Entity owner) {
        this.owner = owner;
        this.ownerId = owner == null ? -1 : owner.m_19879_();
    }

    /** getOwner: the cached owner if it is in this level, else looked up by id (client copies). */
    public Entity m_19749_() {
        if (owner != null && !owner.m_213877_() && owner.m_9236_() == m_9236_()) return owner;
        if (ownerId >= 0) {
            Entity found = m_9236_().m_6815_(ownerId);
            if (found != null) owner = found;
            return found;
        }
        return null;
    }

    @Override
    public void m_8119_() {
        if (!leftOwner) leftOwner = hostHasLeftOwner();
        super.m_8119_();
    }

    private boolean hostHasLeftOwner() {
        Entity o = m_19749_();
        if (o == null) return true;
        return !o.m_20191_().m_82400_(1.0D).m_82381_(m_20191_().m_82369_(m_20184_()));
    }

    /** shoot: aims along (x, y, z) at the given speed with a random spread scaled by inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        double spread = 0.0075D * inaccuracy;
        // Spread is Gaussian here; the game draws it from a triangular distribution around zero.
        dir = dir.m_82520_(f_19796_.m_188583_() * spread, f_19796_.m_188583_() * spread, f_19796_.m_188583_() * spread);
        Vec3 motion = dir.m_82490_(velocity);
        m_20256_(motion);
        hostFaceMotion(motion);
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    /** shootFromRotation: fires along the direction given by pitch/yaw, adding the shooter's motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180.0F;
        float x = -Mth.m_14031_(yRot * rad) * Mth.m_14089_(xRot * rad);
        float y = -Mth.m_14031_((xRot + zRot) * rad);
        float z = Mth.m_14089_(yRot * rad) * Mth.m_14089_(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 sm = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(sm.f_82479_, shooter.m_20096_() ? 0.0D : sm.f_82480_, sm.f_82481_));
    }

    /** Projectile facing: yaw from atan2(x, z), pitch from the climb angle. */
    protected void hostFaceMotion(Vec3 motion) {
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0D / Math.PI)));
        m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * (180.0D / Math.PI)));
    }

    /** canHitEntity: alive, pickable, not a spectator, and not the owner until it has been left. */
    protected boolean m_5603_(Entity target) {
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) return false;
        Entity o = m_19749_();
        // Only the owner itself is spared; the game also spares entities riding with the owner
        // until the projectile has left.
        return o == null || leftOwner || target != o;
    }

    /** onHit: passes the hit on by its kind. */
    protected void m_6532_(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        } else if (hit instanceof BlockHitResult blockHit) {
            m_8060_(blockHit);
        }
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult hit) {
    }

    /** onHitBlock */
    protected void m_8060_(BlockHitResult hit) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // The owner is saved by numeric id under HostOwnerId; the game saves its UUID as "Owner".
        if (ownerId >= 0) tag.m_128405_("HostOwnerId", ownerId);
        tag.m_128379_("LeftOwner", leftOwner);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        ownerId = tag.m_128441_("HostOwnerId") ? tag.m_128451_("HostOwnerId") : -1;
        owner = null;
        leftOwner = tag.m_128471_("LeftOwner");
    }

    @Override
    public void hostCopyStateFrom(Entity serverEntity) {
        super.hostCopyStateFrom(serverEntity);
        if (serverEntity instanceof Projectile p) {
            ownerId = p.ownerId;
            owner = null;
            leftOwner = p.leftOwner;
        }
    }

    /**
     * The swept-path test for this tick's motion: the first solid block on the segment from the
     * position to position + motion, and before it the nearest entity that canHitEntity allows
     * (boxes grown by 0.3). Null when nothing is in the way.
     */
    protected HitResult hostFindHit() {
        Vec3 from = m_20182_();
        Vec3 motion = m_20184_();
        Vec3 to = from.m_82549_(motion);
        BlockHitResult blockHit = hostClipBlocks(from, to);
        Vec3 end = blockHit != null ? blockHit.m_82450_() : to;
        EntityHitResult entityHit = hostClipEntities(from, end, motion);
        return entityHit != null ? entityHit : blockHit;
    }

    private BlockHitResult hostClipBlocks(Vec3 from, Vec3 to) {
        Vec3 motion = to.m_82546_(from);
        if (motion.m_82556_() < 1.0E-7D) return null;
        Level level = m_9236_();
        BlockHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        int x0 = Mth.m_14107_(Math.min(from.f_82479_, to.f_82479_)), x1 = Mth.m_14107_(Math.max(from.f_82479_, to.f_82479_));
        int y0 = Mth.m_14107_(Math.min(from.f_82480_, to.f_82480_)), y1 = Mth.m_14107_(Math.max(from.f_82480_, to.f_82480_));
        int z0 = Mth.m_14107_(Math.min(from.f_82481_, to.f_82481_)), z1 = Mth.m_14107_(Math.max(from.f_82481_, to.f_82481_));
        Vec3 justAhead = from.m_82549_(motion.m_82490_(0.001D));
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    VoxelShape shape = level.m_8055_(pos).m_60812_(level, pos);
                    if (shape.m_83281_()) continue;
                    // Each shape counts as its whole bounding box, so stairs or fences catch hits
                    // in their gaps; the game clips against the exact shape.
                    AABB box = shape.m_83215_().m_82386_(x, y, z);
                    if (box.m_82390_(justAhead)) {
                        // Starting inside a solid block: hit right where the projectile is.
                        return new BlockHitResult(justAhead, hostFaceAgainst(motion), pos, true);
                    }
                    Optional<Vec3> entry = box.m_82371_(from, to);
                    if (entry.isPresent() && entry.get().m_82557_(from) < bestDist) {
                        bestDist = entry.get().m_82557_(from);
                        best = new BlockHitResult(entry.get(), hostFaceOf(box, entry.get(), motion), pos, false);
                    }
                }
            }
        }
        return best;
    }

    private EntityHitResult hostClipEntities(Vec3 from, Vec3 to, Vec3 motion) {
        Entity best = null;
        Vec3 bestPoint = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : m_9236_().m_45933_(this, m_20191_().m_82369_(motion).m_82400_(1.0D))) {
            if (!m_5603_(e)) continue;
            AABB box = e.m_20191_().m_82400_(0.3D);
            Optional<Vec3> entry = box.m_82390_(from) ? Optional.of(from) : box.m_82371_(from, to);
            if (entry.isPresent() && entry.get().m_82557_(from) < bestDist) {
                bestDist = entry.get().m_82557_(from);
                best = e;
                bestPoint = entry.get();
            }
        }
        return best == null ? null : new EntityHitResult(best, bestPoint);
    }

    /** The face of a box a point of entry lies on (the one facing against the motion on a tie). */
    private static Direction hostFaceOf(AABB box, Vec3 p, Vec3 motion) {
        double eps = 1.0E-6D;
        if (motion.f_82479_ > 0 && Math.abs(p.f_82479_ - box.f_82288_) < eps) return Direction.WEST;
        if (motion.f_82479_ < 0 && Math.abs(p.f_82479_ - box.f_82291_) < eps) return Direction.EAST;
        if (motion.f_82480_ > 0 && Math.abs(p.f_82480_ - box.f_82289_) < eps) return Direction.DOWN;
        if (motion.f_82480_ < 0 && Math.abs(p.f_82480_ - box.f_82292_) < eps) return Direction.UP;
        if (motion.f_82481_ > 0 && Math.abs(p.f_82481_ - box.f_82290_) < eps) return Direction.NORTH;
        if (motion.f_82481_ < 0 && Math.abs(p.f_82481_ - box.f_82293_) < eps) return Direction.SOUTH;
        return hostFaceAgainst(motion);
    }

    /** The face met when moving along the main axis of the motion. */
    private static Direction hostFaceAgainst(Vec3 m) {
        double ax = Math.abs(m.f_82479_), ay = Math.abs(m.f_82480_), az = Math.abs(m.f_82481_);
        if (ax >= ay && ax >= az) return m.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        if (ay >= az) return m.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        return m.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
